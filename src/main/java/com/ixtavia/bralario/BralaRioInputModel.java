package com.ixtavia.bralario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of createOrder: what to charge, the allowed methods ("cc,dc,nb,upi"), where the
 * gateway reports back, and who pays.
 */
public class BralaRioInputModel {

    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("payment_modes")
    @Expose
    private String methods;
    @SerializedName("return_url")
    @Expose
    private String returnUrl;
    @SerializedName("customer")
    @Expose
    private Customer customer;

    public BralaRioInputModel(double amount, String currency, String methods, String returnUrl, Customer customer) {
        this.amount = amount;
        this.currency = currency;
        this.methods = methods;
        this.returnUrl = returnUrl;
        this.customer = customer;
    }
}
