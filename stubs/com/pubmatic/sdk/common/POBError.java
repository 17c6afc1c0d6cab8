// Stand-in for PubMatic OpenWrap's POBError: 1002 is no fill.
package com.pubmatic.sdk.common;

public class POBError {

    /**
     * The real class defines many more error codes.
     */
    public static final int NO_ADS_AVAILABLE = 1002;

    private final int mErrorCode;
    private final String mErrorMessage;

    public POBError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "POBError{" + mErrorCode + ", " + mErrorMessage + "}";
    }
}
