/*
 * Gson maps a minimal answer into an Integer status and a message string.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Plain status/message answer; getMessge keeps its callers' spelling. */
public class CommonModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Boxed, so a missing status gives null and unboxing it throws.
     */
    public Integer getStatus() { return status; }
    public String getMessge() { return message; }
}
