// Stand-in for the mediation core's Common (the maker's separate library, not served by any registry here).
package com.prilatec.sdk;

import android.app.Activity;

public class Common {

    private static boolean sDebug = false;

    public static boolean isDEBUG() {
        return sDebug;
    }

    public static void setDebugging(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void initializeSdk(Activity activity) {
        LogUtil.write_Log("Common", "initializeSdk : " + activity);
    }
}
