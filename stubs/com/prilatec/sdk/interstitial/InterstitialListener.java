// Stand-in for the mediation core's InterstitialListener.
package com.prilatec.sdk.interstitial;

public interface InterstitialListener {

    void onLoadAd(String nSucessCode);

    void onShowAd(String nSucessCode);

    void onFailedAd(String nErrorCode);

    void onCloseAd(String nSucessCode);
}
