/*
 * Gson maps an answer carrying a status, a message, an Integer id and the OTP string; it matches
 * OtpForgotPassword minus the nested user record.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtpMobileModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Compare as text; parsing it as a number would drop a leading zero.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Integer getId() { return id; }
    public String getOtp() { return otp; }
}
