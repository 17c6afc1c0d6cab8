// Stand-in for the maker's Prebid wrapper: interstitial listener.
package com.prilatec.prebid.interstitial;

public interface InterstitialPrebidListener {

    void onLoaded();

    void onFailed(String error);

    void onDisplay();

    void onClosed();

    void onClicked();
}
