package com.mukesh;

/** Stand-in for the OTP-view library's completion callback (library not available here). */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
