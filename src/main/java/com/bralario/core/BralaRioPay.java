package com.bralario.core;

import android.content.Context;

import com.bralario.models.OrderData;
import com.bralario.util.FUtils;

/**
 * Entry point for payment requests and the payment callback listener
 */
public class BralaRioPay {

    /**
     * Set only by init. The other methods read it, and getContext and the four payment-method
     * setters read it directly, so init must run before them.
     */
    private static PayHandler handler;

    /**
     * Set the merchant key
     *
     * @param context Activity or ApplicationContext
     * @param key     Pass the merchant key
     */
    public static void init(Context context, String key) {

        if (context == null) {
            BralaRioLog.v("Context should not be null");
            return;
        }

        // An empty merchant key stops init here. Nothing is stored and the handler is not created.
        if (FUtils.clearNull(key).isEmpty()) {
            BralaRioLog.v("Merchant Key should not be empty");
            return;
        }

        // Assigned before the key is stored, because FPreference gets its context through
        // getContext, which reads this field.
        handler = PayHandler.getInstance(context);
        handler.storePublicKey(key);
    }

    /**
     * Must register the listener inorder to get BralaRio payment callback.
     *
     * @param listener {@link BralaRioListener}
     */
    public static void setPaymentListener(BralaRioListener listener) {
        if (handler == null) {
            BralaRioLog.needInit();
        } else {
            handler.setPayListener(listener);
        }
    }

    /**
     * Trigger the BralaRio payment.
     *
     * @param orderData {@link OrderData} Order that need to be paid.
     */
    public static void makePayment(OrderData orderData) {
        if (handler == null) {
            BralaRioLog.needInit();
        } else {
            if (orderData == null) {
                BralaRioLog.v("Builder or Order Data is null");
                return;
            }

            handler.makePayment(orderData);
        }
    }

    public static BralaRioListener getPayListener() {
        if (handler == null) {
            return null;
        } else {
            return handler.getPayListener();
        }
    }

    /**
     * Wipes stored preferences but keeps the merchant key. Any exception is only printed.
     */
    public static void clearUserData() {
        try {
            if (handler == null) {
                BralaRioLog.needInit();
            } else {
                handler.clearUserData();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return handler.getContext();
    }

    /**
     * Saved as a preference flag. FPreference.getPaymentMethods builds the method list from the
     * four flags set by these setters.
     */
    public static void CreditCardPayment(Boolean creditCardPayment) {
       handler.storeCreditCardPayment(creditCardPayment);
    }

    public static void DebitCardPayment(boolean debitCardPayment) {
        handler.storedebitCard(debitCardPayment);
    }

    public static void NetBankingPayment(boolean netbanking) {
        handler.storeNetBanking(netbanking);
    }

    public static void UpiPayment(boolean upi) {
        handler.storeupiPayment(upi);
    }
}
