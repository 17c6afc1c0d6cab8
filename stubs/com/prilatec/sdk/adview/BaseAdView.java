// Stand-in for the mediation core's BaseAdView: a FrameLayout that reads the ad info, creates the
// adapter that it names, calls it, and passes the adapter's callbacks on to the AdViewListener.
package com.prilatec.sdk.adview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.ARPMLabel;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

import org.json.JSONObject;

public class BaseAdView extends FrameLayout {

    public AdOption adOpt = new AdOption();
    public ARPMLabel mArpmLabel = new ARPMLabel();

    private final Activity mActivity;
    private AdEntry mAdEntry;
    private AdViewListener mListener;

    public BaseAdView(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setAdInfo(String adInfo) {
        try {
            mAdEntry = new AdEntry(new JSONObject(adInfo));
        } catch (Exception e) {
            LogUtil.write_Log("BaseAdView", "setAdInfo : " + e.getMessage());
        }
    }

    public void setAdViewListener(AdViewListener listener) {
        mListener = listener;
    }

    public void load() {
        removeAllViews();
        try {
            AdEntry.call(mAdEntry.createAdapter(), "loadAdView", this, mAdEntry, new ARPMEntry());
        } catch (Exception e) {
            LogUtil.write_Log("BaseAdView", "load : " + e);
            loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), mAdEntry);
        }
    }

    public Activity getCurrentActivity() {
        return mActivity;
    }

    public Context getCurrentContext() {
        return getContext();
    }

    public View setPlaceCenter(View view, AdEntry entry) {
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void loadSuccess(AdEntry entry) {
        mListener.onLoadAd();
    }

    public void loadFailed(String type, AdEntry entry) {
        mListener.onFailedAd(type);
    }

    public void loadClicked(AdEntry entry) {
        mListener.onClickAd();
    }
}
