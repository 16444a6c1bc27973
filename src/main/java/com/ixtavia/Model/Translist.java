/*
 * Gson maps one passbook entry onto plain text fields. These name the game, the date and the
 * digit, give the points moved and the balances, and use transtype to tell the direction of the
 * entry.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One passbook row; transtype "debit" or "credit". */
public class Translist implements Serializable {
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("selectdate")
    @Expose
    private String selectdate;
    @SerializedName("digit")
    @Expose
    private String digit;
    /**
     * Point, mainbalance and balance are Strings, so a reader that sums or compares them must
     * parse them. Transtype is compared as text against the lowercase values given on the class.
     */
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("mainbalance")
    @Expose
    private String mainbalance;
    @SerializedName("transtype")
    @Expose
    private String transtype;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getLotteryName() { return lotteryName; }
    public String getSelectdate() { return selectdate; }
    public String getDigit() { return digit; }
    public String getPoint() { return point; }
    public String getMainbalance() { return mainbalance; }
    public String getTranstype() { return transtype; }
    public String getBalance() { return balance; }
}
