// Stand-in for PubMatic OpenWrap's POBAdSize.
package com.pubmatic.sdk.common;

public class POBAdSize {

    /**
     * Only three of the real class's preset sizes exist here.
     */
    public static final POBAdSize BANNER_SIZE_320x50 = new POBAdSize(320, 50);
    public static final POBAdSize BANNER_SIZE_320x100 = new POBAdSize(320, 100);
    public static final POBAdSize BANNER_SIZE_300x250 = new POBAdSize(300, 250);

    private final int mWidth;
    private final int mHeight;

    private POBAdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getAdWidth() {
        return mWidth;
    }

    public int getAdHeight() {
        return mHeight;
    }
}
