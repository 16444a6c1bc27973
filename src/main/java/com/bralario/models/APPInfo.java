package com.bralario.models;

import android.graphics.drawable.Drawable;

/**
 * An installed UPI app as the UPI list shows it: icon, label and package name.
 */
public class APPInfo {

    private final Drawable appicon;
    private final String appname;
    private final String packagename;

    public APPInfo(Drawable appicon, String appname, String packagename) {
        this.appicon = appicon;
        this.appname = appname;
        this.packagename = packagename;
    }

    public Drawable getAppicon() {
        return appicon;
    }

    public String getAppname() {
        return appname;
    }

    public String getPackagename() {
        return packagename;
    }
}
