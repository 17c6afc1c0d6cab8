// Stand-in for the mediation core's LogUtil: writes to the Android log while debugging is on.
package com.prilatec.sdk;

import android.util.Log;

public class LogUtil {

    public static void write_Log(String tag, String msg) {
        if (Common.isDEBUG()) {
            Log.d(tag, msg);
        }
    }
}
