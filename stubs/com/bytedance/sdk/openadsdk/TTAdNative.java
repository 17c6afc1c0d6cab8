// Stand-in for Pangle's TTAdNative (the ad network is not rebuilt): the code id "noads" gets no fill
// (20001), an empty one an error; any other is filled on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                listener.onError(40006, "code id is empty");
            } else if ("noads".equals(adSlot.getCodeId())) {
                listener.onError(20001, "no ad");
            } else {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
