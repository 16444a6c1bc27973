package com.ixtavia.bralario;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer's phone in a create-order body, keyed like the SDK's PhoneObj.
 */
public class Phone {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("national_number")
    @Expose
    private String number;

    public Phone(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
