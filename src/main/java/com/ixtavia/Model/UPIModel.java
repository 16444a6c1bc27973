/*
 * Gson reads a reply holding an Integer status and a nested UpiInfo carrying one UPI id string.
 * Both parts stay null when their keys are missing.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UPIModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("upi_info")
    @Expose
    private UpiInfo upiInfo;

    public Integer getStatus() { return status; }
    public UpiInfo getUpiInfo() { return upiInfo; }

    public static class UpiInfo implements Serializable {
        @SerializedName("upi_id")
        @Expose
        private String upiID;

        public String getUpiID() { return upiID; }
    }
}
