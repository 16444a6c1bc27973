/*
 * Gson-mapped wrapper around one list read from or written to the "contactinfo" key. The list is
 * null until it is set, or when the key is absent.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactUploadModel implements Serializable {


    private static final long serialVersionUID = 7274709608261109747L;
    @SerializedName("contactinfo")
    @Expose
    private List<Contactinfo> contactinfo = null;

    public List<Contactinfo> getContactinfo() {
        return contactinfo;
    }

    public void setContactinfo(List<Contactinfo> contactinfo) {
        this.contactinfo = contactinfo;
    }

}
