/*
 * Holds a fixed log tag and the version string that getSDKVersion reports.
 */
package ad.helper.openbidding;

public class Constant {
    public static final String LOG_NAME = "AdmobOpenBiddingHeler";

    private static final String API_VERSION = "2.9.0.0-obh";

    public static String getSDKVersion() {
        return API_VERSION;
    }
}
