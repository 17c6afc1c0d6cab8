package com.prilatec.adapter.fnc.reward.adop;

import android.content.Context;

import com.prilatec.adapter.fnc.reward.atom.RewardedVideoAdop;
import com.prilatec.sdk.AdEntry;

/**
 * The same video ad as RewardedVideoAdop, under the name that RewardAtom uses.
 */
public class RewardedVideoAtom extends RewardedVideoAdop {

    public RewardedVideoAtom(Context context, AdEntry adEntry) {
        super(context, adEntry);
    }

    public void setRewardAtomListener(String uuid, RewardAtomListener listener) {
        setRewardAdopListener(uuid, listener);
    }
}
