package com.bralario.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Net-banking banks: every bank (for the searchable list) and the top four shown with icons.
 * A bank's value is the nb_code sent with the payment.
 */
public class BankList {

    @SerializedName("all")
    private ArrayList<All> all;

    @SerializedName("top")
    private List<Top> top;

    public ArrayList<All> getAll() {
        return all;
    }

    public List<Top> getTop() {
        return top;
    }

    public static class All implements java.io.Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }

    public static class Top {
        @SerializedName("icon_url")
        public String iconUrl;
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
    }
}
