// Stand-in for the mediation core's BaseInterstitial: reads the ad info, creates the adapter that it
// names, calls it, and passes the adapter's callbacks on to the InterstitialListener.
package com.prilatec.sdk.interstitial;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

import org.json.JSONObject;

public class BaseInterstitial {

    public String nSuccesCode;
    public ARPMLabel mArpmLabel = new ARPMLabel();

    private final Activity mActivity;
    private final AdOption mAdOption = new AdOption();
    private AdEntry mAdEntry;
    private Object mAdapter;
    private InterstitialListener mListener;
    private boolean mLoaded = false;

    public BaseInterstitial(Activity activity) {
        mActivity = activity;
    }

    public void setAdInfo(String adInfo) {
        try {
            mAdEntry = new AdEntry(new JSONObject(adInfo));
        } catch (Exception e) {
            LogUtil.write_Log("BaseInterstitial", "setAdInfo : " + e.getMessage());
        }
    }

    public void setInterstitialListener(InterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        mLoaded = false;
        try {
            mAdapter = mAdEntry.createAdapter();
            AdEntry.call(mAdapter, "loadInterstitial", this, mAdEntry, mAdOption, new ARPMEntry());
        } catch (Exception e) {
            LogUtil.write_Log("BaseInterstitial", "load : " + e);
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }
    }

    public void show() {
        if (mAdapter != null) {
            mLoaded = false;
            try {
                AdEntry.call(mAdapter, "Show");
            } catch (ReflectiveOperationException e) {
                LogUtil.write_Log("BaseInterstitial", "show : " + e);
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

    public void loadAd() {
        mLoaded = true;
        mListener.onLoadAd(nSuccesCode);
    }

    public void loadFailed(String type) {
        mLoaded = false;
        mListener.onFailedAd(type);
    }

    public void showAd() {
        mListener.onShowAd(nSuccesCode);
    }

    public void loadClose() {
        mListener.onCloseAd(nSuccesCode);
    }
}
