package com.bralario.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Small helpers of the payment screen.
 */
public class FUtils {

    /**
     * Request code of the UPI app started for a payment.
     */
    public static final int UPI_PAYMENT = 2001;

    public static String clearNull(String value) {
        return value == null ? "" : value;
    }

    public static String clearWhiteSpace(String value) {
        return clearNull(value).trim();
    }

    /**
     * Tints the progress bar with the colour ("#RRGGBB") and returns that colour for the rest of
     * the screen.
     */
    public static String changeProgressColor(ProgressBar progressBar, String color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color)));
        return color;
    }

    /**
     * Asks before leaving the payment screen; "Yes" closes it.
     */
    public static AlertDialog showAlertDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Cancel payment")
                .setMessage("Do you want to cancel this payment?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> activity.finish())
                .setNegativeButton("No", null)
                .show();
    }

    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
