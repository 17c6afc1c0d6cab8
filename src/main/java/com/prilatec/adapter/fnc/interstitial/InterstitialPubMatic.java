/*
 * Loads an interstitial through the PubMatic OpenWrap SDK and passes its results to the host
 * BaseInterstitial. loadInterstitial splits the entry's ad code into store URL, publisher id, app
 * id and zone id, and sets SDK-wide application info, COPPA and debug logging. It then builds a
 * POBInterstitial and loads it with the two listener fields attached. A received ad sets the
 * host's success code and calls loadAd; Show later displays it, tells the host and applies the
 * label. One fixed string serves as log tag, success code and return value.
 */
package com.prilatec.adapter.fnc.interstitial;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.prilatec.sdk.interstitial.BaseInterstitial;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import java.net.MalformedURLException;
import java.net.URL;

public class InterstitialPubMatic {
    private BaseInterstitial mInterstitial;
    private POBInterstitial mInterstitialPubmatic;
    private AdEntry adEntry = null;
    private AdOption adOpt = null;
    private ARPMEntry mLabelEntry;
    private String PUBLISHER_ID=null, APP_ID=null, ZONE_ID=null, STORE_URL=null;

    public String loadInterstitial(BaseInterstitial pInterstitial, AdEntry pAdEntry, AdOption pAdOption, ARPMEntry pLabelEntry) {

        try {
            mInterstitial = pInterstitial;
            adOpt = pAdOption;
            adEntry = pAdEntry;
            mLabelEntry = pLabelEntry;
            // ad code format: storeUrl|publisherId|appId|zoneId
            String[] subStrings = adEntry.getAdcode().split("\\|");
            // Only an exact four-part code sets the fields. split drops trailing empty parts, so
            // "url|pub|12|" yields three parts and nothing is set. On a first call APP_ID then
            // stays null, Integer.parseInt below throws, and the load ends in TYPE_FAIL.
            if(subStrings.length == 4){
                STORE_URL = subStrings[0];
                PUBLISHER_ID = subStrings[1];
                APP_ID = subStrings[2];
                ZONE_ID = subStrings[3];
            }

            if (Common.isDEBUG()){
                OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Debug);
            }


            POBApplicationInfo obj = new POBApplicationInfo();
            // A bad store URL is only printed; loading goes on with no store URL in the
            // application info.
            try {
                obj.setStoreURL(new URL(STORE_URL));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            OpenWrapSDK.setApplicationInfo(obj);
            // COPPA is set both ways on every load because it is global SDK state that would
            // otherwise keep the value from an earlier call.
            if (adOpt.isChildDirected()) {
                OpenWrapSDK.setCoppa(true);
            } else {
                OpenWrapSDK.setCoppa(false);
            }
            // APP_ID must be decimal digits; otherwise parseInt throws NumberFormatException and
            // the catch reports TYPE_FAIL.
            mInterstitialPubmatic = new POBInterstitial(mInterstitial.getContext(),
                    PUBLISHER_ID, Integer.parseInt(APP_ID), ZONE_ID);

            mInterstitialPubmatic.setListener(pobInterstitialListener);
            mInterstitialPubmatic.setVideoListener(videoListener);
            mInterstitialPubmatic.loadAd();
        } catch (Exception e) {
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "Exception loadAdview : " + e.getMessage());
            mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());

        }

        return "ec4a2c71-58c8-11ed-a117-026864a21938";
    }

    private POBInterstitial.POBInterstitialListener pobInterstitialListener = new POBInterstitial.POBInterstitialListener() {
        @Override
        public void onAdReceived(POBInterstitial pobInterstitial) {
            super.onAdReceived(pobInterstitial);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdReceived");
            // Keep the instance handed to the callback, which Show checks and displays.
            mInterstitialPubmatic = pobInterstitial;
            mInterstitial.nSuccesCode = "ec4a2c71-58c8-11ed-a117-026864a21938";
            mInterstitial.loadAd();


        }

        @Override
        public void onAdFailedToLoad(POBInterstitial pobInterstitial, POBError pobError) {
            super.onAdFailedToLoad(pobInterstitial, pobError);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdFailedToLoad : " + pobError.toString());
            // Only NO_ADS_AVAILABLE is reported as no-fill; every other code is TYPE_FAIL.
            if (pobError.getErrorCode() == POBError.NO_ADS_AVAILABLE) {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName());
            } else {
                mInterstitial.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName());
            }

        }

        @Override
        public void onAdFailedToShow(POBInterstitial pobInterstitial, POBError adShowError) {
            // A failed show is only logged; the host gets no failure or close call.
            super.onAdFailedToShow(pobInterstitial, adShowError);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdFailedToShow");

        }

        @Override
        public void onAppLeaving(POBInterstitial pobInterstitial) {
            super.onAppLeaving(pobInterstitial);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAppLeaving");

        }

        @Override
        public void onAdOpened(POBInterstitial pobInterstitial) {
            super.onAdOpened(pobInterstitial);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdOpened");

        }

        @Override
        public void onAdClosed(POBInterstitial pobInterstitial) {
            super.onAdClosed(pobInterstitial);
            // Closing is the only post-display event passed on to the host.
            mInterstitial.loadClose();
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdClosed");

        }

        @Override
        public void onAdClicked(POBInterstitial pobInterstitial) {
            super.onAdClicked(pobInterstitial);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdClicked");

        }

        @Override
        public void onAdExpired(POBInterstitial pobInterstitial) {
            super.onAdExpired(pobInterstitial);
            // Expiry is only logged; Show's isReady check decides whether anything is displayed.
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onAdExpired");

        }
    };

    private POBInterstitial.POBVideoListener videoListener = new POBInterstitial.POBVideoListener() {
        @Override
        public void onVideoPlaybackCompleted(POBInterstitial pobInterstitial) {
            super.onVideoPlaybackCompleted(pobInterstitial);
            FNCLog.write("ec4a2c71-58c8-11ed-a117-026864a21938", "onVideoPlaybackCompleted");
        }
    };

    public void Show() {
        // Show does nothing unless loading produced an interstitial and the SDK reports it ready.
        // showAd and the label follow the show call directly rather than waiting for onAdOpened.
        if (mInterstitialPubmatic != null && mInterstitialPubmatic.isReady()) {
            mInterstitialPubmatic.show();
            mInterstitial.showAd();
            mInterstitial.mArpmLabel.labelInInterstitial(mLabelEntry, mInterstitial, "ec4a2c71-58c8-11ed-a117-026864a21938");

        }
    }
}
