/*
 * Loads a Prebid banner into a BaseAdView in two stages. loadAdView initializes the AdopPrebid
 * SDK, and only its success callback runs loadBanner, which builds the PrebidBanner, sets its size
 * and starts the load. Banner callbacks report success, no-fill, failure and clicks back to the
 * BaseAdView, which also receives the rendered banner as a child. An initialization failure,
 * whether reported by the callback or thrown, becomes a TYPE_FAIL load failure.
 */
package com.prilatec.adapter.fnc.adview;

import android.view.View;
import android.view.ViewGroup;

import com.prilatec.prebid.AdopPrebid;
import com.prilatec.prebid.adview.BaseAdListener;
import com.prilatec.prebid.adview.PrebidBanner;
import com.prilatec.prebid.listener.PrebidInitializeListener;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.BaseAdView;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;

import org.prebid.mobile.api.rendering.BannerView;

public class AdViewPrebid {

    private BaseAdView mAdView;
    private AdEntry adEntry = null;
    private PrebidBanner mPrebidView = null;
    private int adSize = -1;

    public View loadAdView(BaseAdView mainAdView, AdEntry entry, ARPMEntry mLabelEntry) {

        try {
            mAdView = mainAdView;
            adEntry = entry;

            // SDK debug mode follows the shared Common flag and is only ever switched on here.
            if (Common.isDEBUG()) {
                AdopPrebid.setDebug(true);
            }

            AdopPrebid.initialize(mAdView.getCurrentActivity(), new PrebidInitializeListener() {
                public void onInitSuccess() {
                    LogUtil.write_Log("Pause Network", "onInitSuccess");
                    loadBanner();
                }

                public void onInitFailed(String s) {
                    LogUtil.write_Log("Pause Network", "onInitFailed : " + s);
                    mAdView.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            });
        } catch (Exception e) {
            LogUtil.write_Log("Pause Network", "loadAdView error : " +e.getMessage());
            mAdView.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }
        // mPrebidView is assigned only in loadBanner, so this returns null unless onInitSuccess ran
        // before initialize returned.
        return mPrebidView;
    }

    public void loadBanner(){
        // The size code defaults to 2 and becomes 1 only for an exact "320x50"; for example,
        // "300x250" stays 2. getbSize must not return null, since equals is called on its result.
        adSize=2;
        if (adEntry.getbSize().equals("320x50"))
            adSize = 1;

        mPrebidView = new PrebidBanner(mAdView.getCurrentActivity(), adEntry.getAdcode());
        mPrebidView.setBannerListener(new BaseAdListener() {
            public void onLoaded(BannerView bannerView) {
                // The banner is detached from its current parent first, because Android rejects
                // adding a view that already has a parent. It is then centered into the host and
                // success is reported.
                LogUtil.write_Log("Pause Network", "onLoaded");
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
                mAdView.addView(mAdView.setPlaceCenter(bannerView, adEntry));
                mAdView.loadSuccess(adEntry);
            }

            public void onFailed(String s) {
                LogUtil.write_Log("Pause Network", "onFailed");
                // Only the exact message "SDK internal error" counts as no fill; any other
                // message, null included, is a general failure.
                if("SDK internal error".equals(s)){
                    mAdView.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
                } else{
                    mAdView.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
                }
            }

            // onDisplay only logs and reports nothing to the host.
            public void onDisplay() {
                LogUtil.write_Log("Pause Network", "onClicked");
            }

            public void onClicked() {
                LogUtil.write_Log("Pause Network", "onClicked");
                mAdView.loadClicked(adEntry);
            }
        });
        mPrebidView.setSize(adSize);
        mPrebidView.load();
    }

    public void onDestroy(){
        // Stays null until loadBanner has run, so destroying before initialization succeeds does
        // nothing.
        if (mPrebidView != null) {
            mPrebidView.onDestroy();
        }
    }
}
