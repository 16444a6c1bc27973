/*
 * Gson maps one payment status record and keeps only its response message; any other keys are
 * ignored.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One payment status record of PaymentStatusOutputModel. */
public class Datum implements Serializable {
    @SerializedName("response_message")
    @Expose
    private String responseMessage;

    public String getResponseMessage() { return responseMessage; }
}
