// Stand-in for the maker's Prebid wrapper: rewarded ad listener.
package com.prilatec.prebid.reward;

public interface RewardPrebidListener {

    void onLoaded();

    void onFailed(String error);

    void onDisplay();

    void onEarned();

    void onClosed();

    void onClicked();
}
