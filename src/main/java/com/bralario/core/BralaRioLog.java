package com.bralario.core;

import android.util.Log;

/**
 * Customized logging class.
 */

public class BralaRioLog {

    /**
     * Logging starts switched off and only setLogVisible turns it on; the value is shared across
     * the whole process.
     */
    private static boolean isLog = false;
    public static void setLogVisible(boolean isLog) {
        BralaRioLog.isLog = isLog;
    }

    /**
     * Like every message sent through v, this reminder is dropped while logging is off.
     */
    static void needInit() {
        v("BralaRio Pay is not initialized yet. Call BralaRio.init()");
    }

    static void v(String m) {
        if (isLog) {
            Log.v("BralaRio SDK ::",m);
        }
    }
}
