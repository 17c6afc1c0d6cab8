/*
 * Loads a PubMatic OpenWrap banner into a BaseAdView. loadAdView parses four ids from the entry's
 * adcode, applies app-wide OpenWrap settings (store URL, COPPA, debug logging), picks a banner
 * size and starts the load. The banner listener then adds the banner to the host view on success,
 * applies the label, and reports clicks and failures. Any exception during setup, such as a
 * non-numeric app id, is reported as a TYPE_FAIL load failure.
 */
package com.prilatec.adapter.fnc.adview;

import android.view.View;

import com.prilatec.adapter.fnc.FNCLog;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.Common;
import com.prilatec.sdk.adview.BaseAdView;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.defined.ADS;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.net.MalformedURLException;
import java.net.URL;

public class AdViewPubMatic {

    private static final String ADS_VERSION = "ec4a2c71-58c8-11ed-a117-026864a21938";

    private String PUBLISHER_ID = null;
    private String APP_ID = null;
    private String ZONE_ID = null;
    private String STORE_URL = null;

    private POBBannerView mAdViewPubmatic;
    private BaseAdView mAdview;
    private AdEntry adEntry = null;
    private ARPMEntry mLabelEntry;


    public View loadAdView(BaseAdView mainAdView, AdEntry entry, ARPMEntry mLabelEntry) {

        try {
            mAdview = mainAdView;
            this.adEntry = entry;
            this.mLabelEntry = mLabelEntry;

            // adcode 형식: STORE_URL|PUBLISHER_ID|APP_ID|ZONE_ID
            String[] idArray = adEntry.getAdcode().split("\\|");

            // The pipe is escaped because split takes a regex; for example, "u|p|123|z" yields
            // four parts. With any other count, the id fields keep their earlier values, which are
            // null on a new instance.
            if (idArray.length == 4) {

                STORE_URL = idArray[0];
                PUBLISHER_ID = idArray[1];
                APP_ID = idArray[2];
                ZONE_ID = idArray[3];
            }

            if (Common.isDEBUG()) {
                OpenWrapSDK.setLogLevel(OpenWrapSDK.LogLevel.Debug);
            }

            POBApplicationInfo appInfo = new POBApplicationInfo();
            // A malformed store URL is only printed, and loading goes on with application info
            // that has no store URL.
            try {
                appInfo.setStoreURL(new URL(STORE_URL));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            OpenWrapSDK.setApplicationInfo(appInfo);

            // OpenWrapSDK settings are static, so COPPA is set explicitly both ways to clear a
            // value left by an earlier child-directed load.
            if (mAdview.adOpt.isChildDirected()) {
                OpenWrapSDK.setCoppa(true);
            } else {
                OpenWrapSDK.setCoppa(false);
            }

            // Sizes other than "300x250" and "320x100" fall back to 320x50.
            POBAdSize adsSize = POBAdSize.BANNER_SIZE_320x50;
            if (adEntry.getbSize().equals("300x250"))
                adsSize = POBAdSize.BANNER_SIZE_300x250;
            else if (adEntry.getbSize().equals("320x100"))
                adsSize = POBAdSize.BANNER_SIZE_320x100;

            mAdViewPubmatic = new POBBannerView(mAdview.getCurrentContext());
            // parseInt throws for a null or non-numeric APP_ID, and the outer catch reports that
            // as a failure.
            mAdViewPubmatic.init(PUBLISHER_ID,Integer.parseInt(APP_ID),ZONE_ID,adsSize);
            mAdViewPubmatic.setListener(bannerListener);
            mAdViewPubmatic.loadAd();
        } catch (Exception e) {
            FNCLog.write(ADS_VERSION, "Exception loadAdView : "+e.getMessage());
            e.printStackTrace();
            mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        // Returns the host view, not the PubMatic banner, even after a failure. The banner is
        // added into the host later by onAdReceived.
        return mAdview;
    }

    public void onDestroy() {
        if(mAdViewPubmatic != null) {
            mAdViewPubmatic.destroy();
        }
    }

    /**
     * A field initializer, so the listener exists before loadAdView attaches it.
     */
    private POBBannerView.POBBannerViewListener bannerListener = new POBBannerView.POBBannerViewListener() {
        @Override
        public void onAdReceived(POBBannerView bannerView) {
            super.onAdReceived(bannerView);
            FNCLog.write(ADS_VERSION, "onAdReceived");
            // The banner joins the host only after an ad is received; success is then reported and
            // the label applied.
            mAdview.addView(mAdview.setPlaceCenter(mAdViewPubmatic, adEntry));
            mAdview.loadSuccess(adEntry);
            mAdview.mArpmLabel.labelInBanner(mLabelEntry, mAdview, ADS_VERSION);
        }

        @Override
        public void onAdFailed(POBBannerView bannerView, POBError error) {
            super.onAdFailed(bannerView, error);
            FNCLog.write(ADS_VERSION, "onAdFailed error : "+error.toString());

            // Only NO_ADS_AVAILABLE is reported as no fill; all other codes count as failures.
            if(error.getErrorCode() == POBError.NO_ADS_AVAILABLE)
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_NOFILL.getName(), adEntry);
            else
                mAdview.loadFailed(ADS.LOGTYPE.TYPE_FAIL.getName(), adEntry);
        }

        // Leaving the app, opening and closing only log; of these events, only clicks reach the
        // host.
        @Override
        public void onAppLeaving(POBBannerView bannerView) {
            super.onAppLeaving(bannerView);
            FNCLog.write(ADS_VERSION, "onAppLeaving");
        }

        @Override
        public void onAdOpened(POBBannerView bannerView) {
            super.onAdOpened(bannerView);
            FNCLog.write(ADS_VERSION, "onAdOpened");
        }

        @Override
        public void onAdClosed(POBBannerView bannerView) {
            super.onAdClosed(bannerView);
            FNCLog.write(ADS_VERSION, "onAdClosed");
        }

        @Override
        public void onAdClicked(POBBannerView bannerView) {
            super.onAdClicked(bannerView);
            FNCLog.write(ADS_VERSION, "onAdClicked");
            mAdview.loadClicked(adEntry);
        }
    };
}
