// Stand-in for PubMatic OpenWrap's OpenWrapSDK (not served here): keeps the process-wide settings.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {

    public enum LogLevel { Debug }

    private static LogLevel sLogLevel;
    private static POBApplicationInfo sApplicationInfo;
    private static boolean sCoppa = false;

    /**
     * Unlike the OpenWrap SDK, this stub only stores the level and logs nothing.
     */
    public static void setLogLevel(LogLevel logLevel) {
        sLogLevel = logLevel;
    }

    public static void setApplicationInfo(POBApplicationInfo applicationInfo) {
        sApplicationInfo = applicationInfo;
    }

    public static void setCoppa(boolean coppa) {
        sCoppa = coppa;
    }
}
