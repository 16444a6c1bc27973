/*
 * Gson maps a market rates answer into an Integer status and one nested Marketrate object, not a
 * list; a missing key leaves either one null.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketRateModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("marketrate")
    @Expose
    private Marketrate marketrate;

    public Integer getStatus() { return status; }
    public Marketrate getMarketrate() { return marketrate; }
}
