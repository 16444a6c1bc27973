/*
 * Gson reads the popup reply into two strings. Because popup_status is a String, deciding whether
 * to show the dialog is a text comparison, and a missing key leaves either field null.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to get_popupstatus: popup_status "true" shows the Telegram dialog. */
public class TelegramOutputModel implements Serializable {
    @SerializedName("popup_status")
    @Expose
    private String popupStatus;
    @SerializedName("telegram_link")
    @Expose
    private String telegramLink;

    public String getPopupStatus() { return popupStatus; }
    public String getTelegramLink() { return telegramLink; }
}
