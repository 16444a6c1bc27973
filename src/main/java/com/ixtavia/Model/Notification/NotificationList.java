/*
 * Gson maps one page of notifications into a status, a message and a list of NotificationList_item
 * rows.
 */
package com.ixtavia.Model.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to donotificationlist (one page). */
public class NotificationList implements Serializable {
    /**
     * A string here, unlike the Integer status of most other answers, so compare it as text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notification_list")
    @Expose
    private List<NotificationList_item> notificationList;

    public String getStatus() { return status; }
    public String getMessage() { return message; }
    public List<NotificationList_item> getNotificationList() { return notificationList; }
}
