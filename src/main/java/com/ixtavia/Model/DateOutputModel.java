/*
 * Gson maps the dates answer into an Integer status and a list of Datelist entries; no message is
 * read.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to getLotteryByGameTime: the dates open for bids. */
public class DateOutputModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null if the key is missing, so check it before iterating.
     */
    @SerializedName("datelist")
    @Expose
    private List<Datelist> datelist;

    public Integer getStatus() { return status; }
    public List<Datelist> getDatelist() { return datelist; }
}
