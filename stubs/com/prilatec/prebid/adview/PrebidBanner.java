// Stand-in for the maker's Prebid wrapper: a FrameLayout holding Prebid's BannerView. The unit "noads"
// gets no fill ("SDK internal error"); any other unit is filled on the main looper.
package com.prilatec.prebid.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.prebid.mobile.api.rendering.BannerView;

public class PrebidBanner extends FrameLayout {

    private final String mAdUnit;
    private BaseAdListener mListener;
    private int mSize = 1;

    public PrebidBanner(Activity activity, String adUnit) {
        super(activity);
        mAdUnit = adUnit;
    }

    public void setBannerListener(BaseAdListener listener) {
        mListener = listener;
    }

    /** 1: 320x50, 2: 300x250. */
    public void setSize(int size) {
        mSize = size;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("noads".equals(mAdUnit)) {
                mListener.onFailed("SDK internal error");
                return;
            }
            BannerView bannerView = new BannerView(getContext(), mAdUnit);
            bannerView.setMinimumWidth(mSize == 1 ? 320 : 300);
            bannerView.setMinimumHeight(mSize == 1 ? 50 : 250);
            addView(bannerView);
            mListener.onLoaded(bannerView);
            mListener.onDisplay();
        });
    }

    public void onDestroy() {
        removeAllViews();
    }
}
