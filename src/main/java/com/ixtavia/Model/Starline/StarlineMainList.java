/*
 * Gson maps the starline list reply onto a text status, a message and the lottery_list array as
 * LotteryList items from the BidType package. The list is null, not empty, when the key is
 * missing.
 */
package com.ixtavia.Model.Starline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixtavia.Model.BidType.LotteryList;

import java.io.Serializable;
import java.util.List;

/** Answer to dostarlineList. */
public class StarlineMainList implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("lottery_list")
    @Expose
    private List<LotteryList> lotteryList;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<LotteryList> getLotteryList() { return lotteryList; }
}
