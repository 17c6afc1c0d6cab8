/*
 * Adapts the Pangle (TTAdSdk) rewarded video to the shared BaseReward callbacks. loadReward keeps
 * the reward, entry, options and label entry in fields, then starts SDK initialization with GDPR
 * settings applied to the config. Only the init success callback goes on to loadPangleAd, which
 * requests a rewarded video for the slot. Every outcome is forwarded to BaseReward: failure or
 * no-fill, loaded, opened, clicked, completed, skipped and closed. Show has an effect only after a
 * load has stored an ad.
 */
package com.prilatec.adapter.fnc.reward;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.adapter.fnc.consent.GDPRSettings;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardPangle {
    private BaseReward mReward;
    private TTRewardVideoAd mTTRewardVideoAd = null;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;
    //Pangle Info
    private String APP_ID = null;
    private String ZONE_ID = null;
    /**
     * Fixed identifier that tags every log line, is returned from loadReward and is written into
     * nSuccesCode when an ad loads.
     */
    private final String log_fnc_id = "640ab9f2-d8b8-11eb-8e02-021baddf8c08";
    private ARPMEntry mLabelEntry;

    public String loadReward(BaseReward reward, AdEntry entry, AdOption adopt, ARPMEntry labelEntry){
        try {
            mReward = reward;
            adOpt = adopt;
            adEntry = entry;
            mLabelEntry = labelEntry;
            // The entry's adcode serves as the Pangle app id, and its pubid serves as the ad slot
            // code id used later in loadPangleAd.
            APP_ID = adEntry.getAdcode();
            ZONE_ID = adEntry.getPubid();

            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .supportMultiProcess(false);

            // GDPRSettings adjusts the builder before build() is called, so the consent settings
            // are part of the config handed to init.
            GDPRSettings mGDPR = new GDPRSettings(mReward.getContext());

            builder = mGDPR.setPangleAds(builder);

            // Init is asynchronous, so loading starts only from the success callback; a failed
            // init is reported as TYPE_FAIL.
            TTAdSdk.init(mReward.getContext(), builder.build(), new TTAdSdk.InitCallback(){

                @Override
                public void success() {
                    FNCLog.write(log_fnc_id, "init Success");
                    loadPangleAd();
                }

                @Override
                public void fail(int code, String msg) {
                    FNCLog.write(log_fnc_id, "init Fail : [" + code + "]" + "[" + msg + "]");
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            });
        }catch (Exception e) {
            // Exceptions during setup are reported using the entry passed in, not the adEntry
            // field.
            FNCLog.write(log_fnc_id, "Exception loadAdview : " + e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), entry);
        }

        // Returned at once, before init or loading has finished.
        return log_fnc_id;
    }

    private void loadPangleAd() {
        // If the SDK does not report itself initialized, the load is reported as a failure and no
        // ad is requested.
        if (TTAdSdk.isInitSuccess()) {
            FNCLog.write(log_fnc_id, "loadPangleAd init ok");
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mReward.getContext());
            //1. 광고 Request 만들기
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder();

            adSlotBuilder.setCodeId(ZONE_ID);

            // The user id, and the slot code id as media extra, are attached only when the options
            // carry a non-empty user id.
            if(adOpt.getUserId() != null && !adOpt.getUserId().equals("")) {
                adSlotBuilder.setUserID(adOpt.getUserId());
                adSlotBuilder.setMediaExtra(ZONE_ID);
            }

            ttAdNative.loadRewardVideoAd(adSlotBuilder.build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String s) {
                    FNCLog.write(log_fnc_id, "onError : " + ZONE_ID);
                    FNCLog.write(log_fnc_id, "errorMsg : " + s);
                    // Error code 20001 is reported as no-fill; every other code is reported as a
                    // plain failure.
                    if(code == 20001)
                        mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                    else
                        mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    FNCLog.write(log_fnc_id, "onRewardVideoAdLoad.");
                    mTTRewardVideoAd = ttRewardVideoAd;
                    // The interaction listener is attached before BaseReward hears of the load, so
                    // events from a later show are already routed.
                    mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            FNCLog.write(log_fnc_id, "onAdShow.");
                            mReward.loadOpened(adEntry);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            FNCLog.write(log_fnc_id, "onAdVideoBarClick.");
                            mReward.loadClicked(adEntry);
                        }

                        @Override
                        public void onAdClose() {
                            FNCLog.write(log_fnc_id, "onAdClose.");
                            mReward.loadClosed(adEntry);
                        }

                        // Video completion and video errors are only logged; completion reaches
                        // BaseReward through onRewardVerify instead.
                        @Override
                        public void onVideoComplete() {
                            FNCLog.write(log_fnc_id, "onVideoComplete.");
                        }

                        @Override
                        public void onVideoError() {
                            FNCLog.write(log_fnc_id, "onVideoError.");
                        }

                        @Override
                        public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                            FNCLog.write(log_fnc_id, "onRewardVerify.");
                            // Completion is reported only when the reward passed verification.
                            if (b)
                                mReward.loadCompleted(adEntry);
                        }

                        @Override
                        public void onSkippedVideo() {
                            FNCLog.write(log_fnc_id, "onSkippedVideo.");
                            mReward.loadSkipped(adEntry);
                        }
                    });
                    // nSuccesCode is set to this adapter's id just before the loaded callback.
                    mReward.nSuccesCode = log_fnc_id;
                    mReward.loadAd(adEntry);
                }

                @Override
                public void onRewardVideoCached() {
                    FNCLog.write(log_fnc_id, "onRewardVideoCached.");
                }
            });
        }else{
            FNCLog.write(log_fnc_id, "isInitSuccess failed");
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
    }

    /**
     * Shows the ad on BaseReward's current activity, then reports the show and applies the label
     * entry; nothing happens while no ad has loaded.
     */
    public void Show() {
        if (mTTRewardVideoAd != null) {
            mTTRewardVideoAd.showRewardVideoAd(mReward.getCurrentActivity());
            mReward.showAd(adEntry);
            mReward.mArpmLabel.labelInReward(mLabelEntry, mReward, log_fnc_id);
        }
    }


}
