/*
 * Gson reads a bare reply carrying only an Integer status, which is null when the key is missing.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getStatus() { return status; }
}
