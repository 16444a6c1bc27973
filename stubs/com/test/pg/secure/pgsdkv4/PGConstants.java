package com.test.pg.secure.pgsdkv4;

/** Stand-in for the payment-gateway SDK's constants (SDK not available here). */
public class PGConstants {
    public static final int REQUEST_CODE = 10;
    /** Result extra: the gateway's JSON answer, whose "status" tells the outcome. */
    public static final String SDK_PAYMENT_RESPONSE = "sdk_payment_response";
}
