/*
 * Gson reads a payment request reply into a Data part (url, vpa and order id) or an Error part
 * with a message. Whichever key the JSON lacks stays null, so callers test one part before using
 * the other.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Payment host's answer to paymentRequest: data, or error when refused. */
public class SnapyPayOutputModel implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private Error error;

    public Data getData() { return data; }
    public Error getError() { return error; }

    public static class Data implements Serializable {
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("vpa")
        @Expose
        private String vpa;
        @SerializedName("order_id")
        @Expose
        private String orderId;

        public String getUrl() { return url; }
        public String getVpa() { return vpa; }
        public String getOrderId() { return orderId; }
    }

    /**
     * This nested Error hides java.lang.Error inside the enclosing class, so code here that means
     * the JDK type must qualify it.
     */
    public static class Error implements Serializable {
        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() { return message; }
    }
}
