/*
 * Gson maps an answer into an Integer status, a message and an Integer id; all three are boxed, so
 * an omitted key leaves null rather than zero.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPassword implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Integer getId() { return id; }
}
