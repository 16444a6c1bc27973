/*
 * Gson fills this from createOrder's answer, and callers reach the id through
 * getData().getOrder().getOrderId(). Any level absent from the JSON comes back null, so each link
 * in that chain needs a null check.
 */
package com.ixtavia.bralario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of createOrder's answer: {"data": {"order": {"order_id": ...}}}.
 */
public class BralaRioOutputModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("order")
        @Expose
        private Order order;

        public Order getOrder() {
            return order;
        }
    }

    public static class Order {
        @SerializedName("order_id")
        @Expose
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
