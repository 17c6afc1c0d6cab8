// Stand-in for the maker's Prebid wrapper: initialisation listener.
package com.prilatec.prebid.listener;

public interface PrebidInitializeListener {

    void onInitSuccess();

    void onInitFailed(String error);
}
