package com.bralario.models;

import com.google.gson.annotations.SerializedName;

/**
 * The order as the gateway's preview (and test responses) describe it.
 */
public class PaymentMode {

    public static class Order {
        // "pending" while it can still be paid
        @SerializedName("status")
        public String status;
        // "live" or "test"
        @SerializedName("mode")
        public String mode;
        @SerializedName("transaction_id")
        public String transactionId;
        @SerializedName("currency")
        public String currency;
        @SerializedName("amount")
        public double amount;
        @SerializedName("customer")
        public Customer customer;
        @SerializedName("payment_modes")
        public PaymentModes paymentModes;
    }

    /**
     * The methods the merchant accepts. intlCards "true": international cards only.
     */
    public static class PaymentModes {
        @SerializedName("intl_cards")
        public String intlCards;
        @SerializedName("credit_card")
        public boolean creditCard;
        @SerializedName("debit_card")
        public boolean debitCard;
        @SerializedName("net_banking")
        public boolean netBanking;
        @SerializedName("upi")
        public boolean upi;
    }
}
