/*
 * Maps a JSON response with message, status and id, plus a "liveresult" array whose items are
 * parsed into the nested Liveresult class. @SerializedName ties each field to its JSON key.
 * Renaming a Java field keeps the wire format, while changing a key string stops that field from
 * filling. Every field is an object type, so any key missing from the response leaves its field
 * null.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeDataOutputModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after fields are added or
     * reordered.
     */
    private static final long serialVersionUID = -7476589886257295123L;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer rather than int, so a missing "status" stays null, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * This is null, not empty, when the response has no "liveresult" key, so callers must check it
     * before iterating.
     */
    @SerializedName("liveresult")
    @Expose
    private List<Liveresult> liveresult = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public List<Liveresult> getLiveresult() {
        return liveresult;
    }

    public void setLiveresult(List<Liveresult> liveresult) {
        this.liveresult = liveresult;
    }

    /**
     * Not the same type as com.ixtavia.Model.Liveresult, which maps a subset of these keys. As a
     * non-static inner class, each instance holds a hidden reference to its enclosing
     * HomeDataOutputModel. Java serialization of an item therefore also writes that enclosing
     * object.
     */
    public class Liveresult implements Serializable {

        private static final long serialVersionUID = -5641454721889861328L;
        @SerializedName("lottery_name")
        @Expose
        private String lotteryName;
        @SerializedName("sid")
        @Expose
        private String sid;
        @SerializedName("lottery_id")
        @Expose
        private String lotteryId;
        @SerializedName("openResult")
        @Expose
        private String openResult;
        /**
         * The key is spelled "shortoperesult", unlike its close counterpart "shortcloseResult".
         * The string must match exactly or the field stays null.
         */
        @SerializedName("shortoperesult")
        @Expose
        private String shortoperesult;
        @SerializedName("closeResult")
        @Expose
        private String closeResult;
        @SerializedName("shortcloseResult")
        @Expose
        private String shortcloseResult;
        @SerializedName("resultdate")
        @Expose
        private String resultdate;
        @SerializedName("ltype")
        @Expose
        private String ltype;

        /**
         * "opentime"/"closetime" and "lottery_open_time"/"lottery_close_time" are separate keys
         * that fill separate fields. A response may carry either pair or both, and one pair never
         * fills the other.
         */
        @SerializedName("opentime")
        @Expose
        private String opentime;
        @SerializedName("closetime")
        @Expose
        private String closetime;

        /**
         * Like every item field, this is a String, so ids, times and results are kept as sent and
         * not parsed here.
         */
        @SerializedName("closelottery_id")
        @Expose
        private String closelotteryId;

        /**
         * Gson matches key names case-sensitively, so the capital S matters: a key
         * "lottery_status" would leave this field null.
         */
        @SerializedName("lottery_Status")
        @Expose
        private String lotteryStatus;

        /**
         * These accessors come before the fields they use. Java resolves fields regardless of
         * declaration order, so moving either block changes nothing.
         */
        public String getLotteryOpenTime() {
            return lotteryOpenTime;
        }

        public void setLotteryOpenTime(String lotteryOpenTime) {
            this.lotteryOpenTime = lotteryOpenTime;
        }

        public String getLotteryCloseTime() {
            return lotteryCloseTime;
        }

        public void setLotteryCloseTime(String lotteryCloseTime) {
            this.lotteryCloseTime = lotteryCloseTime;
        }

        @SerializedName("lottery_open_time")
        @Expose
        private String lotteryOpenTime;

        @SerializedName("lottery_close_time")
        @Expose
        private String lotteryCloseTime;


        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public String getOpenResult() {
            return openResult;
        }

        public void setOpenResult(String openResult) {
            this.openResult = openResult;
        }

        public String getShortoperesult() {
            return shortoperesult;
        }

        public void setShortoperesult(String shortoperesult) {
            this.shortoperesult = shortoperesult;
        }

        public String getCloseResult() {
            return closeResult;
        }

        public void setCloseResult(String closeResult) {
            this.closeResult = closeResult;
        }

        public String getShortcloseResult() {
            return shortcloseResult;
        }

        public void setShortcloseResult(String shortcloseResult) {
            this.shortcloseResult = shortcloseResult;
        }

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public String getLtype() {
            return ltype;
        }

        public void setLtype(String ltype) {
            this.ltype = ltype;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getCloselotteryId() {
            return closelotteryId;
        }

        public void setCloselotteryId(String closelotteryId) {
            this.closelotteryId = closelotteryId;
        }

        public String getLotteryStatus() {
            return lotteryStatus;
        }

        public void setLotteryStatus(String lotteryStatus) {
            this.lotteryStatus = lotteryStatus;
        }
    }


}
