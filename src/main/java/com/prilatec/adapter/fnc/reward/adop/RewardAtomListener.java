package com.prilatec.adapter.fnc.reward.adop;

import com.prilatec.adapter.fnc.reward.atom.RewardAdopListener;

/**
 * The same events as RewardAdopListener, under the name that RewardAtom uses.
 */
public interface RewardAtomListener extends RewardAdopListener {
}
