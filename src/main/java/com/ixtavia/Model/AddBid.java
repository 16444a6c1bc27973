/*
 * Holds a bid answer as Gson reads it: a status, a message and the wallet balance after the bid.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to doaddBid, doaddStarlineBid and addjackpotlotterybid. */
public class AddBid implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Status and balance are both strings here, while most other answers type status as Integer.
     */
    @SerializedName("updated_balance")
    @Expose
    private String updatedBalance;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public String getUpdatedBalance() { return updatedBalance; }
}
