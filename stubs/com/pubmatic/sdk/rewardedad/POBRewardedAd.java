// Stand-in for PubMatic OpenWrap's POBRewardedAd (the ad network is not rebuilt): no ad without ids; the
// ad unit "noads" gets no fill (1002); any other unit is filled on the main looper, and show plays it
// through to the reward.
package com.pubmatic.sdk.rewardedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;

public class POBRewardedAd {

    private final String mAdUnitId;
    private POBRewardedAdListener mListener;
    private boolean mReady = false;

    private POBRewardedAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /**
     * Context and profile id are ignored here, unlike the real factory.
     */
    public static POBRewardedAd getRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        if (publisherId == null || adUnitId == null) {
            return null;
        }
        return new POBRewardedAd(adUnitId);
    }

    public void setListener(POBRewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mReady = !"noads".equals(mAdUnitId);
            if (mReady) {
                mListener.onAdReceived(this);
            } else {
                mListener.onAdFailedToLoad(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available"));
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Shows nothing: opened, reward and closed fire at once on the caller's thread, unlike the
     * real full-screen ad.
     */
    public void show() {
        mReady = false;
        mListener.onAdOpened(this);
        mListener.onReceiveReward(this, new POBReward());
        mListener.onAdClosed(this);
    }

    public void destroy() {
        mReady = false;
    }

    public abstract static class POBRewardedAdListener {
        public void onAdReceived(POBRewardedAd ad) { }

        public void onAdFailedToLoad(POBRewardedAd ad, POBError error) { }

        public void onAdFailedToShow(POBRewardedAd ad, POBError error) { }

        public void onAppLeaving(POBRewardedAd ad) { }

        public void onAdOpened(POBRewardedAd ad) { }

        public void onAdClosed(POBRewardedAd ad) { }

        public void onAdClicked(POBRewardedAd ad) { }

        public void onAdExpired(POBRewardedAd ad) { }

        public void onReceiveReward(POBRewardedAd ad, POBReward reward) { }
    }
}
