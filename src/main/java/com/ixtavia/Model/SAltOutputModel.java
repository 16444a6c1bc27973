/*
 * Maps a JSON response with a numeric "status", a "message" text and six string keys: api_key,
 * salt_key, merchant_id and three payg_ keys. Values are held as sent and handed out through
 * getters; nothing is derived from them here.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SAltOutputModel implements Serializable {

    private static final long serialVersionUID = 598232192092351253L;
    /**
     * Integer, so an absent "status" is null; unbox it only after a null check.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The class is Serializable and none of its fields is transient, so Java serialization of an
     * instance writes every key and token string along with status and message.
     */
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("salt_key")
    @Expose
    private String saltKey;
    @SerializedName("merchant_id")
    @Expose
    private String merchantId;
    /**
     * These three Java field names keep the keys' underscores, so their getters are
     * getPayg_auth_key and similar, unlike the camelCase apiKey and merchantId.
     */
    @SerializedName("payg_auth_key")
    @Expose
    private String payg_auth_key;
    @SerializedName("payg_auth_token")
    @Expose
    private String payg_auth_token;
    @SerializedName("payg_secure_hash_key")
    @Expose
    private String payg_secure_hash_key;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPayg_auth_key() {
        return payg_auth_key;
    }

    public void setPayg_auth_key(String payg_auth_key) {
        this.payg_auth_key = payg_auth_key;
    }

    public String getPayg_auth_token() {
        return payg_auth_token;
    }

    public void setPayg_auth_token(String payg_auth_token) {
        this.payg_auth_token = payg_auth_token;
    }

    public String getPayg_secure_hash_key() {
        return payg_secure_hash_key;
    }

    public void setPayg_secure_hash_key(String payg_secure_hash_key) {
        this.payg_secure_hash_key = payg_secure_hash_key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

}
