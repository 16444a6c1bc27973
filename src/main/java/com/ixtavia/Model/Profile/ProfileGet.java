/*
 * Gson turns the profile reply into a status, a message and one nested Userbean holding bank
 * details, contact details and point totals. Status here is a String, unlike the Integer status of
 * several sibling models, so callers compare it as text.
 */
package com.ixtavia.Model.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to domyprofile. */
public class ProfileGet implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userbean")
    @Expose
    private Userbean userbean;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public Userbean getUserbean() { return userbean; }

    /**
     * Read from the userbean key. It is null when the reply has no such key, because Gson leaves
     * absent fields at their default.
     */
    public static class Userbean implements Serializable {
        @SerializedName("ifsc_code")
        @Expose
        private String ifscCode;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        @SerializedName("account_holder_name")
        @Expose
        private String accountHolderName;
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * Winning, balance and bidding points all arrive as text, so any arithmetic or comparison
         * needs the caller to parse them first.
         */
        @SerializedName("winning_point")
        @Expose
        private String winningPoint;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("bidding_point")
        @Expose
        private String biddingPoint;

        public String getIfscCode() { return ifscCode; }
        public String getBankName() { return bankName; }
        public String getAccountHolderName() { return accountHolderName; }
        public String getAccountNumber() { return accountNumber; }
        public String getUserName() { return userName; }
        public String getMobile() { return mobile; }
        public String getWinningPoint() { return winningPoint; }
        public String getBalance() { return balance; }
        public String getBiddingPoint() { return biddingPoint; }
    }
}
