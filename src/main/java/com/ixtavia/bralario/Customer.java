/*
 * Serialized by Gson inside BralaRioInputModel under "customer", with the nested Phone written as
 * an object. Its fields are set only through the constructor and have no getters.
 */
package com.ixtavia.bralario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payer in a create-order body.
 */
public class Customer {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private Phone phone;

    public Customer(String name, String email, Phone phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
