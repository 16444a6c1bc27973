/*
 * Each setter stores its string under a fixed key in one Bundle, which the starter hands to the
 * gateway screen as intent extras.
 */
package com.test.pg.secure.pgsdkv4;

import android.os.Bundle;

/** Stand-in for the payment-gateway SDK's request parameters (SDK not available here). */
public class PaymentParams {
    final Bundle values = new Bundle();

    public void setAPiKey(String v) { values.putString("api_key", v); }
    public void setAmount(String v) { values.putString("amount", v); }
    public void setEmail(String v) { values.putString("email", v); }
    public void setName(String v) { values.putString("name", v); }
    public void setPhone(String v) { values.putString("phone", v); }
    public void setOrderId(String v) { values.putString("order_id", v); }
    public void setCurrency(String v) { values.putString("currency", v); }
    public void setDescription(String v) { values.putString("description", v); }
    public void setCity(String v) { values.putString("city", v); }
    public void setState(String v) { values.putString("state", v); }
    public void setAddressLine1(String v) { values.putString("address_line_1", v); }
    public void setAddressLine2(String v) { values.putString("address_line_2", v); }
    public void setZipCode(String v) { values.putString("zip_code", v); }
    public void setCountry(String v) { values.putString("country", v); }
    public void setReturnUrl(String v) { values.putString("return_url", v); }
    public void setMode(String v) { values.putString("mode", v); }
    public void setUdf1(String v) { values.putString("udf1", v); }
    public void setUdf3(String v) { values.putString("udf3", v); }
    public void setUdf4(String v) { values.putString("udf4", v); }
    public void setUdf5(String v) { values.putString("udf5", v); }
    public void setPaymentHostname(String v) { values.putString("payment_hostname", v); }
    public void setHash(String v) { values.putString("hash", v); }
    public void setPaymentOptions(String v) { values.putString("payment_options", v); }
}
