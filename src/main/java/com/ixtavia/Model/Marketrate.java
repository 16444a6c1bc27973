/*
 * Maps one set of rates from fifteen JSON keys, each stored as a String. The keys are "sn", a base
 * group (singleank, singlepatti, doublepatti, triplepatti, jodi, half_sangam, full_sangam), four
 * starline-prefixed keys, and andar, bahar and jodijackpot. No value is parsed or checked here. A
 * caller doing arithmetic must convert each string itself and handle null for any key the response
 * omits.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Marketrate implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after fields change.
     */
    private static final long serialVersionUID = -300565371160320505L;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("singleank")
    @Expose
    private String singleank;
    @SerializedName("singlepatti")
    @Expose
    private String singlepatti;
    @SerializedName("doublepatti")
    @Expose
    private String doublepatti;
    @SerializedName("triplepatti")
    @Expose
    private String triplepatti;
    @SerializedName("jodi")
    @Expose
    private String jodi;
    @SerializedName("half_sangam")
    @Expose
    private String halfSangam;
    @SerializedName("full_sangam")
    @Expose
    private String fullSangam;
    /**
     * The starline fields have their own keys alongside the base singleank and patti keys. Nothing
     * here copies values from one group into the other.
     */
    @SerializedName("starlinesingleank")
    @Expose
    private String starlinesingleank;
    @SerializedName("starlinesinglepatti")
    @Expose
    private String starlinesinglepatti;
    @SerializedName("starlinedoublepatti")
    @Expose
    private String starlinedoublepatti;
    @SerializedName("starlinetriplepatti")
    @Expose
    private String starlinetriplepatti;
    /**
     * andar and bahar are read independently, so if one key is missing only that field stays null.
     */
    @SerializedName("andar")
    @Expose
    private String andar;
    @SerializedName("bahar")
    @Expose
    private String bahar;
    /**
     * jodijackpot is a separate key from jodi, and each fills only its own field.
     */
    @SerializedName("jodijackpot")
    @Expose
    private String jodijackpot;

    /**
     * Getters return the stored string as is, including null.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSingleank() {
        return singleank;
    }

    public void setSingleank(String singleank) {
        this.singleank = singleank;
    }

    public String getSinglepatti() {
        return singlepatti;
    }

    public void setSinglepatti(String singlepatti) {
        this.singlepatti = singlepatti;
    }

    public String getDoublepatti() {
        return doublepatti;
    }

    public void setDoublepatti(String doublepatti) {
        this.doublepatti = doublepatti;
    }

    public String getTriplepatti() {
        return triplepatti;
    }

    public void setTriplepatti(String triplepatti) {
        this.triplepatti = triplepatti;
    }

    public String getJodi() {
        return jodi;
    }

    public void setJodi(String jodi) {
        this.jodi = jodi;
    }

    public String getHalfSangam() {
        return halfSangam;
    }

    public void setHalfSangam(String halfSangam) {
        this.halfSangam = halfSangam;
    }

    public String getFullSangam() {
        return fullSangam;
    }

    public void setFullSangam(String fullSangam) {
        this.fullSangam = fullSangam;
    }

    public String getStarlinesingleank() {
        return starlinesingleank;
    }

    public void setStarlinesingleank(String starlinesingleank) {
        this.starlinesingleank = starlinesingleank;
    }

    public String getStarlinesinglepatti() {
        return starlinesinglepatti;
    }

    public void setStarlinesinglepatti(String starlinesinglepatti) {
        this.starlinesinglepatti = starlinesinglepatti;
    }

    public String getStarlinedoublepatti() {
        return starlinedoublepatti;
    }

    public void setStarlinedoublepatti(String starlinedoublepatti) {
        this.starlinedoublepatti = starlinedoublepatti;
    }

    public String getStarlinetriplepatti() {
        return starlinetriplepatti;
    }

    public void setStarlinetriplepatti(String starlinetriplepatti) {
        this.starlinetriplepatti = starlinetriplepatti;
    }

    public String getAndar() {
        return andar;
    }

    public void setAndar(String andar) {
        this.andar = andar;
    }

    public String getBahar() {
        return bahar;
    }

    public void setBahar(String bahar) {
        this.bahar = bahar;
    }

    public String getJodijackpot() {
        return jodijackpot;
    }

    public void setJodijackpot(String jodijackpot) {
        this.jodijackpot = jodijackpot;
    }
}
