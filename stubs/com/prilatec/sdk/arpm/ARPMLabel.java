// Stand-in for the mediation core's label type of mArpmLabel: it only logs.
package com.prilatec.sdk.arpm;

import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.adview.BaseAdView;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.interstitial.BaseInterstitial;
import com.prilatec.sdk.reward.BaseReward;

public class ARPMLabel {

    public void labelInReward(ARPMEntry entry, BaseReward reward, String id) {
        LogUtil.write_Log("ARPMLabel", "labelInReward : " + id);
    }

    public void labelInInterstitial(ARPMEntry entry, BaseInterstitial interstitial, String id) {
        LogUtil.write_Log("ARPMLabel", "labelInInterstitial : " + id);
    }

    public void labelInBanner(ARPMEntry entry, BaseAdView adView, String id) {
        LogUtil.write_Log("ARPMLabel", "labelInBanner : " + id);
    }
}
