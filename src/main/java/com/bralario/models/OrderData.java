package com.bralario.models;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order handed to the payment screen (extra "order_builder"): the gateway's order id and,
 * optionally, the customer.
 */
public class OrderData implements Parcelable {

    private String orderId;
    private Customer customer;

    public OrderData() {
    }

    private OrderData(Parcel in) {
        orderId = in.readString();
        customer = in.readParcelable(Customer.class.getClassLoader());
    }

    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel in) {
            return new OrderData(in);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * The payment screen's theme colour. No caller picks one, so it is the app's primary colour.
     */
    public String getCustomColor() {
        return "#3F51B5";
    }

    /**
     * The payment screen's font. No caller picks one, so it is the system default.
     */
    public Typeface getFont() {
        return Typeface.DEFAULT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(orderId);
        dest.writeParcelable(customer, flags);
    }
}
