/*
 * Carries the payer's name, email and phone in two ways: Gson fills it from the JSON keys "name",
 * "email" and "phone", and Android parcels move it between components. The private Parcel
 * constructor and writeToParcel must read and write the same three fields in the same order, or
 * the values shift when the object is unpacked.
 */
package com.bralario.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The payer: given by the app inside OrderData, or read from the order preview.
 */
public class Customer implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private PhoneObj phoneObj;

    public Customer() {
    }

    private Customer(Parcel in) {
        name = in.readString();
        email = in.readString();
        // Uses PhoneObj's class loader so the parceled class can be found when unpacking; this
        // returns null if null was written.
        phoneObj = in.readParcelable(PhoneObj.class.getClassLoader());
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public PhoneObj getPhoneObj() {
        return phoneObj;
    }

    public void setPhoneObj(PhoneObj phoneObj) {
        this.phoneObj = phoneObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor.
        dest.writeString(name);
        dest.writeString(email);
        dest.writeParcelable(phoneObj, flags);
    }
}
