/*
 * Holds a phone number's national part and country code, read by Gson from the JSON names
 * national_number and country_code and passed between components as a Parcelable.
 */
package com.bralario.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhoneObj implements Parcelable {

    @SerializedName("national_number")
    private String mobNumber;

    @SerializedName("country_code")
    private String countryCode;

    public PhoneObj() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, mobNumber then countryCode;
     * changing one order without the other swaps the values.
     */
    private PhoneObj(Parcel in) {
        mobNumber = in.readString();
        countryCode = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PhoneObj> CREATOR = new Creator<PhoneObj>() {
        @Override
        public PhoneObj createFromParcel(Parcel in) {
            return new PhoneObj(in);
        }

        @Override
        public PhoneObj[] newArray(int size) {
            return new PhoneObj[size];
        }
    };

    public String getMobNumber() {
        return mobNumber;
    }

    public void setMobNumber(String mobNumber) {
        this.mobNumber = mobNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobNumber);
        dest.writeString(countryCode);
    }
}
