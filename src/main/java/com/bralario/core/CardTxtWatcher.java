/*
 * Formats a card number field while the user types, inserting a space after every four digits.
 * Whenever the first six digits change, it asks the host activity to look up the card type. From
 * the brand of the typed prefix it shows the card image, limits the CVV field to 4 digits for amex
 * and 3 otherwise, and caps the field length so it has room for the spaces.
 */
package com.bralario.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * @brief Credit card number formatting watcher<br/>
 */

class CardTxtWatcher implements TextWatcher {
    private final ImageView imgCard;
    private static final char space = ' ';
    private EditText edtCard;
    /**
     * This field is static, so every instance uses the activity passed to the most recently
     * constructed watcher.
     */
    private static ActBralaRio context;
    private EditText edtcvv;
    /**
     * cardNoPrev holds at most the first six digits of the previous text, with spaces removed, and
     * is compared against the current prefix.
     */
    private String cardNoPrev = "", cardNoCurr = "";

    CardTxtWatcher(EditText _edt, ImageView _img, ActBralaRio act, EditText cvv) {
        edtCard = _edt;
        imgCard = _img;
        context = act;
        edtcvv = cvv;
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
            int inputLength;
            int length = s.length();
            cardNoCurr = s.toString().trim().replace(" ", "");

            // Example: "4111 11" gives "411111", while cardNoPrev is still "41111", so a lookup
            // runs; the next digit gives "4111111", whose prefix "411111" equals cardNoPrev, so no
            // new lookup is made.
            if (cardNoCurr.length() >= 6 && (cardNoPrev.equalsIgnoreCase("") || !cardNoPrev.equals(cardNoCurr.substring(0, 6))))
                context.findCreditorDebit(cardNoCurr);

            cardNoPrev = s.toString().trim().replace(" ", "");

            if (cardNoPrev.length() > 6)
                cardNoPrev = cardNoPrev.substring(0, 6);

            // Lengths 5, 10, 15 and so on are the places where a separator belongs; a space typed
            // there is removed first.
            if (length > 0 && length % 5 == 0) {
                final char c = s.charAt(length - 1);
                if (space == c) {
                    s.delete(length - 1, length);
                }
            }

            // Insert char where needed.
            if (length > 0 && length % 5 == 0) {
                // Example: "4111" plus a typed "1" gives length 5 with a digit last, so a space is
                // inserted before it, giving "4111 1".
                char c = s.charAt(length - 1);
                // Only if its a digit where there should be a space we insert a space
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 5) {
                    s.insert(length - 1, String.valueOf(space));
                }
            }
            // An empty field hides the brand image and falls back to a cap of 25 characters.
            if (length == 0) {
                imgCard.setVisibility(View.GONE);
                inputLength = 25;
            } else {
                final String cardNo = s.toString();
                CardValidator.Cards c = CardValidator.getCardTypeByPrefix(cardNo);
                // The brand of the typed prefix: getCardType knows only whole numbers.
                String cardType = c == null ? "" : c.name;

                // An unknown prefix also falls back to the 25-character cap, with no image.
                if (c == null) {
                    imgCard.setVisibility(View.GONE);
                    inputLength = 25;
                } else {
                    int[] cardLength = c.cardLength;
                    if (cardType.equalsIgnoreCase("amex")) {
                        edtcvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        edtcvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                    imgCard.setVisibility(View.VISIBLE);
                    imgCard.setImageResource(c.image);

                    // The cap is the brand's longest length plus room for spaces: 16 becomes 19,
                    // 15 (amex) becomes 18, 13 becomes 14, and 19 becomes 22.
                    inputLength = cardLength[cardLength.length - 1];
                    if (inputLength % 4 == 0) {
                        inputLength = inputLength + ((inputLength / 4) - 1);
                    } else {
                        if (inputLength > 16) {
                            inputLength = inputLength + (3);
                        } else {
                            inputLength = inputLength + (inputLength % 4);
                        }
                    }
                }
            }
            // This replaces any filters already set on edtCard, so the new length cap is the only
            // one.
            edtCard.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(inputLength)
            });

        } catch (Exception e) {
        }
    }
}
