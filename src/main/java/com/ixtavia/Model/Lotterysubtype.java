/*
 * Gson maps a starline games answer into a status, a message and a list of Lotterylist games. Each
 * game keeps its id, name, raw and converted time, result and status as strings, exactly as sent.
 * Callers therefore compare status as text rather than reading a boolean.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Answer to starlineLotteryList: the timed games of one starline market. */
public class Lotterysubtype implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent; check it before iterating.
     */
    @SerializedName("lotterylist")
    @Expose
    private List<Lotterylist> lotterylist;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public List<Lotterylist> getLotterylist() { return lotterylist; }

    /** status "False" once closed; id and time are what a bid on it sends as lotteryid and time. */
    public static class Lotterylist implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("lotteryname")
        @Expose
        private String lotteryname;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * Kept alongside time, but time is the value a bid sends, so converttime cannot stand in
         * for it.
         */
        @SerializedName("converttime")
        @Expose
        private String converttime;
        @SerializedName("result")
        @Expose
        private String result;
        /**
         * Matched as text, "False" with a capital F, so a case-sensitive check against "false"
         * would miss a closed game.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getId() { return id; }
        public String getLotteryname() { return lotteryname; }
        public String getTime() { return time; }
        public String getConverttime() { return converttime; }
        public String getResult() { return result; }
        public String getStatus() { return status; }
    }
}
