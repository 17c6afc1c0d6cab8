/*
 * Adapts the PubMatic OpenWrap rewarded ad to BaseReward callbacks. loadReward splits the entry's
 * adcode into store URL, publisher id, app id and zone id, and sets the static SDK app info and
 * COPPA flag. It then creates and loads a POBRewardedAd whose events go through the shared
 * listener field. The listener forwards load results, opening, clicks, rewards and closing to
 * BaseReward, and uses isComplete to report a skip when the ad closes without a reward. Show
 * requires a ready ad, and onDestroy releases it.
 */
package com.prilatec.adapter.fnc.reward;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.core.POBReward;
import com.pubmatic.sdk.rewardedad.POBRewardedAd;

import java.net.MalformedURLException;
import java.net.URL;

public class RewardPubMatic {
    private BaseReward mReward;
    private POBRewardedAd mRewardPubMatic;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;
    //PubMatic Info
    private String PUBLISHER_ID = null;
    private String APP_ID = null;
    private String ZONE_ID = null;
    private String STORE_URL = null;
    private final String log_fnc_id = "ec4a2c71-58c8-11ed-a117-026864a21938";
    private ARPMEntry mLabelEntry;
    /**
     * Set only by onReceiveReward and not reset by loadReward; onAdClosed reads it to decide
     * whether to report a skip.
     */
    private boolean isComplete = false;

    public String loadReward(BaseReward reward, AdEntry entry, AdOption adopt, ARPMEntry labelEntry) {
        try {
            mReward = reward;
            adOpt = adopt;
            adEntry = entry;
            mLabelEntry = labelEntry;

            // The pipe is escaped because split takes a regex; for example, "s|p|123|z" gives
            // STORE_URL "s", PUBLISHER_ID "p", APP_ID "123" and ZONE_ID "z".
            String[] id = adEntry.getAdcode().split("\\|");
            // With any other count of parts, the four fields keep their previous values, which are
            // null on a first call.
            if(id.length == 4){
                STORE_URL = id[0];
                PUBLISHER_ID = id[1];
                APP_ID = id[2];
                ZONE_ID = id[3];
            }

            if (Common.isDEBUG()) {
                OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Debug);
            }
            POBApplicationInfo appInfo = new POBApplicationInfo();
            // A malformed store URL is only printed, and loading goes on without a store URL in
            // the app info.
            try {
                appInfo.setStoreURL(new URL(STORE_URL));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // To set application information
            OpenWrapSDK.setApplicationInfo(appInfo);

            // COPPA is written on every load, true or false, because it is a static SDK setting
            // that would otherwise keep an earlier value.
            if(adOpt.isChildDirected())
                OpenWrapSDK.setCoppa(true);
            else
                OpenWrapSDK.setCoppa(false);

            // APP_ID must parse as an int; a NumberFormatException, including the one from a null
            // value, falls to the catch below and is reported as a failure.
            mRewardPubMatic = POBRewardedAd.getRewardedAd(mReward.getContext(), PUBLISHER_ID, Integer.parseInt(APP_ID), ZONE_ID);
            if(mRewardPubMatic != null)
                mRewardPubMatic.setListener(pobRewardedAdListener);

            mRewardPubMatic.loadAd();
        }catch (Exception e) {
            FNCLog.write(log_fnc_id, "Exception loadAdview : " + e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), entry);
        }
        return log_fnc_id;
    }

    /**
     * Created together with the instance, so it already exists when loadReward attaches it.
     */
    private POBRewardedAd.POBRewardedAdListener pobRewardedAdListener = new POBRewardedAd.POBRewardedAdListener() {
        @Override
        public void onAdReceived(POBRewardedAd rewardedAd) {
            super.onAdReceived(rewardedAd);
            FNCLog.write(log_fnc_id, "onAdReceived");
            // Keeps the ad delivered by the callback before reporting the load.
            mRewardPubMatic = rewardedAd;
            mReward.nSuccesCode = log_fnc_id;
            mReward.loadAd(adEntry);
        }

        @Override
        public void onAdFailedToLoad(POBRewardedAd rewardedAd, POBError error) {
            super.onAdFailedToLoad(rewardedAd, error);
            FNCLog.write(log_fnc_id, "onAdFailedToLoad : " + error.toString());
            // NO_ADS_AVAILABLE becomes no-fill; any other error becomes a plain failure.
            if(error.getErrorCode()==POBError.NO_ADS_AVAILABLE)
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            else
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        @Override
        public void onAdFailedToShow(POBRewardedAd rewardedAd, POBError error) {
            super.onAdFailedToShow(rewardedAd, error);
            FNCLog.write(log_fnc_id, "onAdFailedToShow");
            // A failure to show goes through the same loadFailed call with TYPE_FAIL that load
            // failures use.
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        @Override
        public void onAppLeaving(POBRewardedAd rewardedAd) {
            super.onAppLeaving(rewardedAd);
            FNCLog.write(log_fnc_id, "onAppLeaving");
        }

        @Override
        public void onAdOpened(POBRewardedAd rewardedAd) {
            super.onAdOpened(rewardedAd);
            FNCLog.write(log_fnc_id, "onAdOpened");
            mReward.loadOpened(adEntry);
        }

        @Override
        public void onAdClosed(POBRewardedAd rewardedAd) {
            super.onAdClosed(rewardedAd);
            FNCLog.write(log_fnc_id, "onAdClosed");
            // When no reward arrived, the skip is reported before the close, so BaseReward
            // receives skipped ahead of closed.
            if(!isComplete)
                mReward.loadSkipped(adEntry);

            mReward.loadClosed(adEntry);
        }

        @Override
        public void onAdClicked(POBRewardedAd rewardedAd) {
            super.onAdClicked(rewardedAd);
            FNCLog.write(log_fnc_id, "onAdClicked");
            mReward.loadClicked(adEntry);
        }

        // Expiry, like app leaving, is only logged.
        @Override
        public void onAdExpired(POBRewardedAd rewardedAd) {
            super.onAdExpired(rewardedAd);
            FNCLog.write(log_fnc_id, "onAdExpired");
        }

        @Override
        public void onReceiveReward(POBRewardedAd rewardedAd, POBReward reward) {
            super.onReceiveReward(rewardedAd, reward);
            FNCLog.write(log_fnc_id, "onReceiveReward");
            isComplete = true;
            mReward.loadCompleted(adEntry);
        }
    };


    /**
     * Acts only when the ad exists and reports ready: it shows the ad, then reports the show and
     * applies the label entry.
     */
    public void Show() {
        if (mRewardPubMatic != null && mRewardPubMatic.isReady()) {
            FNCLog.write(log_fnc_id, "pubmatic reward show");
            mRewardPubMatic.show();
            mReward.showAd(adEntry);
            mReward.mArpmLabel.labelInReward(mLabelEntry, mReward, log_fnc_id);
        }
    }

    /**
     * Releases the SDK ad object when one was created.
     */
    public void onDestroy() {
        if (mRewardPubMatic != null) {
            mRewardPubMatic.destroy();
        }
    }
}
