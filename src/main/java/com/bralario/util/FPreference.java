/*
 * Wraps a private SharedPreferences file named after the host package. It stores the merchant key,
 * order ID, auth and refresh tokens and four payment-method flags. Every setter writes through the
 * same per-instance editor and applies at once. getPaymentMethods turns the flags into a short
 * code list.
 */
package com.bralario.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralario.core.BralaRioPay;

/**
 * Each instance gets its context from BralaRioPay.getContext, so BralaRioPay.init must have run
 * before any FPreference is created.
 */
@SuppressWarnings("all")
public class FPreference {

    /**
     * Opened once per instance; each new FPreference reopens the same named file.
     */
    private SharedPreferences preference;
    /**
     * One editor per instance, reused by every store call; each store applies right away.
     */
    private SharedPreferences.Editor editor;

    /**
     * Each constant is the storage key for one value, so renaming a constant's string loses values
     * already saved under the old one.
     */
    private static final String PUBLIC_KEY = "key_foloosi_merchant";
    private static final String ORDER_ID = "orderid_bralario";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String REF_TOKEN = "ref_token";
    private static final String AUTHORIZATION = "authorization";

    /**
     * Flags read by getPaymentMethods.
     */
    private static final String CREDIT_CARD="credit_card";
    private static final String DEBIT_CARD="debit_card";
    private static final String NET_BANKING="net_banking";
    private static final String UPI="upi_option";

    @SuppressWarnings("deprecation")
    public FPreference() {
        Context context = BralaRioPay.getContext();
        final String PREFS_NAME = "bralario_sdk_prefs_" + context.getPackageName();
        // A preferences file of the SDK's own, apart from the host app's entries.
        preference = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preference.edit();
        editor.apply();
    }

    /**
     * Method to store String Value in shared preference
     *
     * @param key   as string
     * @param value as string
     */
    private void storeString(String key, String value) {
        editor.putString(key, value);
        // apply writes to disk asynchronously, but later reads in the same process see the new
        // value at once.
        editor.apply();
    }

    private void storeBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Method to clear all the data from shared preference
     */
    public void clearAll() {
        // Clears only the SDK's own preferences file.
        editor.clear();
        editor.apply();
    }

    public void setPublicKey(String key) {
        storeString(PUBLIC_KEY, key);
    }

    public void setOrderID(String key) {
        storeString(ORDER_ID, key);
    }

    public String getOrderId() {
        return getString(ORDER_ID);
    }

    public String getPublicKey() {
        return getString(PUBLIC_KEY);
    }

    public String getRefToken() {
        return getString(REF_TOKEN);
    }

    public void saveRefToken(String token) {
        storeString(REF_TOKEN, token);
    }


    String getAuthorizationToken() {
        return getString(AUTHORIZATION);
    }

    public void saveAuthorizationToken(String token) {
        storeString(AUTHORIZATION, token);
    }

    public void storeCreditCard(Boolean creditCard) {
        storeBoolean(CREDIT_CARD, creditCard);
    }

    public void storedebitCard(Boolean debit_card) {
        storeBoolean(DEBIT_CARD, debit_card);
    }

    public void storeNetBanking(Boolean netBanking) {
        storeBoolean(NET_BANKING,netBanking);
    }

    public void storeUpiPayment(Boolean upi) {
        storeBoolean(UPI, upi);
    }

    /**
     * A flag never stored reads as false, so a method is off until enabled.
     */
    Boolean getCreditCard() {
        return preference.getBoolean(CREDIT_CARD, false);
    }

    Boolean getDebitCard() {
        return preference.getBoolean(DEBIT_CARD, false);
    }

    Boolean getNetBanking() {
        return preference.getBoolean(NET_BANKING, false);
    }
    Boolean getUpi() {
        return preference.getBoolean(UPI, false);
    }


    /**
     * Appends one code per enabled flag in a fixed order. With credit and UPI on it returns
     * "cc,upiicon"; with credit and debit only it returns "cc,dc," with a trailing comma; with
     * none on it returns the empty string.
     */
    public String getPaymentMethods(){
        String payments= "";
        if (getCreditCard()) {
            payments += "cc,";
        }
        if (getDebitCard()) {
            payments += "dc,";
        }
        if (getNetBanking()) {
            payments += "nb,";
        }
        if (getUpi()) {
            payments += "upiicon";
        }

        return payments;
    }

    String getToken() {
        return getString(AUTH_TOKEN);
    }

    public void saveToken(String token) {
        storeString(AUTH_TOKEN, token);
    }

    /**
     * A missing key defaults to the empty string before passing through FUtils.clearNull.
     */
    private String getString(String key) {
        return FUtils.clearNull(preference.getString(key, ""));
    }
}
