/*
 * Adapts the Prebid rewarded ad to BaseReward callbacks, with "Pause Network" as the log tag, the
 * return value and the success code. loadReward keeps the reward, its current activity and the
 * entry, enables debug mode when Common reports debug, and initializes AdopPrebid. Only on init
 * success does loadPrebidReward build a PrebidReward for the entry's adcode, attach the listener
 * and start loading. Listener events become BaseReward's loaded, failed, opened, completed, closed
 * and clicked calls.
 */
package com.prilatec.adapter.fnc.reward;

import android.app.Activity;

import com.prilatec.prebid.AdopPrebid;
import com.prilatec.prebid.listener.PrebidInitializeListener;
import com.prilatec.prebid.reward.PrebidReward;
import com.prilatec.prebid.reward.RewardPrebidListener;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;

public class RewardPrebid {
    private AdEntry adEntry = null;
    private Activity mActivity = null;
    private BaseReward mReward;
    private PrebidReward mPrebidReward;

    public String loadReward(BaseReward reward, AdEntry entry, AdOption adopt, ARPMEntry arpmLabel){
        try {
            mReward = reward;
            // The activity is read once here and reused both for init and for creating the ad
            // object.
            mActivity = mReward.getCurrentActivity();
            adEntry = entry;

            if (Common.isDEBUG()) {
                AdopPrebid.setDebug(true);
            }

            AdopPrebid.initialize(mActivity, new PrebidInitializeListener() {
                @Override
                public void onInitSuccess() {
                    LogUtil.write_Log("Pause Network","onInitSuccess");
                    loadPrebidReward();
                }

                @Override
                public void onInitFailed(String errorMsg) {
                    LogUtil.write_Log("Pause Network","onInitFailed : " + errorMsg);
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            });
        }catch (Exception e){
            LogUtil.write_Log("Pause Network","loadReward error: "+e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
        // Returned immediately, before init or loading completes.
        return "Pause Network";
    }

    private void loadPrebidReward(){
        // Each successful init creates a new PrebidReward that replaces any earlier one.
        mPrebidReward = new PrebidReward(mActivity, adEntry.getAdcode());
        mPrebidReward.setRewardListener(new RewardPrebidListener() {
            @Override
            public void onLoaded() {
                LogUtil.write_Log("Pause Network","onLoaded");
                mReward.nSuccesCode = "Pause Network";
                mReward.loadAd(adEntry);
            }

            @Override
            public void onFailed(String errorMsg) {
                LogUtil.write_Log("Pause Network","onFailed");
                // Only the exact message "SDK internal error" counts as no-fill; any other message
                // counts as a failure.
                if(errorMsg.equals("SDK internal error")) {
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                }else{
                    mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            }

            @Override
            public void onDisplay() {
                LogUtil.write_Log("Pause Network","onDisplay");
                mReward.loadOpened(adEntry);
            }

            // Earning the reward is reported as completion; this listener has no separate skip
            // event.
            @Override
            public void onEarned() {
                LogUtil.write_Log("Pause Network","onEarned");
                mReward.loadCompleted(adEntry);
            }

            @Override
            public void onClosed() {
                LogUtil.write_Log("Pause Network","onClosed");
                mReward.loadClosed(adEntry);
            }

            @Override
            public void onClicked() {
                LogUtil.write_Log("Pause Network","onClicked");
                mReward.loadClicked(adEntry);
            }

        });

        mPrebidReward.load();
    }

    /**
     * Reports showAd before calling show; it acts once loadPrebidReward has created the ad object,
     * whether or not onLoaded has fired yet.
     */
    public void Show() {
        if (mPrebidReward != null) {
            mReward.showAd(adEntry);
            mPrebidReward.show();
        }
    }

}
