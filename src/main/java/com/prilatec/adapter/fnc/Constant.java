/*
 * Holds the adapter's shared constants; getSDKVersion returns API_VERSION, which has "-adapter"
 * appended to it.
 */
package com.prilatec.adapter.fnc;

public class Constant {

    public static final String LOG_NAME = "BidmadFNCAdaptor";
    public static final int TIMER_REQUEST = 5000;
    public static final String FNC_NETWORK = "FNCNetworkConnect";

    private static final String API_VERSION = "2.9.0.0"+"-adapter";
    public static String getSDKVersion() { return API_VERSION; }

}
