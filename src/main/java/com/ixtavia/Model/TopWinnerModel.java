/*
 * Gson reads the winners reply into a text status, a message and an array of WinnwerList rows. The
 * SerializedName key winnwer_list must match the server's key exactly, or Gson leaves the list
 * null.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to winnerList. */
public class TopWinnerModel implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("winnwer_list")
    @Expose
    private List<WinnwerList> winnwerList;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<WinnwerList> getWinnwerList() { return winnwerList; }
}
