/*
 * Gson maps one JSON page of passbook entries onto this object by the SerializedName keys. The
 * list keeps the array order and stays null when the key is absent.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to userpassbook (one page). */
public class PassbookModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("translist")
    @Expose
    private List<Translist> translist;

    public Integer getStatus() { return status; }
    public List<Translist> getTranslist() { return translist; }
}
