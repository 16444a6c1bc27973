/*
 * Small UI and time helpers: density conversion, relative-time text for past timestamps, a fixed
 * bid-closed alert, a one-field input dialog that reports back through a listener, and a check
 * whether a yyyy-MM-dd date lies ahead of now. The input dialog uses dpToPx for its margins, and
 * the other helpers stand alone.
 */
package com.ixtavia.Utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.ixtavia.Model.SingleInputDialogListener;
import com.ixtavia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {


    public static int dpToPx(float dp, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by screen density, and the cast truncates: 20 dp at density 1.5 gives 30 px,
        // while 3 dp at 1.5 gives 4.5, which becomes 4.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return (int) px;
    }

    /**
     * time is an epoch time in milliseconds. The result is null when time is now
     * or in the future.
     */
    public static String getDisplayableTime(long time) {
        String elapsedTime = null;

        Long now = System.currentTimeMillis();

        if (now > time) {

            // Each unit is floored from the one before, so 10000 s gives 166 minutes and 2 hours;
            // months use 31-day blocks and years use 365 days.
            long seconds = (now - time ) / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long months = days / 31;
            long years = days / 365;



            if (seconds < 0) {
                elapsedTime = "not yet";

            } else if (seconds < 60) {
                elapsedTime = seconds == 1 ? "one second ago" : seconds + " seconds ago";

            } else if (seconds < 120) {
                elapsedTime = "a minute ago";

            } else if (seconds < 2700) {
                // Covers 120 to 2699 s, so 44 minutes gives "44 minutes ago"; from 45 up to 90
                // minutes the next branch gives "an hour ago".
                elapsedTime =  minutes + " minutes ago";

            } else if (seconds < 5400) {
                elapsedTime = "an hour ago";

            } else if (seconds < 86400) {
                // Hours are floored, so 10000 s shows "2 hours ago".
                elapsedTime = hours + " hours ago";

            } else if (seconds < 172800) {
                elapsedTime = "yesterday";

            } else if (seconds < 2592000) {
                // 2592000 s is 30 days, so ages of 2 to 29 days show a day count.
                elapsedTime = days + " days ago";

            } else if (seconds < 31104000) {
                // Covers 30 to 359 days; 30 days gives months 0 and 61 days gives 1, both shown as
                // "one month ago", while 100 days gives "3 months ago".
                elapsedTime = months <= 1 ? "one month ago" : months +  " months ago";

            } else {
                // Covers 360 days and more; years of 0 or 1 span 360 to 729 days, while 800 days
                // gives "2 years ago".
                elapsedTime = years <= 1 ? "one year ago" : years + " years ago";

            }
        }
return elapsedTime;

    }

    public static void alertBetClosed(Context context){
        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        alertDialog.setTitleText("Bid Closed..!")
                .setContentText("Bid is closed for this day, Please select another date.")
                .setCustomImage(R.drawable.ic_alert)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).setCanceledOnTouchOutside(false);

        // Back presses and outside touches do not close this alert, so it stays open until it is
        // dismissed through the click listener set above.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public static void showSingleInputDialog(final Context context, String title, String message, int inputType, String positiveBtnText, String negativeBtnText, final SingleInputDialogListener listener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        // The EditText sits inside a TextInputLayout inside a FrameLayout, and the container lets
        // the margin layout params below take effect inside the dialog.
        final TextInputLayout textInputLayout = new TextInputLayout(context);

        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setInputType(inputType);
        input.setHint(message);
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 20, 10, 20 and 4 dp are converted to pixels for the current screen.
        int left_margin = Utils.dpToPx(20, context.getResources());
        int top_margin = Utils.dpToPx(10, context.getResources());
        int right_margin = Utils.dpToPx(20, context.getResources());
        int bottom_margin = Utils.dpToPx(4, context.getResources());

        params.setMargins(left_margin, top_margin, right_margin, bottom_margin);
        textInputLayout.setLayoutParams(params);
        textInputLayout.addView(input);

        container.addView(textInputLayout);
        alert.setView(container);

        alert.setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Passes the text as typed, which may be empty, with no trimming or validation.
                listener.positiveCallback(input.getText().toString());
            }
        });

        alert.setNegativeButton(negativeBtnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                listener.negativeCallback();
            }
        });

        // The dialog stays cancelable and has no cancel listener, so closing it with back or an
        // outside touch calls neither listener method.
        alert.show();
    }
    public static boolean checkDate(String dateFor){

        // Parses leniently in the device's time zone, so the result is local midnight of that day,
        // and out-of-range fields roll over.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // The input must parse as yyyy-MM-dd; on a ParseException only the stack trace is
            // printed, and date stays null for the lines below.
            date = sdf.parse(dateFor);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar now =Calendar.getInstance();
        Calendar yourDate=Calendar.getInstance();
        yourDate.setTime(date);
        if(now.before(yourDate))
        {

        }
        // Returns true only when that day's midnight is later than now, so a future day gives true
        // and today's date gives false, since its midnight has passed.
        long diff=now.getTimeInMillis()-yourDate.getTimeInMillis();
        if(diff<0)
        {
            return true;
        }
        return false;
    }

}
