/*
 * Gson reads the reply into an Integer status, a message and one Tbean object. Status is boxed, so
 * comparing it with == 1 unboxes it and throws NullPointerException when the key is absent.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to getLotteryByDate. */
public class TypeOutputModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("tbean")
    @Expose
    private Tbean tbean;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Tbean getTbean() { return tbean; }
}
