// Stand-in for the mediation core's BaseReward: reads the ad info, creates the adapter that it names,
// calls it, and passes the adapter's callbacks on to the RewardListener.
package com.prilatec.sdk.reward;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

import org.json.JSONObject;

public class BaseReward {

    public String nSuccesCode;
    public ARPMLabel mArpmLabel = new ARPMLabel();

    private final Activity mActivity;
    private final AdOption mAdOption = new AdOption();
    private AdEntry mAdEntry;
    private Object mAdapter;
    private RewardListener mListener;
    private boolean mLoaded = false;

    public BaseReward(Activity activity) {
        mActivity = activity;
    }

    public void setAdInfo(String adInfo) {
        try {
            mAdEntry = new AdEntry(new JSONObject(adInfo));
        } catch (Exception e) {
            LogUtil.write_Log("BaseReward", "setAdInfo : " + e.getMessage());
        }
    }

    public void setRewardListener(RewardListener listener) {
        mListener = listener;
    }

    public void setUserId(String userId) {
        mAdOption.setUserId(userId);
    }

    public void setCUID(String cuid) {
        mAdOption.setCUID(cuid);
    }

    public void setChildDirected(boolean childDirected) {
        mAdOption.setChildDirected(childDirected);
    }

    public void load() {
        mLoaded = false;
        try {
            mAdapter = mAdEntry.createAdapter();
            AdEntry.call(mAdapter, "loadReward", this, mAdEntry, mAdOption, new ARPMEntry());
        } catch (Exception e) {
            LogUtil.write_Log("BaseReward", "load : " + e);
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), mAdEntry);
        }
    }

    public void show() {
        if (mAdapter != null) {
            mLoaded = false;
            try {
                AdEntry.call(mAdapter, "Show");
            } catch (ReflectiveOperationException e) {
                LogUtil.write_Log("BaseReward", "show : " + e);
            }
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public Context getContext() {
        return mActivity;
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public void loadAd(AdEntry entry) {
        mLoaded = true;
        mListener.onLoadAd(nSuccesCode);
    }

    public void loadFailed(String type, AdEntry entry) {
        mLoaded = false;
        mListener.onFailedAd(type);
    }

    public void showAd(AdEntry entry) {
        mListener.onShowAd(nSuccesCode);
    }

    public void loadOpened(AdEntry entry) {
        mListener.onOpenAd(nSuccesCode);
    }

    public void loadClicked(AdEntry entry) {
        mListener.onClickAd(nSuccesCode);
    }

    public void loadClosed(AdEntry entry) {
        mListener.onCloseAd(nSuccesCode);
    }

    public void loadCompleted(AdEntry entry) {
        mListener.onCompleteAd(nSuccesCode);
    }

    public void loadSkipped(AdEntry entry) {
        mListener.onSkippedAd(nSuccesCode);
    }
}
