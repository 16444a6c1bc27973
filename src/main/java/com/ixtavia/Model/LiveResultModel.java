/*
 * Gson maps a live results answer into an Integer status, a message and a list of Liveresult
 * entries.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveResultModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; check it before iterating.
     */
    @SerializedName("liveresult")
    @Expose
    private List<Liveresult> liveresult;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public List<Liveresult> getLiveresult() { return liveresult; }
}
