// Stand-in for PubMatic OpenWrap's POBReward: the reward given when a rewarded ad plays through.
package com.pubmatic.sdk.openwrap.core;

public class POBReward {
}
