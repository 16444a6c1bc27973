/*
 * Maps four JSON keys: a numeric "version" and the strings "aid", "applocation" and "upload_Date".
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Latestversion implements Serializable {

    private static final long serialVersionUID = 6669770114752396785L;
    @SerializedName("aid")
    @Expose
    private String aid;
    @SerializedName("applocation")
    @Expose
    private String applocation;
    /**
     * Integer, so a missing "version" is null; compare it only after a null check.
     */
    @SerializedName("version")
    @Expose
    private Integer version;
    /**
     * The key has a capital D, "upload_Date". The date stays a raw string and is not parsed.
     */
    @SerializedName("upload_Date")
    @Expose
    private String uploadDate;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getApplocation() {
        return applocation;
    }

    public void setApplocation(String applocation) {
        this.applocation = applocation;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
