// Stand-in for AdColony's AdColonyAppOptions.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {

    /**
     * Only stored here; AdColony's class also has getters, such as getUserID.
     */
    private boolean mKeepScreenOn = false;
    private String mUserID;
    private final Map<String, Boolean> mPrivacyFrameworks = new HashMap<>();

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        mKeepScreenOn = keepScreenOn;
        return this;
    }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        mPrivacyFrameworks.put(framework, required);
        return this;
    }

    public AdColonyAppOptions setUserID(String userID) {
        mUserID = userID;
        return this;
    }
}
