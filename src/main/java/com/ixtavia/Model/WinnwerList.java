/*
 * Gson maps one winner row onto five text fields: the winner's name, the game's name and type, and
 * the points bid and won. The points are Strings, so sorting or summing them needs parsing first.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinnwerList implements Serializable {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("bid_point")
    @Expose
    private String bidPoint;
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("winning_point")
    @Expose
    private String winningPoint;
    @SerializedName("lottery_type")
    @Expose
    private String lotteryType;

    public String getUsername() { return username; }
    public String getBidPoint() { return bidPoint; }
    public String getLotteryName() { return lotteryName; }
    public String getWinningPoint() { return winningPoint; }
    public String getLotteryType() { return lotteryType; }
}
