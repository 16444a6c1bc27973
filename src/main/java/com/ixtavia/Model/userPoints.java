/*
 * Gson reads the points reply into a text status, message, user balance and admin mobile.
 * HomeActivity compares status with "1" and splits userbalance at the dot to show only the whole
 * part.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to douserPoints. */
public class userPoints implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("userbalance")
    @Expose
    private String userbalance;
    @SerializedName("adminmobile")
    @Expose
    private String adminmobile;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public String getUserbalance() { return userbalance; }
    public String getAdminmobile() { return adminmobile; }
}
