/*
 * Events that RewardedVideoAdop reports to its listener, one method each, without arguments.
 */
package com.prilatec.adapter.fnc.reward.atom;

public interface RewardAdopListener {

    void onLoadAd();

    void onFailedAd();

    void onCompleteAd();

    void onOpenAd();

    void onCloseAd();

    void onClickAd();

    void onShowAd();

    void onSkippedAd();
}
