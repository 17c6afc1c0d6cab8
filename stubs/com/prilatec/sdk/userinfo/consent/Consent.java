// Stand-in for the mediation core's Consent: keeps the area and the GDPR choice in SharedPreferences.
package com.prilatec.sdk.userinfo.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class Consent {

    private final SharedPreferences mPrefs;

    public Consent(Context context) {
        mPrefs = context.getSharedPreferences("com.prilatec.sdk.consent", Context.MODE_PRIVATE);
    }

    public Consent(Context context, boolean isEU) {
        this(context);
        mPrefs.edit().putBoolean("useArea", isEU).apply();
    }

    public void setGdprConsent(boolean isOK) {
        mPrefs.edit().putBoolean("gdprConsent", isOK).apply();
    }

    /** 1 or 0 for a stored choice, -1 for none. */
    public int getGdprConsentForOtherPlatform() {
        if (!mPrefs.contains("gdprConsent")) {
            return -1;
        }
        return mPrefs.getBoolean("gdprConsent", false) ? 1 : 0;
    }
}
