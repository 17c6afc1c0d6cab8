// Stand-in for PubMatic OpenWrap's POBInterstitial (the ad network is not rebuilt): the ad unit "noads"
// gets no fill (1002); any other unit is filled on the main looper, and show plays it through.
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pubmatic.sdk.common.POBError;

public class POBInterstitial {

    private final String mAdUnitId;
    private POBInterstitialListener mListener;
    private POBVideoListener mVideoListener;
    private boolean mReady = false;

    /**
     * Only the ad unit id is kept; the others are ignored.
     */
    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setListener(POBInterstitialListener listener) {
        mListener = listener;
    }

    public void setVideoListener(POBVideoListener videoListener) {
        mVideoListener = videoListener;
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
     * Shows nothing: opened, video completed and closed fire at once on the caller's thread,
     * unlike the real full-screen ad.
     */
    public void show() {
        mReady = false;
        mListener.onAdOpened(this);
        mVideoListener.onVideoPlaybackCompleted(this);
        mListener.onAdClosed(this);
    }

    public abstract static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) { }

        public void onAdFailedToLoad(POBInterstitial ad, POBError error) { }

        public void onAdFailedToShow(POBInterstitial ad, POBError error) { }

        public void onAppLeaving(POBInterstitial ad) { }

        public void onAdOpened(POBInterstitial ad) { }

        public void onAdClosed(POBInterstitial ad) { }

        public void onAdClicked(POBInterstitial ad) { }

        public void onAdExpired(POBInterstitial ad) { }
    }

    public abstract static class POBVideoListener {
        public void onVideoPlaybackCompleted(POBInterstitial ad) { }
    }
}
