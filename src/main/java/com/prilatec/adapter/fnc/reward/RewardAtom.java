/*
 * Wraps RewardedVideoAtom as a rewarded-video source for the host BaseReward. It forwards the
 * load, fail, open, show, click, skip, complete and close events to the host along with the stored
 * AdEntry. loadReward stores its arguments, checks the entry's region, then builds the video
 * object, attaches atomListener under the entry's uuid and loads. On load, the direct option shows
 * the ad immediately; otherwise the host hears the ad is ready and calls Show later. Lifecycle
 * calls pass straight through to the video object.
 */
package com.prilatec.adapter.fnc.reward;

import android.content.Context;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.adapter.fnc.reward.adop.RewardAtomListener;
import com.prilatec.adapter.fnc.reward.adop.RewardedVideoAtom;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;
import com.prilatec.sdk.userinfo.DeviceInfo;

public class RewardAtom {
    private RewardedVideoAtom mAtomReward;
    private BaseReward mReward;
    private ARPMEntry mLabelEntry;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;
    private Context mContext = null;

    public String loadReward(BaseReward pReward, AdEntry pAdEntry, AdOption pAdOption, ARPMEntry pLabelEntry) {
        try {
            mLabelEntry = pLabelEntry;
            mReward = pReward;
            adOpt = pAdOption;
            adEntry = pAdEntry;
            mContext = pReward.getContext();
            String real_country = new DeviceInfo(mContext).getCountry().toUpperCase();
            boolean isTryLoad = false;

            // An empty region always loads. A set region must equal the upper-cased device
            // country, so device "jp" loads for region "JP" but not for "jp".
            if (!pAdEntry.getRegion().isEmpty()) {
                if (real_country.equals(pAdEntry.getRegion())) {
                    // TARGET REGION MATCH
                    isTryLoad = true;
                } else {
                    // TARGET REGION NO MATCH
                    isTryLoad = false;
                }
            } else {
                isTryLoad = true;
            }

            if (isTryLoad == false) {
                // A region miss is thrown so it goes through the same catch and TYPE_FAIL report
                // as a failed setup.
                throw new Exception("It isn't target region");
            }

            mAtomReward = new RewardedVideoAtom(mReward.getContext(), pAdEntry);
            mAtomReward.setRewardAtomListener(pAdEntry.getUuid(),atomListener);
            mAtomReward.loadAd();
        } catch (Exception e) {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "Exception loadReward : " + e.getMessage());
            e.printStackTrace();
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        return "ee5efa3b-6dd9-11ec-8e02-021baddf8c08";
    }

    private RewardAtomListener atomListener = new RewardAtomListener() {
        @Override
        public void onLoadAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onLoadAd");
            // The success code is set before either branch, so it is in place whether the ad is
            // shown directly or reported as loaded.
            mReward.nSuccesCode = "ee5efa3b-6dd9-11ec-8e02-021baddf8c08";
            if (adOpt.isDirect()){
                mReward.show();
            }else {
                mReward.loadAd(adEntry);
            }
        }

        @Override
        public void onFailedAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onFailedAd");
            // No-fill depends only on the ad code being "noads"; every other failure is TYPE_FAIL.
            if ("noads".equals(adEntry.getAdcode())) {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }

        @Override
        public void onCompleteAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onCompleteAd");
            mReward.loadCompleted(adEntry);
        }

        @Override
        public void onOpenAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onOpenAd");
            mReward.loadOpened(adEntry);
        }

        @Override
        public void onCloseAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onCloseAd");
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onClickAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onClickAd");
            mReward.loadClicked(adEntry);
        }

        @Override
        public void onShowAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onShowAd");
            mReward.showAd(adEntry);
        }

        @Override
        public void onSkippedAd() {
            FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "onSkippedAd");
            mReward.loadSkipped(adEntry);
        }
    };

    /**
     * Requires the video object from loadReward; both lifecycle methods delegate to it.
     */
    public void onResume() {
        mAtomReward.onResume();
    }

    public void onPause() {
        mAtomReward.onPause();
    }

    public void Show() {
        FNCLog.write("ee5efa3b-6dd9-11ec-8e02-021baddf8c08", "reward AD loaded.");
        // Logs, shows the video, then labels it through the host's mArpmLabel.
        mAtomReward.show();
        mReward.mArpmLabel.labelInReward(mLabelEntry, mReward, "ee5efa3b-6dd9-11ec-8e02-021baddf8c08");

    }
}
