/*
 * Gson fills date, day and status from each date entry. The selected flag has no @Expose or
 * @SerializedName, starts false and changes through setSelected.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One date of DateOutputModel; status containing "close" shows it closed. selected is local. */
public class Datelist implements Serializable {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Nothing here links the flags of different dates, so clearing an earlier choice is up to the
     * caller.
     */
    private boolean selected;

    public String getDate() { return date; }
    public String getDay() { return day; }
    public String getStatus() { return status; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
