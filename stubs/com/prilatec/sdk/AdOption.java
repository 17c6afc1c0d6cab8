// Stand-in for the mediation core's AdOption: the user options that a load passes to the adapter.
package com.prilatec.sdk;

public class AdOption {

    private String mUserId;
    private String mCUID;
    private boolean mChildDirected = false;
    private boolean mDirect = false;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setCUID(String cuid) {
        mCUID = cuid;
    }

    public boolean isChildDirected() {
        return mChildDirected;
    }

    public void setChildDirected(boolean childDirected) {
        mChildDirected = childDirected;
    }

    public boolean isDirect() {
        return mDirect;
    }
}
