// Stand-in for AdColony's AdColonyReward: success() is true when the ad played through.
package com.adcolony.sdk;

public class AdColonyReward {

    private final boolean mSuccess;

    AdColonyReward(boolean success) {
        mSuccess = success;
    }

    public boolean success() {
        return mSuccess;
    }
}
