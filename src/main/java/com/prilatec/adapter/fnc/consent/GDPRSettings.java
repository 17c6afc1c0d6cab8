package com.prilatec.adapter.fnc.consent;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.prilatec.sdk.userinfo.consent.Consent;

/**
 * Applies the GDPR choice that Consent keeps (1 consent, 0 none, -1 not chosen) to a network's
 * settings.
 */
public class GDPRSettings {

    private Context mContext;

    public GDPRSettings(Context context) {
        mContext = context;
    }

    public TTAdConfig.Builder setPangleAds(TTAdConfig.Builder builder) {
        return builder.setGDPR(new Consent(mContext).getGdprConsentForOtherPlatform());
    }
}
