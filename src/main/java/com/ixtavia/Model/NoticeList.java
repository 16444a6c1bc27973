/*
 * Gson maps one notice to its title and message strings; NoticeModel holds a list of these.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeList implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;

    public String getTitle() { return title; }
    public String getMessage() { return message; }
}
