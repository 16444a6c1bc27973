/*
 * Identifies a card brand from its number and checks whether the number is valid.
 * getCardTypeByPrefix guesses the brand from the leading characters while the user types, and
 * falls back to getCardType. getCardType strips non-digits and returns the first Cards pattern
 * that matches the whole number, in declaration order. isValidCard accepts only a digit-only
 * number of a recognised brand and listed length, and also requires a passing Luhn check when the
 * brand's isValid flag is set.
 */
package com.bralario.core;

import com.bralario.R;

import java.util.regex.Pattern;

/**
 * @brief Validates Card Number as well as return Card Type.<br/>
 */

class CardValidator {
    private static final String VISA_PREFIX = "4";
    private static final String DISCOVER_PREFIX = "6011";
    /**
     * Each pair ends in a comma so that contains(prefix + ",") matches whole pairs only; a prefix
     * of 53 becomes "53," and is found.
     */
    private static final String MASTERCARD_PREFIX = "51,52,53,54,55,";
    private static final String AMEX_PREFIX = "34,37,";
    private static final String DEFAULT_CARD_FORMAT = "(\\d{1,4})";
    private static String removeSpecialChar(final String entry) {
        // Removes everything except the digits 0-9, so "4111-1111 1111" becomes "411111111111".
        return entry.replaceAll("\\D", "");
    }

    static Cards getCardType(String number) {

        final String cardNo = removeSpecialChar(number);
        if (Pattern.matches("^(54)", cardNo) && cardNo.length() > 16) {
            return Cards.MAESTRO;
        } else {
            // The first match wins, so order matters: a 16-digit number starting 6011 matches
            // RUPAY before DISCOVER, and a 16-digit number starting 50 matches MAESTRO before
            // MASTERCARD.
            for (Cards cardObj : Cards.values()) {
                if (Pattern.matches(cardObj.pattern, cardNo)) {
                    return cardObj;
                }
            }
        }
        // If no pattern matches the whole stripped number, the result is null.
        return null;
    }

    /**
     * Each check needs more than two or four characters, so short inputs such as "51" or "6011"
     * fall through to getCardType. That method needs the whole number, so for these it returns
     * null. A leading "4" alone is enough for VISA.
     */
    static Cards getCardTypeByPrefix(String cardNumber) {
        try {
            int length = cardNumber.length();
            if (length == 0) {
                return null;
            }

            /* Check for Visa */
            if (cardNumber.substring(0, 1).equals(VISA_PREFIX))
                return Cards.VISA;

            /* Checking MasterCard, beginning with 51,52, 53, 54 or 55 */
            else if ((length > 2) && (MASTERCARD_PREFIX.contains(cardNumber.substring(0, 2) + ",")))
                return Cards.MASTERCARD;

            /* Checking American Express card, beginning with 34 or 37 */
            else if ((length > 2) && (AMEX_PREFIX.contains(cardNumber.substring(0, 2) + ",")))
                return Cards.AMEX;

            /* Checking Discover Card, beginning with 6011 */
            else if ((length > 4) && (cardNumber.substring(0, 4).equals(DISCOVER_PREFIX)))
                return Cards.DISCOVER;

            else
                return getCardType(cardNumber);

        } catch (Exception e) {
            // Any exception is printed and the method returns null, as it does for an unknown
            // brand.
            e.printStackTrace();
        }
        return null;
    }

    static boolean isValidCard(String number) {

        if (number.equals(""))
            return false;

        final String cardNo = removeSpecialChar(number);
        // An input left with no digits after stripping fails this match and is rejected.
        if (Pattern.matches("^\\d+$", cardNo)) {
            final Cards card = getCardType(cardNo);

            if (card == null)
                return false;

            boolean isValid = false;
            // The length must equal one of the brand's listed lengths; being shorter or longer
            // than all of them is not enough.
            for (int i = 0; i < card.cardLength.length; i++) {
                if (card.cardLength[i] == cardNo.length()) {
                    isValid = true;
                    break;
                }
            }
            if (!isValid)
                return false;

            // When isValid is false, as it is for UNIONPAY, the Luhn step is skipped and the
            // length check alone decides.
            if (card.isValid)
                isValid = validateNumber(cardNo);

            return isValid;
        } else {
            return false;
        }
    }

