/*
 * Gson maps a login answer: a status and a message, then the user's name, id, auth key, wallet
 * balance and PIN, with id and balance kept as strings. Only status and message can be changed
 * after parsing; every other field keeps what Gson read.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to loginbydevice_id and login; mpin is "" while none is set. */
public class Login implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("auth_key")
    @Expose
    private String auth_key;
    @SerializedName("walletbalance")
    @Expose
    private String walletbalance;
    /**
     * Check for null as well as "", since an absent key gives null rather than the empty string.
     */
    @SerializedName("mpin")
    @Expose
    private String mpin;

    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getUsername() { return username; }
    public String getId() { return id; }
    public String getAuth_key() { return auth_key; }
    public String getWalletbalance() { return walletbalance; }
    public String getMpin() { return mpin; }
}
