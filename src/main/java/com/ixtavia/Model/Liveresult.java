/*
 * Maps one result item with ten string keys, among them the open and close results, their short
 * forms, the result date and the open and close times. It carries a subset of the keys read by
 * HomeDataOutputModel.Liveresult. lottery_id, closelottery_id, lottery_Status, lottery_open_time
 * and lottery_close_time are not mapped, so Gson ignores them when parsing into this type.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Liveresult implements Serializable {

    /**
     * The class and UID differ from the nested HomeDataOutputModel.Liveresult, so a stream written
     * with one cannot be read back as the other.
     */
    private static final long serialVersionUID = -2093812896675747219L;
    @SerializedName("lottery_name")
    @Expose
    private String lotteryName;
    @SerializedName("sid")
    @Expose
    private String sid;
    @SerializedName("openResult")
    @Expose
    private String openResult;
    /**
     * The spelling "shortoperesult" must match the key exactly, or the field stays null.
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
    /**
     * The date is kept as the string sent; no format is checked here.
     */
    @SerializedName("resultdate")
    @Expose
    private String resultdate;
    @SerializedName("ltype")
    @Expose
    private String ltype;

    /**
     * Times are kept as the strings sent and are not parsed, and an absent key leaves the field
     * null.
     */
    @SerializedName("opentime")
    @Expose
    private String opentime;
    @SerializedName("closetime")
    @Expose
    private String closetime;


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
}
