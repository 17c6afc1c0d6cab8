// Stand-in for the maker's Prebid wrapper (the ad network is not rebuilt): initialises on the main looper,
// failing without an activity.
package com.prilatec.prebid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.prilatec.prebid.listener.PrebidInitializeListener;

public class AdopPrebid {

    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void initialize(Activity activity, PrebidInitializeListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                listener.onInitFailed("activity is null");
            } else {
                listener.onInitSuccess();
            }
        });
    }
}
