/*
 * Loads a rewarded video through RewardedVideoAdop for the host BaseReward and forwards each of
 * its events to the host with the stored AdEntry. loadReward first limits loading to the entry's
 * region, then creates the video object, registers the listener under the entry's uuid and loads.
 * When the ad loads, the direct option shows it at once; otherwise the host is told it is ready
 * and later calls Show. onResume and onPause pass lifecycle calls through.
 */
package com.prilatec.adapter.fnc.reward;

import android.content.Context;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.adapter.fnc.reward.atom.RewardAdopListener;
import com.prilatec.adapter.fnc.reward.atom.RewardedVideoAdop;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.reward.BaseReward;
import com.prilatec.sdk.userinfo.DeviceInfo;

public class RewardAdop {
    private RewardedVideoAdop mAdopReward;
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

            // An empty region means load anywhere. Otherwise the upper-cased device country must
            // equal the region exactly: device "kr" becomes "KR" and matches region "KR", but a
            // region written "kr" never matches.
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
                // The throw sends a region miss into the catch, so the host sees the same
                // TYPE_FAIL as any setup error.
                throw new Exception("It isn't a target region");
            }

            mAdopReward = new RewardedVideoAdop(mReward.getContext(), pAdEntry);
            mAdopReward.setRewardAdopListener(adEntry.getUuid(),adopListener);
            mAdopReward.loadAd();

        } catch (Exception e) {

            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "Exception loadReward : " + e.getMessage());
            mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            e.printStackTrace();
        }

        return "143e7311-4538-11e9-9e1d-02c31b446301";
    }

    private RewardAdopListener adopListener = new RewardAdopListener() {
        @Override
        public void onLoadAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onLoadAd");
            mReward.nSuccesCode = "143e7311-4538-11e9-9e1d-02c31b446301";
            // With the direct option the host's show runs straight away instead of the loaded
            // notification.
            if (adOpt.isDirect()){
               mReward.show();
            }else {
                mReward.loadAd(adEntry);
            }
        }

        @Override
        public void onFailedAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onFailedAd");
            // No-fill is decided from the entry's ad code being "noads", not from any error the
            // video object reports.
            if ("noads".equals(adEntry.getAdcode())) {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            } else {
                mReward.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
            }
        }

        @Override
        public void onCompleteAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onCompleteAd");
            mReward.loadCompleted(adEntry);
        }

        @Override
        public void onOpenAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onOpenAd");
            mReward.loadOpened(adEntry);
        }

        @Override
        public void onCloseAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onCloseAd");
            mReward.loadClosed(adEntry);
        }

        @Override
        public void onClickAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onClickAd");
            mReward.loadClicked(adEntry);
        }

        @Override
        public void onShowAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onShowAd");
            mReward.showAd(adEntry);
        }

        @Override
        public void onSkippedAd() {
            FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "onSkippedAd");
            mReward.loadSkipped(adEntry);
        }
    };


    /**
     * Lifecycle calls go to the video object created in loadReward, so they need loadReward to
     * have reached that point.
     */
    public void onResume() {
        mAdopReward.onResume();
    }

    public void onPause() {
        mAdopReward.onPause();
    }

    public void Show() {
        FNCLog.write("143e7311-4538-11e9-9e1d-02c31b446301", "reward AD loaded.");
        // Displays the video, then applies the reward label through the host's mArpmLabel.
        mAdopReward.show();
        mReward.mArpmLabel.labelInReward(mLabelEntry, mReward, "143e7311-4538-11e9-9e1d-02c31b446301");

    }
}
