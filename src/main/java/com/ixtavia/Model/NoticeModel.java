/*
 * Gson maps the notices answer into an Integer status, a message and a list of NoticeList entries.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to noticeList. */
public class NoticeModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null rather than empty when the key is absent, so guard it before iterating.
     */
    @SerializedName("notice_list")
    @Expose
    private List<NoticeList> noticeList;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public List<NoticeList> getNoticeList() { return noticeList; }
}
