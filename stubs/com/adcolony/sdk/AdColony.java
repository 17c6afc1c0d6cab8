// Stand-in for AdColony's AdColony (the ad network is not rebuilt): the zone "noads" is not filled; any
// other zone is filled on the main looper.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

    private static String sAppId;
    private static AdColonyAppOptions sAppOptions;
    static AdColonyRewardListener sRewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions appOptions, String appId) {
        sAppId = appId;
        sAppOptions = appOptions;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        sRewardListener = listener;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions adOptions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("noads".equals(zoneId)) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }
}
