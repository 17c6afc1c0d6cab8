// Stand-in for the maker's Prebid wrapper: banner listener.
package com.prilatec.prebid.adview;

import org.prebid.mobile.api.rendering.BannerView;

public interface BaseAdListener {

    void onLoaded(BannerView bannerView);

    void onFailed(String error);

    void onDisplay();

    void onClicked();
}
