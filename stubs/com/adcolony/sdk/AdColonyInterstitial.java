// Stand-in for AdColony's AdColonyInterstitial: showing plays the ad through to the reward.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private final AdColonyInterstitialListener mListener;
    private boolean mShown = false;

    AdColonyInterstitial(String zoneID, AdColonyInterstitialListener listener) {
        mListener = listener;
    }

    /**
     * Fires opened, reward, closed at once; AdColony plays the ad first.
     */
    public boolean show() {
        if (mShown) {
            return false;
        }
        mShown = true;
        mListener.onOpened(this);
        AdColony.sRewardListener.onReward(new AdColonyReward(true));
        mListener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return mShown;
    }

    public boolean destroy() {
        return true;
    }
}
