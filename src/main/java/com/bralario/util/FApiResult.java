/*
 * Holds a gateway response as Gson reads it: a success flag, a message, and a ModelData whose
 * filled part depends on which call answered.
 */
package com.bralario.util;

import com.bralario.models.ModelData;
import com.google.gson.annotations.SerializedName;

/**
 * A gateway response: {"success": bool, "message": "...", "data": {...}}.
 */
public class FApiResult {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ModelData data;

    /**
     * Gson builds the object through this constructor, so a missing "success" key leaves the flag
     * false.
     */
    public FApiResult() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ModelData getData() {
        return data;
    }
}
