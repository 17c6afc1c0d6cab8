// Stand-in for the maker's Prebid wrapper: interstitial. The unit "noads" gets no fill ("SDK internal
// error"); any other unit is filled on the main looper, and show plays it through.
package com.prilatec.prebid.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PrebidInterstitial {

    private final String mAdUnit;
    private InterstitialPrebidListener mListener;
    private boolean mLoaded = false;

    public PrebidInterstitial(Activity activity, String adUnit) {
        mAdUnit = adUnit;
    }

    public void setInterstitialListener(InterstitialPrebidListener listener) {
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
            mListener.onClosed();
        }
    }
}
