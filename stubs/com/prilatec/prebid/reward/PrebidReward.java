// Stand-in for the maker's Prebid wrapper: rewarded ad. The unit "noads" gets no fill ("SDK internal
// error"); any other unit is filled on the main looper, and show plays it through to the reward.
package com.prilatec.prebid.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PrebidReward {

    private final String mAdUnit;
    private RewardPrebidListener mListener;
    private boolean mLoaded = false;

    public PrebidReward(Activity activity, String adUnit) {
        mAdUnit = adUnit;
    }

    public void setRewardListener(RewardPrebidListener listener) {
        mListener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoaded = !"noads".equals(mAdUnit);
            if (mLoaded) {
                mListener.onLoaded();
            } else {
                mListener.onFailed("SDK internal error");
            }
        });
    }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            mListener.onDisplay();
            mListener.onEarned();
            mListener.onClosed();
        }
    }
}
