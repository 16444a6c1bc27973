/*
 * Holds an Integer status and a message string as Gson reads them; a missing status stays null, so
 * unboxing it throws.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPinModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
}
