// Stand-in for the mediation core's AdViewListener.
package com.prilatec.sdk.adview;

public interface AdViewListener {

    void onLoadAd();

    void onFailedAd(String nErrorCode);

    void onClickAd();
}
