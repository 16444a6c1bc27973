/*
 * Gson reads the user lookup reply into an Integer status and a nested Userinfo. Userinfo holds a
 * Firebase authentication code plus the user's and the admin's contact details, all as text.
 */
package com.ixtavia.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Answer to getUserName(user_id). */
public class UserNameOutputModel implements Serializable {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("userinfo")
    @Expose
    private Userinfo userinfo;

    public Integer getStatus() { return status; }
    public Userinfo getUserinfo() { return userinfo; }

    public static class Userinfo implements Serializable {
        @SerializedName("firebase_authentication_code")
        @Expose
        private String firebaseAuthenticationCode;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * The Java field keeps the underscore of the JSON key, so its getter is getAdminmobile_no
         * rather than a camel-case name.
         */
        @SerializedName("adminmobile_no")
        @Expose
        private String adminmobile_no;

        public String getFirebaseAuthenticationCode() { return firebaseAuthenticationCode; }
        public String getUserName() { return userName; }
        public String getMobile() { return mobile; }
        public String getAdminmobile_no() { return adminmobile_no; }
    }
}
