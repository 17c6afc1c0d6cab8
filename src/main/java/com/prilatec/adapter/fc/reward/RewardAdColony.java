/*
 * Adapts AdColony rewarded ads to BaseReward. loadReward configures the AdColony SDK from the
 * AdEntry, registers a reward listener and requests an ad. The interstitial listener then reports
 * fill, no-fill, open, click and close back to the BaseReward. A filled ad is cached in
 * adColonyReward and is either shown at once or announced as loaded, depending on the direct
 * option; Show plays it. The static isAdShowing flag is set by Show and cleared on close or
 * expiry, and while it is set, loadReward on any instance fails immediately.
 */
package com.prilatec.adapter.fc.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;

public class RewardAdColony {

    private static final String ADS_VERSION = "e0d7c94e-d391-11e9-9e1d-02c31b446301";

    private String APP_ID = null;  // 애드콜로니에서 발급받은 App id(appName) 입력
    private String ZONE_ID = null;  //  애드콜로니에서 발급받은 ZONE id(zType) 입력

    private Activity mActivity;
    private BaseReward mReward;
    private AdEntry adEntry = null;
    private ARPMEntry mLabelEntry = null;
    private AdOption adOpt = null;
    private static boolean isAdShowing = false;

    private AdColonyInterstitial adColonyReward;
    private AdColonyAppOptions appOptions;
    private AdColonyAdOptions adOptions;
    
    public String loadReward(BaseReward mainReward, AdEntry adInfo, AdOption Opt, ARPMEntry mLabel) {
        mActivity = mainReward.getCurrentActivity();
        this.mReward = mainReward;
        this.adOpt = Opt;
        this.adEntry = adInfo;
        this.mLabelEntry = mLabel;

        try {
            LogUtil.write_Log(ADS_VERSION, "isAdShowing : "+isAdShowing);
            // The throw lands in the catch below, so a load attempted while an ad is showing is
            // reported as a TYPE_FAIL failure.
            if (isAdShowing)
                throw new Exception("AdColony Ads Showing");

            // The entry's adcode supplies the app id and its pubid supplies the zone id. ZONE_ID
            // is reused later by onResume and onExpiring.
            APP_ID = adEntry.getAdcode();
            ZONE_ID = adEntry.getPubid();

            LogUtil.write_Log(ADS_VERSION, "APP_ID : "+APP_ID);
            LogUtil.write_Log(ADS_VERSION, "ZONE_ID : "+ZONE_ID);

            appOptions = new AdColonyAppOptions()
                    .setKeepScreenOn(true);

            if (adOpt.isChildDirected()){
                appOptions.setPrivacyFrameworkRequired("COPPA",true);
            }

            // A non-empty user id is passed to AdColony for server-side reward callbacks. An empty
            // or null id leaves it unset.
            if (!TextUtils.isEmpty(adOpt.getUserId())) {
                appOptions.setUserID(adOpt.getUserId());
                LogUtil.write_Log(ADS_VERSION, "Use Callback-To-Callback 서버");
            }else{
                LogUtil.write_Log(ADS_VERSION, "Don't Use Callback-To-Callback 서버");
            }

            AdColony.configure(mActivity, appOptions, APP_ID); //애드콜로니 셋팅

            // The reward listener is registered on AdColony itself, not on the ad. A successful
            // reward reports completion, and any other outcome reports a skip.
            AdColony.setRewardListener(new AdColonyRewardListener() {
                @Override
                public void onReward(AdColonyReward reward) {

                    LogUtil.write_Log(ADS_VERSION, "AdColony onReward 리워드 ");
                    if (reward.success()) {
                        LogUtil.write_Log(ADS_VERSION, "OnCompleted");
                        mReward.loadCompleted(adEntry);
                    } else {
                        LogUtil.write_Log(ADS_VERSION, "OnSkipped");
                        mReward.loadSkipped(adEntry);
                    }
                }
            });

            //애드콜로니 광고 요청
            AdColony.requestInterstitial(ZONE_ID, listener, adOptions);

        }catch(Exception e) {
            LogUtil.write_Log(ADS_VERSION, "Exception loadReward : "+e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        // The same constant is returned whether the request was sent or failed; results arrive
        // only through the BaseReward callbacks.
        return ADS_VERSION;
    }

    public void onPause() { }

    public void onResume() {
        // Requests again when nothing is cached or the cached ad has expired, so resuming can
        // refill the slot.
        if(adColonyReward == null || adColonyReward.isExpired()){
            AdColony.requestInterstitial(ZONE_ID, listener,adOptions);
        }
    }

    public void onDestroy() {
        if (adColonyReward != null) {
            adColonyReward.destroy();
        }
    }


    public void Show() {
        // Does nothing until a request has filled. The host is told of the show, and the label is
        // applied right after play starts.
        if(adColonyReward != null) {
            isAdShowing = true;
            LogUtil.write_Log(ADS_VERSION, "isAdShowing Show: "+isAdShowing);
            adColonyReward.show();
            mReward.showAd(adEntry);
            mReward.mArpmLabel.labelInReward(mLabelEntry, mReward, ADS_VERSION);
        }

    }

    /**
     * A field initializer, so it already exists when loadReward passes it to requestInterstitial,
     * even though it is declared later.
     */
    private AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            LogUtil.write_Log(ADS_VERSION,"onClicked");
            mReward.loadClicked(adEntry);
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            adColonyReward = ad;

            // nSuccesCode is set before either branch, so the BaseReward already has it when it
            // shows or reports the load.
            mReward.nSuccesCode = ADS_VERSION;

            // With the direct option the ad is shown through BaseReward as soon as it fills;
            // otherwise the host only hears that it loaded.
            if(adOpt.isDirect()) {
                mReward.show();
            }
            else {
                mReward.loadAd(adEntry);
            }
            LogUtil.write_Log(ADS_VERSION,"onRequestFilled");
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            LogUtil.write_Log(ADS_VERSION,"onRequestNotFilled : "+zone.getZoneID());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName() , adEntry);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            LogUtil.write_Log(ADS_VERSION,"onRewardedVideoAdOpened");
            mReward.loadOpened(adEntry);
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            /**
             * 광고가 캐시된 후에 사용되지 않고 만료되는 경우 가능한 한 빨리 다시 요청함.
             */
            if (ZONE_ID != null) {
                // Passing this re-registers the same listener, so the refill goes through
                // onRequestFilled again and replaces adColonyReward.
                AdColony.requestInterstitial(ZONE_ID, this , adOptions);
            }
            LogUtil.write_Log(ADS_VERSION,"onExpiring");
            // Expiry clears the showing flag and reports loadClosed just as onClosed does, so
            // later loads are not blocked.
            isAdShowing=false;
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            LogUtil.write_Log(ADS_VERSION,"OnClosed");
            isAdShowing=false;
            mReward.loadClosed(adEntry);
        }
    };
}
