// Stand-in for Prebid Mobile's BannerView (not served here): the view that holds a banner for one config id.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Context context, String configId) {
        super(context);
    }
}
