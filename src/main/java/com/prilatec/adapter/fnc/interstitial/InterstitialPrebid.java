/*
 * Loads an interstitial through AdopPrebid and passes its events to the host BaseInterstitial.
 * loadInterstitial stores the host and entry and starts SDK initialization. Only after
 * onInitSuccess does loadPrebidInterstitial build a PrebidInterstitial from the entry's ad code
 * and start loading. The listener turns load, failure, display and close events into calls on the
 * host, and Show displays the ad once that object exists.
 */
package com.prilatec.adapter.fnc.interstitial;

import com.prilatec.prebid.AdopPrebid;
import com.prilatec.prebid.interstitial.InterstitialPrebidListener;
import com.prilatec.prebid.interstitial.PrebidInterstitial;
import com.prilatec.prebid.listener.PrebidInitializeListener;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.BaseInterstitial;

public class InterstitialPrebid {

    private BaseInterstitial mInterstitial;
    private PrebidInterstitial mPrebidInterstitial;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;
    private ARPMEntry mLabelEntry ;

    public InterstitialPrebid() {
    }
    public String loadInterstitial(BaseInterstitial pInterstitial, AdEntry pAdEntry, AdOption pAdOption, ARPMEntry pLabelEntry) {

        try {
            mInterstitial = pInterstitial;
            adEntry = pAdEntry;

            if (Common.isDEBUG()) {
                AdopPrebid.setDebug(true);
            }

            // Loading happens inside the init callback, so this method returns before any result.
            // Its return value just names the network, matching the success code set in onLoaded.
            AdopPrebid.initialize(mInterstitial.getCurrentActivity(), new PrebidInitializeListener() {
                @Override
                public void onInitSuccess() {
                    LogUtil.write_Log("Pause Network", "onInitSuccess");
                    loadPrebidInterstitial();

                }
                @Override
                public void onInitFailed(String error) {
                    LogUtil.write_Log("Pause Network", "onInitFailed : " + error);
                    mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());

                }
            });

        } catch(Exception ex) {
            // Any exception thrown while setting up is reported to the host as TYPE_FAIL.
            LogUtil.write_Log("Pause Network", "loadInterstitial error : " + ex.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
        }

        return "Pause Network";
    }
    private void loadPrebidInterstitial()
    {
        mPrebidInterstitial = new PrebidInterstitial(mInterstitial.getCurrentActivity(), adEntry.getAdcode());
        mPrebidInterstitial.setInterstitialListener(new InterstitialPrebidListener() {
            @Override
            public void onLoaded() {
                LogUtil.write_Log("Pause Network", "onLoaded");
                mInterstitial.nSuccesCode = "Pause Network";
                mInterstitial.loadAd();
            }
            @Override
            public void onFailed(String error) {
                LogUtil.write_Log("Pause Network", "onFailed : " + error);
                // Only the exact text "SDK internal error" counts as no-fill; any other message,
                // or null, is TYPE_FAIL.
                if ("SDK internal error".equals(error)) {
                    mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
                } else {
                    mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
                }
            }
            @Override
            public void onDisplay() {
                LogUtil.write_Log("Pause Network", "onDisplay");
                // The host's showAd is driven by this display callback, not by Show.
                mInterstitial.showAd();
            }
            @Override
            public void onClosed() {
                LogUtil.write_Log("Pause Network", "onClosed");
                mInterstitial.loadClose();

            }
            @Override
            public void onClicked() {
                // Clicks are logged only; the host is not told.
                LogUtil.write_Log("Pause Network", "onClicked");
            }
        });
        mPrebidInterstitial.load();
    }

    public void Show() {
        // Before initialization succeeds no PrebidInterstitial exists, so Show does nothing.
        if (mPrebidInterstitial != null) {
            mPrebidInterstitial.show();
        }
    }
}
