// Stand-in for the mediation core's RewardListener.
package com.prilatec.sdk.reward;

public interface RewardListener {

    void onLoadAd(String nSucessCode);

    void onShowAd(String nSucessCode);

    void onFailedAd(String nErrorCode);

    void onCompleteAd(String nSucessCode);

    void onClickAd(String nSucessCode);

    void onOpenAd(String nSucessCode);

    void onCloseAd(String nSucessCode);

    void onSkippedAd(String nSucessCode);
}
