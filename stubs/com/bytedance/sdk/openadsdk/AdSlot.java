// Stand-in for Pangle's AdSlot: the request for one code id.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String mCodeId;

    private AdSlot(String codeId) {
        mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {

        private String mCodeId;
        private String mUserID;
        private String mMediaExtra;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            mUserID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            mMediaExtra = mediaExtra;
            return this;
        }

        /**
         * Drops the user id and media extra, which Pangle's AdSlot keeps.
         */
        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
