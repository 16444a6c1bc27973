/*
 * Checks CardValidator's full-number check and its prefix-to-brand lookup with fixed inputs.
 */
package com.bralario.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardValidatorTest {
    @Test
    public void numberNeedsKnownBrandListedLengthAndLuhn() {
        // Luhn sum: the eight doubled digits give 7×2 + 8 = 22 and the eight others give 8, so the
        // total is 30, a multiple of 10.
        assertTrue(CardValidator.isValidCard("4111 1111 1111 1111"));
        // Only the check digit differs: it raises the sum to 31, which is not a multiple of 10.
        assertFalse(CardValidator.isValidCard("4111 1111 1111 1112"));
        assertFalse(CardValidator.isValidCard("4111 1111 1111 11"));
        // This number passes the Luhn sum (8×9 + 7×9 + 5 = 140), so its rejection does not come
        // from the checksum.
        assertFalse(CardValidator.isValidCard("9999 9999 9999 9995"));
        assertFalse(CardValidator.isValidCard(""));
    }

    @Test
    public void brandIsKnownFromThePrefixWhileTyping() {
        assertEquals(CardValidator.Cards.VISA, CardValidator.getCardTypeByPrefix("4"));
        assertEquals(CardValidator.Cards.MASTERCARD, CardValidator.getCardTypeByPrefix("545"));
        assertEquals(CardValidator.Cards.AMEX, CardValidator.getCardTypeByPrefix("378"));
        // An empty prefix gives null rather than a default brand.
        assertNull(CardValidator.getCardTypeByPrefix(""));
    }
}
