package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment-gateway SDK's payment screen (SDK not available here). It takes no
 * payment: it finishes at once with RESULT_OK and a PGConstants.SDK_PAYMENT_RESPONSE whose status
 * is "failed".
 */
public class PaymentGatewayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject response = new JSONObject().put("status", "failed")
                    .put("order_id", getIntent().getStringExtra("order_id")).put("amount", getIntent().getStringExtra("amount"));
            setResult(RESULT_OK, new Intent().putExtra(PGConstants.SDK_PAYMENT_RESPONSE, response.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
