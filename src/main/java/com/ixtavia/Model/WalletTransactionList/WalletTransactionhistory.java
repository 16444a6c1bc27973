/*
 * Gson reads one wallet history entry into text balance, type and bid date, plus a numeric winning
 * value.
 */
package com.ixtavia.Model.WalletTransactionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One wallet row; transtype "Debit" or "Credit", biddate "" when no bid. */
public class WalletTransactionhistory implements Serializable {
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("transtype")
    @Expose
    private String transtype;
    @SerializedName("biddate")
    @Expose
    private String biddate;
    /**
     * This is a primitive double, so a missing or null winningvalue key leaves it at 0.0 instead
     * of null. A non-numeric value makes Gson fail to parse the entry.
     */
    @SerializedName("winningvalue")
    @Expose
    private double winningvalue;

    public String getBalance() { return balance; }
    public String getTranstype() { return transtype; }
    public String getBiddate() { return biddate; }
    public double getWinningvalue() { return winningvalue; }
}
