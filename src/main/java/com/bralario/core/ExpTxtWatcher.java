package com.bralario.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * By mode: "gotocvv" formats with a slash and moves focus to nextField at 7
 * characters; "gotoname" moves focus at 4 characters.
 */
class ExpTxtWatcher implements TextWatcher {
    private static final char slash = '/';
    EditText nextField;
    String mode;

    public ExpTxtWatcher(EditText nextField, String mode) {
        this.nextField = nextField;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            int length = s.length();
            if (mode.equalsIgnoreCase("gotocvv")) {
                // On an emptied field this throws, and the catch below ignores it.
                char c = s.charAt(length - 1);
                if (length > 0 && length % 3 == 0) {
                    if (slash == c) {
                        s.delete(length - 1, length);
                    }
                }
                // Insert char where needed.
                if (length > 0 && length % 3 == 0) {
                    // Only if its a digit where there should be a slash we insert a slash
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(slash)).length <= 1) {
                        // A split count of at most 1 means no slash yet, so only one is inserted:
                        // "123" becomes "12/3".
                        s.insert(length - 1, String.valueOf(slash));
                    }
                }
                if (length == 7) {
                    // Reached when the text has seven characters, such as "12/3456".
                    nextField.requestFocus();
                }
            } else if (mode.equalsIgnoreCase("gotoname")) {
                // Only exactly four characters move focus.
                if (length ==4){
                    nextField.requestFocus();
                }
            }
        } catch (Exception e) {
        }
    }
}
