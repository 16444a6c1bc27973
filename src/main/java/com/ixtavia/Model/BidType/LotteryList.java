/*
 * Gson maps one starline market to its id and display name, both kept as strings.
 */
package com.ixtavia.Model.BidType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A starline market. */
public class LotteryList implements Serializable {
    /**
     * Null if the answer omits "id".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;

    public String getId() { return id; }
    public String getLotteryName() { return lotteryName; }
}
