/*
 * Gson fills one Gateway per top-level key of getSalt's answer, and a key missing from the JSON
 * leaves its getter returning null. Each Gateway holds the route's status flag and its api and
 * salt keys, all as strings.
 */
package com.ixtavia.bralario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of getSalt: the credentials of each payment route and whether it is offered
 * (payment_status "false" hides the route).
 */
public class SaltKeysOutputModel {

    @SerializedName("bralario")
    @Expose
    private Gateway bralario;
    @SerializedName("snap_pay_intent")
    @Expose
    private Gateway snapPayIntent;
    @SerializedName("snap_pay")
    @Expose
    private Gateway snapPay;

    public Gateway getBralario() {
        return bralario;
    }

    public Gateway getSnapPayIntent() {
        return snapPayIntent;
    }

    public Gateway getSnapPay() {
        return snapPay;
    }

    public static class Gateway {
        /**
         * Kept as text: Gson turns a JSON true or false into "true" or "false", so callers compare
         * strings.
         */
        @SerializedName("payment_status")
        @Expose
        private String paymentStatus;
        @SerializedName("api_key")
        @Expose
        private String apiKey;
        @SerializedName("salt_key")
        @Expose
        private String saltKey;

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getApiKey() {
            return apiKey;
        }

        public String getSaltKey() {
            return saltKey;
        }
    }
}
