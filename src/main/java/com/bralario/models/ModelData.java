package com.bralario.models;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a gateway response. Each call fills the part it answers: the order
 * preview and test responses payment_mode, a failed test payment_data, the bank list bank_data.
 */
public class ModelData {

    @SerializedName("payment_mode")
    private PaymentMode.Order paymentMode;

    @SerializedName("payment_data")
    private PaymentData paymentData;

    @SerializedName("bank_data")
    private BankList bankData;

    public PaymentMode.Order getPaymentMode() {
        return paymentMode;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public BankList getbankData() {
        return bankData;
    }

    public static class PaymentData {
        @SerializedName("transaction_id")
        public String transaction_id;
    }
}
