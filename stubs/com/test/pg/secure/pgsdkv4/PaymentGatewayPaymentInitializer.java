package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the payment-gateway SDK's starter (SDK not available here): opens the gateway
 * screen (PaymentGatewayActivity) for a result, which comes back to the calling activity's
 * onActivityResult with PGConstants.REQUEST_CODE.
 */
public class PaymentGatewayPaymentInitializer {
    private final PaymentParams params;
    private final Activity activity;

    public PaymentGatewayPaymentInitializer(PaymentParams params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }

    public void initiatePaymentProcess() {
        activity.startActivityForResult(new Intent(activity, PaymentGatewayActivity.class).putExtras(params.values), PGConstants.REQUEST_CODE);
    }
}
