// Stand-in for Pangle's TTAdConfig (not served here).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public static class Builder {

        private String mAppId;
        private boolean mSupportMultiProcess = false;
        private int mGDPR = -1;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            mSupportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setGDPR(int gdpr) {
            mGDPR = gdpr;
            return this;
        }

        /**
         * Drops the multi-process and GDPR settings, which Pangle's TTAdConfig keeps.
         */
        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
