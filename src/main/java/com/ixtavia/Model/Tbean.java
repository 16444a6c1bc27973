/*
 * Holds the open and close lottery ids and their status strings read from JSON, plus a
 * selectedType value that is set locally.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tbean implements Serializable {

    private static final long serialVersionUID = 8651879308333624315L;

    /**
     * Each JSON key here matches its Java field name exactly, camelCase included.
     */
    @SerializedName("openlotteryId")
    @Expose
    private String openlotteryId;
    @SerializedName("openlotteryIdstatus")
    @Expose
    private String openlotteryIdstatus;
    @SerializedName("closelotteryId")
    @Expose
    private String closelotteryId;
    @SerializedName("closelotteryIdstatus")
    @Expose
    private String closelotteryIdstatus;
    String selectedType = "";

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }


    public String getOpenlotteryId() {
        return openlotteryId;
    }

    public void setOpenlotteryId(String openlotteryId) {
        this.openlotteryId = openlotteryId;
    }

    public String getOpenlotteryIdstatus() {
        return openlotteryIdstatus;
    }

    public void setOpenlotteryIdstatus(String openlotteryIdstatus) {
        this.openlotteryIdstatus = openlotteryIdstatus;
    }

    public String getCloselotteryId() {
        return closelotteryId;
    }

    public void setCloselotteryId(String closelotteryId) {
        this.closelotteryId = closelotteryId;
    }

    public String getCloselotteryIdstatus() {
        return closelotteryIdstatus;
    }

    public void setCloselotteryIdstatus(String closelotteryIdstatus) {
        this.closelotteryIdstatus = closelotteryIdstatus;
    }


}
