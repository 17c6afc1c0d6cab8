// Stand-in for the mediation core's DeviceInfo: the country of the context's locale.
package com.prilatec.sdk.userinfo;

import android.content.Context;

public class DeviceInfo {

    private final Context mContext;

    public DeviceInfo(Context context) {
        mContext = context;
    }

    public String getCountry() {
        return mContext.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
