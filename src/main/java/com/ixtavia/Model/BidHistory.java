/*
 * Gson maps a bid history answer into a status code, a message and one BidTransactionhistory row
 * per bid or win. Every row field except winningvalue is a string, so dates, digits and amounts
 * reach callers unparsed, and any arithmetic on them needs a parse first.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to bidHistory: the bids (type "bid") or the winning bids (type "win") of a user. */
public class BidHistory implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    @SerializedName("bid_transactionhistory")
    @Expose
    private List<BidTransactionhistory> bidTransactionhistory;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public List<BidTransactionhistory> getBidTransactionhistory() { return bidTransactionhistory; }

    public static class BidTransactionhistory implements Serializable {
        /**
         * The only field whose Java name keeps the JSON underscore, which is why its getter is
         * getLottery_type.
         */
        @SerializedName("lottery_type")
        @Expose
        private String lottery_type;
        @SerializedName("lottery_name")
        @Expose
        private String lotteryName;
        @SerializedName("selectdate")
        @Expose
        private String selectdate;
        @SerializedName("digit")
        @Expose
        private String digit;
        @SerializedName("point")
        @Expose
        private String point;
        @SerializedName("biddate")
        @Expose
        private String biddate;
        @SerializedName("mainbalance")
        @Expose
        private String mainbalance;
        /**
         * A boxed Double: null when the key is left out or sent as JSON null, so unboxing it
         * without a check throws.
         */
        @SerializedName("winningvalue")
        @Expose
        private Double winningvalue;

        public String getLottery_type() { return lottery_type; }
        public String getLotteryName() { return lotteryName; }
        public String getSelectdate() { return selectdate; }
        public String getDigit() { return digit; }
        public String getPoint() { return point; }
        public String getBiddate() { return biddate; }
        public String getMainbalance() { return mainbalance; }
        public Double getWinningvalue() { return winningvalue; }
    }
}
