/*
 * Gson fills data from the JSON array under the key data. The field stays null, not empty, when
 * the reply lacks that key, so check it before reading rows.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Payment host's answer to checkPaymentStatus. */
public class PaymentStatusOutputModel implements Serializable {
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() { return data; }
}
