/*
 * Gson maps the jackpot slot list: an Integer status, then one JacklotteryList per slot with its
 * id, result text, display time and its own status, all kept as strings.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to jacklotteryList: the jackpot slots (ids 36 to 39). */
public class KuberJackpotModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Null when the key is absent; check it before iterating.
     */
    @SerializedName("jacklottery_list")
    @Expose
    private List<JacklotteryList> jacklotteryList;

    public Integer getStatus() { return status; }
    public List<JacklotteryList> getJacklotteryList() { return jacklotteryList; }

    public static class JacklotteryList implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("jackresult")
        @Expose
        private String jackresult;
        @SerializedName("converttime")
        @Expose
        private String converttime;
        /**
         * Each slot's status is a string, unlike the Integer status of the whole answer, so the
         * two cannot be compared directly.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getId() { return id; }
        public String getJackresult() { return jackresult; }
        public String getConverttime() { return converttime; }
        public String getStatus() { return status; }
    }
}
