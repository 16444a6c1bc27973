/*
 * Keeps one process-wide instance holding a Context and the payment listener, stores the merchant
 * key and payment-method flags through FPreference, and starts ActBralaRio for an order.
 * BralaRioPay.init creates the instance and stores the key, so it must run before any other call
 * here. makePayment checks the order ID and network state before handing the order to the activity
 * as an Intent extra under ORDER_DATA.
 */
package com.bralario.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.bralario.models.OrderData;
import com.bralario.util.FPreference;

/**
 * Handles payment requests and holds the payment callback listener
 */
class PayHandler {

    /**
     * Extras key under which the order is passed to ActBralaRio.
     */
    static final String ORDER_DATA = "order_builder";
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static PayHandler handler;
    private BralaRioListener payListener;
    private Context context;

    /**
     * Only the first caller's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    static PayHandler getInstance(Context context) {
        if (handler == null) {
            handler = new PayHandler(context);
        }

        return handler;
    }

    private PayHandler(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    BralaRioListener getPayListener() {
        return payListener;
    }

    void storePublicKey(String key) {
        new FPreference().setPublicKey(key);
    }

    void storeOrderIDKey(String key) {
        new FPreference().setOrderID(key);
    }

    void storeCreditCardPayment(boolean creditCardPayment) {
        new FPreference().storeCreditCard(creditCardPayment);
    }

    void storedebitCard(boolean debitCardPayment) {
        new FPreference().storedebitCard(debitCardPayment);
    }

    void storeNetBanking(boolean netbanking) {
        new FPreference().storeNetBanking(netbanking);
    }

    void storeupiPayment(boolean upi) {
        new FPreference().storeUpiPayment(upi);
    }

    void setPayListener(BralaRioListener payListener) {
        this.payListener = payListener;
    }

    /**
     * The key is read before clearAll and written back after it, so clearing user data drops
     * tokens, order ID and method flags but keeps the merchant key.
     */
    void clearUserData() {
        FPreference preference = new FPreference();
        String key = preference.getPublicKey();
        preference.clearAll();
        preference.setPublicKey(key);
    }

    void makePayment(OrderData orderData) {
        try {
            // A null order ID throws here and ends in the catch below, so no activity is started.
            if (orderData.getOrderId().isEmpty()) {
                BralaRioLog.v("Order ID can not be empty");
                return;
            }

            if (!isNetConnected(context)) {
                BralaRioLog.v("No Internet connection. Please try again.");
                return;
            }

            Intent intent = new Intent(context, ActBralaRio.class);
            // NEW_TASK lets the activity start when the stored context is not an Activity, such as
            // an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ORDER_DATA, orderData);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("deprecation")
    private static boolean isNetConnected(Context context) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr == null)
                return false;

            // From API 29 only cellular or Wi-Fi transports count as connected; other transports
            // return false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network nw = conMgr.getActiveNetwork();
                NetworkCapabilities actNw = conMgr.getNetworkCapabilities(nw);
                return actNw != null
                        && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
            } else {
                // Older releases use the NetworkInfo API instead.
                return conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown, so failure counts as offline.
        return false;
    }
}
