package com.bralario.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Formats text as it is typed. Type 1 inserts one dash, type 2 inserts one space, and any other
 * type, including the default 0, leaves the text unchanged.
 */
class StateTxtWatcher implements TextWatcher {

    private int type = 0;
    private static final char space = ' ';
    private static final char dash = '-';

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Edits made here fire afterTextChanged again. The nested call stops because the new length is
     * no longer a multiple of 6 or 4. Exceptions are ignored.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            switch (type) {
                case 1://USA
                    setTypeUSA(s);
                    break;
                case 2://Canada
                    setTypeCAN(s);
                    break;
            }
        } catch (Exception e) {
        }
    }

    //USA
    private void setTypeUSA(Editable s) {
        // Remove dash char
        int length = s.length();
        char lastE = s.charAt(length - 1);
        // A dash typed at position 6, 12, ... is removed.
        if (length > 0 && (length % 6 == 0) && (dash == lastE))
            s.delete(length - 1, length);

        if (length > 0 && (length % 6 == 0)) {
            char c = lastE;
            // Insert char where needed.
            //Only if its a digit where there should be a dash we insert a dash
            int digits = TextUtils.split(s.toString(), String.valueOf(dash)).length;
            // digits counts the dash-separated pieces, so <= 1 means no dash exists yet and only
            // one is ever inserted. Example: "123456" becomes "12345-6".
            if (Character.isDigit(c) && digits <= 1) {
                s.insert(length - 1, String.valueOf(dash));
            }
        }
    }

    //Canada
    private void setTypeCAN(Editable s) {
        // Remove spacing char
        int length = s.length();
        if (length > 0 && (length % 4 == 0)) {
            char c = s.charAt(length - 1);
            if (space == c) {
                s.delete(length - 1, length);
            }
        }

        // Insert char where needed.
        if (length > 0 && (length % 4) == 0) {
            char c = s.charAt(length - 1);
            // Only if its a digit where there should be a space we insert a space
            if (length == 3 && Character.isDigit(c) || length != 3 && TextUtils.split(s.toString(), String.valueOf(space)).length <= 1 || length == 3 && Character.isDigit(c)) {
                s.insert(length - 1, String.valueOf(space));
            }
        }
    }
}
