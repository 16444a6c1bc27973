/*
 * Gson reads a page of wallet history into a text status, a message and a list of
 * WalletTransactionhistory entries in server order. Status here is a String, so it is compared as
 * text, unlike the Integer status of the passbook reply.
 */
package com.ixtavia.Model.WalletTransactionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to doTransactionhistory (one page). */
public class Wallet_TransactionList implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("wallet_transactionhistory")
    @Expose
    private List<WalletTransactionhistory> walletTransactionhistory;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<WalletTransactionhistory> getWalletTransactionhistory() { return walletTransactionhistory; }
}
