// Stand-in for PubMatic OpenWrap's POBBannerView (the ad network is not rebuilt): the ad unit "noads"
// gets no fill (1002); any other unit is filled on the main looper.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;

public class POBBannerView extends FrameLayout {

    private String mAdUnitId;
    private POBBannerViewListener mListener;

    public POBBannerView(Context context) {
        super(context);
    }

    /**
     * Publisher and profile ids are ignored here, unlike the real view.
     */
    public void init(String publisherId, int profileId, String adUnitId, POBAdSize adSize) {
        mAdUnitId = adUnitId;
        setMinimumWidth(adSize.getAdWidth());
        setMinimumHeight(adSize.getAdHeight());
    }

    public void setListener(POBBannerViewListener listener) {
        mListener = listener;
    }

    /**
     * No network request: the unit name alone decides fill, and no ad content is added.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("noads".equals(mAdUnitId)) {
                mListener.onAdFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available"));
            } else {
                mListener.onAdReceived(this);
            }
        });
    }

    public void destroy() {
        mListener = null;
    }

    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) { }

        public void onAdFailed(POBBannerView view, POBError error) { }

        public void onAppLeaving(POBBannerView view) { }

        public void onAdOpened(POBBannerView view) { }

        public void onAdClosed(POBBannerView view) { }

        public void onAdClicked(POBBannerView view) { }
    }
}
