// Stand-in for Pangle's TTAdSdk (the ad network is not rebuilt): initialisation on the main looper fails
// for an empty app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {

    private static boolean sInitSuccess = false;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sInitSuccess = !TextUtils.isEmpty(config.getAppId());
            if (sInitSuccess) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