    /**
     * Luhn check: starting from the rightmost digit, every second digit is doubled and all the
     * digits are summed. "18" gives 8 + (1 doubled = 2) = 10, which passes, and "79927398713" sums
     * to 70 and also passes.
     */
    private static boolean validateNumber(String number) {
        int sum = 0;
        boolean doubleDigit = false;
        boolean valid = true;

        for (int i = number.length() - 1; i >= 0; i--) {
            int curDigit = Integer.parseInt(number.substring(i, i + 1));

            if (doubleDigit) {
                curDigit *= 2;
                // Adding quotient and remainder sums the digits of the doubled value, so 7 doubled
                // is 14 and adds 1 + 4 = 5.
                sum += curDigit / 10;
                sum += curDigit % 10;
            } else {
                sum += curDigit;
            }
            doubleDigit = !doubleDigit;
        }
        if (sum % 10 != 0)
            valid = false;

        return valid;
    }


    /**
     * @brief An enum of supported debit/credit cards.<br/>
     */
    @SuppressWarnings("unused")
    enum Cards {

        /* Rupay Card */
        RUPAY("rupay", "^6[0-9]{15}$",
                DEFAULT_CARD_FORMAT, new int[]{16}, new int[]{3}, true, R.drawable.cd_rpay),

        /* Verve Card */
        VERVE("verve", "^(506099|5061[0-8][0-9]|50619[0-8])[0-9]{13}$",
                "^506[0,1]$", new int[]{16, 19}, new int[]{3, 4}, true, R.drawable.cd_verve),

        /* Maestro card */
        MAESTRO("maestro", "^(5[06-9]|6[37])[0-9]{10,17}$",
                DEFAULT_CARD_FORMAT, new int[]{12, 13, 14, 15, 16, 17, 18, 19}, new int[]{3}, true, R.drawable.cd_maestro),

        /* MasterCard */
        MASTERCARD("mastercard", "^5[0-5][0-9]{14}$",
                DEFAULT_CARD_FORMAT, new int[]{16, 17}, new int[]{3}, true, R.drawable.cd_master),

        /* Diner's Club. */
        DINERSCLUB("dinersclub", "^3(?:0[0-5]|[68][0-9])?[0-9]{11}$",
                "(\\d{1,4})(\\d{1,6})?(\\d{1,4})?", new int[]{14}, new int[]{3}, true, R.drawable.cd_din),

        /* Laser Card */
        LASER("laser", "^(6304|6706|6709|6771)[0-9]{12,15}$",
                DEFAULT_CARD_FORMAT, new int[]{16, 17, 18, 19}, new int[]{3}, true, R.drawable.cd_laser),

        /* Japan Credit Bureau (JCB) Card */
        JCB("jcb", "^(?:2131|1800|35[0-9]{3})[0-9]{11}$", DEFAULT_CARD_FORMAT,
                new int[]{16}, new int[]{3}, true, R.drawable.cd_jcb),

        /* China UnionPay cards */
        UNIONPAY("unionpay", "^(62[0-9]{14,17})$", DEFAULT_CARD_FORMAT,
                new int[]{16, 17, 18, 19}, new int[]{3}, false, R.drawable.cd_upay),

        /* Discover Cards */
        DISCOVER("discover", "^6(?:011|5[0-9]{2})[0-9]{12}$", DEFAULT_CARD_FORMAT,
                new int[]{16}, new int[]{3}, true, R.drawable.cd_discover),

        /* American Express */
        AMEX("amex", "^3[47][0-9]{13}$", "^(\\d{1,4})(\\d{1,6})?(\\d{1,5})?$",
                new int[]{15}, new int[]{4}, true, R.drawable.cd_amex),

        /* Visa Card */
        VISA("visa", "^4[0-9]{12}(?:[0-9]{3})?$", DEFAULT_CARD_FORMAT,
                new int[]{13, 16}, new int[]{3}, true, R.drawable.cd_visa);

        final String name;
        final String pattern;
        final String format;
        /**
         * CardTxtWatcher reads the last entry as the longest length when it sets the input cap.
         */
        final int[] cardLength;
        final int[] cvvLength;
        final int image;
        /**
         * When true, isValidCard also runs the Luhn check; when false, the listed length is
         * enough.
         */
        final boolean isValid;

        Cards(String _name, String _pattern, String _format,
              int[] _cardLength, int[] _cvvLength, boolean valid, int _image) {
            name = _name;
            pattern = _pattern;
            format = _format;
            cardLength = _cardLength;
            cvvLength = _cvvLength;
            isValid = valid;
            image = _image;
        }
    }
}
