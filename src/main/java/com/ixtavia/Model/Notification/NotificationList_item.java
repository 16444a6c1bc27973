/*
 * Gson maps one notification: the related lottery name, a title, a body and its time, all as
 * strings.
 */
package com.ixtavia.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationList_item implements Serializable {
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The time arrives as a string and is not parsed here, so sorting or formatting by time needs
     * a parse first.
     */
    @SerializedName("notification_time")
    @Expose
    private String notificationTime;
    @SerializedName("body")
    @Expose
    private String body;

    public String getLotteryName() { return lotteryName; }
    public String getTitle() { return title; }
    public String getNotificationTime() { return notificationTime; }
    public String getBody() { return body; }
}
