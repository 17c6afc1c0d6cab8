/*
 * Runs each ad network adapter through BaseReward, BaseInterstitial or BaseAdView, with ad info
 * built as JSON, and idles the main looper after each load. One dynamic proxy records every
 * listener call. Tests then compare the recorded event names, in order, with the sequence each
 * adapter should produce for load, show, click, skip, close and failure.
 */
package com.prilatec.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prilatec.adapter.fnc.reward.RewardPangle;
import com.prilatec.adapter.fnc.reward.RewardPubMatic;
import com.prilatec.sdk.AdEntry;
import com.prilatec.sdk.AdOption;
import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.adview.BaseAdView;
import com.prilatec.sdk.arpm.model.ARPMEntry;
import com.prilatec.sdk.interstitial.BaseInterstitial;
import com.prilatec.sdk.interstitial.InterstitialListener;
import com.prilatec.sdk.reward.BaseReward;
import com.prilatec.sdk.reward.RewardListener;
import com.pubmatic.sdk.rewardedad.POBRewardedAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each adapter as the core runs it: created from the ad info, loaded, then shown. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Registered in setUp as a one-second clip, so the video tests can play it to the end.
     */
    private static final String VIDEO = "http://ads.test/video.mp4";
    /**
     * Adcode prefix; tests append a suffix such as "zone" or "noads", or use it bare.
     */
    private static final String PUBMATIC = "https://play.google.com/store/apps/details?id=ad.test|156276|1165|";

    /**
     * Event names in call order; a failure is stored as "onFailedAd" plus its first argument.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The first argument of each call, or null for calls without arguments.
     */
    private final List<Object> codes = new ArrayList<>();
    /**
     * Runs inside onOpenAd; a test replaces it to act while an ad is open.
     */
    private Runnable whileOpen = () -> { };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MediaInfo(1000, 0) gives the clip a 1000 ms duration and no preparation delay, so
        // prepare completes on the next looper run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A listener of the core that records each event with the failure type, and each code. */
    private <T> T recorder(Class<T> type) {
        // One handler serves any listener interface, so the reward, interstitial and banner tests
        // share the same lists.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            events.add(method.getName().equals("onFailedAd") ? "onFailedAd " + args[0] : method.getName());
            codes.add(args == null ? null : args[0]);
            // Runs before returning, so events caused in whileOpen are recorded between onOpenAd
            // and the next event.
            if (method.getName().equals("onOpenAd")) {
                whileOpen.run();
            }
            return null;
        }));
    }

    private static String info(String adapter, String adcode, String pubid, String region) {
        // The uuid is the adapter string, so each adapter gets its own uuid.
        return "{\"adapter\":\"com.prilatec.adapter." + adapter + "\",\"adcode\":\"" + adcode + "\",\"pubid\":\"" + pubid
                + "\",\"bSize\":\"320x50\",\"region\":\"" + region + "\",\"uuid\":\"" + adapter + "\"}";
    }

    /**
     * Creates, listens, configures and loads in that order, so the load events are recorded.
     */
    private BaseReward reward(String adapter, String adcode, String pubid, String region) {
        BaseReward reward = new BaseReward(activity);
        reward.setRewardListener(recorder(RewardListener.class));
        reward.setAdInfo(info(adapter, adcode, pubid, region));
        reward.load();
        // Lets the adapter's load finish before the reward is returned to be shown.
        shadowOf(Looper.getMainLooper()).idle();
        return reward;
    }

    private BaseInterstitial interstitial(String adapter, String adcode) {
        BaseInterstitial interstitial = new BaseInterstitial(activity);
        interstitial.setInterstitialListener(recorder(InterstitialListener.class));
        interstitial.setAdInfo(info(adapter, adcode, "", ""));
        interstitial.load();
        shadowOf(Looper.getMainLooper()).idle();
        return interstitial;
    }

    private BaseAdView adView(String adapter, String adcode) {
        BaseAdView adView = new BaseAdView(activity);
        adView.setAdViewListener(recorder(AdViewListener.class));
        adView.setAdInfo(info(adapter, adcode, "", ""));
        adView.load();
        shadowOf(Looper.getMainLooper()).idle();
        return adView;
    }

    @Test
    public void rewardAdColonyLoadsAndShows() {
        reward("fc.reward.RewardAdColony", "app", "zone", "").show();
        // This order, with onShowAd last, is shared by RewardAdColony, RewardPangle and
        // RewardPubMatic.
        assertEquals(List.of("onLoadAd", "onOpenAd", "onCompleteAd", "onCloseAd", "onShowAd"), events);
    }

    @Test
    public void rewardPangleLoadsAndShows() {
        reward("fnc.reward.RewardPangle", "app", "slot", "").show();
        assertEquals(List.of("onLoadAd", "onOpenAd", "onCompleteAd", "onCloseAd", "onShowAd"), events);
    }

    @Test
    public void rewardPubMaticLoadsAndShows() {
        reward("fnc.reward.RewardPubMatic", PUBMATIC + "zone", "", "").show();
        assertEquals(List.of("onLoadAd", "onOpenAd", "onCompleteAd", "onCloseAd", "onShowAd"), events);
    }

    @Test
    public void rewardPrebidLoadsAndShows() {
        reward("fnc.reward.RewardPrebid", "unit", "", "").show();
        assertEquals(List.of("onLoadAd", "onShowAd", "onOpenAd", "onCompleteAd", "onCloseAd"), events);
        // All five events carry the same code, so codes holds five equal entries.
        assertEquals(Collections.nCopies(5, "Pause Network"), codes);
    }

    @Test
    public void rewardAdopAndAtomPlayTheVideoThrough() {
        for (String adapter : List.of("fnc.reward.RewardAdop", "fnc.reward.RewardAtom")) {
            // Cleared for each adapter so the two runs are compared separately.
            events.clear();
            reward(adapter, VIDEO, "", "").show();
            // The video is shown in a Dialog; its first content child is the surface whose click
            // is reported.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
            // Two seconds outlast the one-second clip, so completion fires; it dismisses the
            // dialog, which reports close without a skip.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(adapter, List.of("onLoadAd", "onOpenAd", "onShowAd", "onClickAd", "onCompleteAd", "onCloseAd"), events);
        }
    }

    @Test
    public void interstitialPubMaticLoadsAndShows() {
        interstitial("fnc.interstitial.InterstitialPubMatic", PUBMATIC + "zone").show();
        // For this interstitial, onCloseAd is recorded before onShowAd.
        assertEquals(List.of("onLoadAd", "onCloseAd", "onShowAd"), events);
    }

    @Test
    public void interstitialPrebidLoadsAndShows() {
        interstitial("fnc.interstitial.InterstitialPrebid", "unit").show();
        // InterstitialPrebid reports onShowAd before onCloseAd, the reverse of
        // InterstitialPubMatic.
        assertEquals(List.of("onLoadAd", "onShowAd", "onCloseAd"), events);
    }

    @Test
    public void adViewsLoadTheirBanner() {
        for (String adapter : List.of("fnc.adview.AdViewPubMatic", "fnc.adview.AdViewPrebid")) {
            events.clear();
            BaseAdView adView = adView(adapter, PUBMATIC + "zone");
            assertEquals(adapter, List.of("onLoadAd"), events);
            // Each loaded banner leaves exactly one child view in its BaseAdView.
            assertEquals(adapter, 1, adView.getChildCount());
        }
    }

    @Test
    public void eachNetworkTellsNoFillFromFailure() {
        String noFill = "onFailedAd nofill";
        String fail = "onFailedAd fail";
        // A "noads" adcode or pubid should give nofill, while an empty field, a malformed code or
        // a missing video gives fail.
        reward("fc.reward.RewardAdColony", "app", "noads", "");
        reward("fnc.reward.RewardPangle", "app", "noads", "");
        reward("fnc.reward.RewardPangle", "app", "", "");
        reward("fnc.reward.RewardPangle", "", "slot", "");
        reward("fnc.reward.RewardPubMatic", PUBMATIC + "noads", "", "");
        reward("fnc.reward.RewardPubMatic", PUBMATIC, "", "");
        reward("fnc.reward.RewardPubMatic", "https://ad.test|156276|app|zone", "", "");
        reward("fnc.reward.RewardPrebid", "noads", "", "");
        reward("fnc.reward.RewardAdop", "noads", "", "");
        reward("fnc.reward.RewardAdop", "http://ads.test/missing.mp4", "", "");
        reward("fnc.reward.RewardAtom", "noads", "", "");
        reward("fnc.reward.RewardAtom", "http://ads.test/missing.mp4", "", "");
        interstitial("fnc.interstitial.InterstitialPubMatic", PUBMATIC + "noads");
        interstitial("fnc.interstitial.InterstitialPubMatic", "https://ad.test|156276|1165");
        interstitial("fnc.interstitial.InterstitialPrebid", "noads");
        adView("fnc.adview.AdViewPubMatic", PUBMATIC + "noads");
        adView("fnc.adview.AdViewPubMatic", "https://ad.test|156276|app|zone");
        adView("fnc.adview.AdViewPrebid", "noads");
        // With no activity, a reward that loads in another test fails; it is the last of the 19
        // expected entries.
        activity = null;
        reward("fnc.reward.RewardPrebid", "unit", "", "");
        // One entry for each load above, in call order: 12 rewards, 3 interstitials, 3 banners,
        // then the load without an activity.
        assertEquals(List.of(noFill, noFill, fail, fail, noFill, fail, fail, noFill, noFill, fail, noFill, fail,
                noFill, fail, noFill, noFill, fail, noFill, fail), events);
    }

    @Test
    public void adopAndAtomLoadOnlyInTheirRegion() {
        for (String adapter : List.of("fnc.reward.RewardAdop", "fnc.reward.RewardAtom")) {
            events.clear();
            reward(adapter, VIDEO, "", "KR");
            reward(adapter, VIDEO, "", "US");
            // Region "KR" fails and "US" loads, for both adapters.
            assertEquals(adapter, List.of("onFailedAd fail", "onLoadAd"), events);
        }
    }

    @Test
    public void adopVideoClosedBeforeTheEndIsSkipped() {
        reward("fnc.reward.RewardAdop", VIDEO, "", "").show();
        // Back dismisses the dialog before the clip ends, so onSkippedAd comes before onCloseAd.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onLoadAd", "onOpenAd", "onShowAd", "onSkippedAd", "onCloseAd"), events);
    }

    @Test
    public void adColonyRefusesALoadWhileAnAdShows() {
        BaseReward showing = reward("fc.reward.RewardAdColony", "app", "zone", "");
        BaseReward next = new BaseReward(activity);
        // Configured but not loaded; whileOpen starts its load once the first ad opens.
        next.setRewardListener(recorder(RewardListener.class));
        next.setAdInfo(info("fc.reward.RewardAdColony", "app", "zone", ""));
        // The second reward loads while the first is open, so its failure lands between onOpenAd
        // and onCompleteAd.
        whileOpen = next::load;
        showing.show();
        assertEquals(List.of("onLoadAd", "onOpenAd", "onFailedAd fail", "onCompleteAd", "onCloseAd", "onShowAd"), events);
    }

    @Test
    public void pubMaticRewardClosedWithoutRewardIsSkipped() throws Exception {
        BaseReward reward = new BaseReward(activity);
        reward.setRewardListener(recorder(RewardListener.class));
        // Loaded through the adapter directly, so the test holds the adapter instance whose
        // private listener it then calls.
        RewardPubMatic adapter = new RewardPubMatic();
        adapter.loadReward(reward, new AdEntry(new JSONObject(info("", PUBMATIC + "zone", "", ""))), new AdOption(), new ARPMEntry());
        shadowOf(Looper.getMainLooper()).idle();
        // Reached by reflection to send the close callback directly.
        Field listener = RewardPubMatic.class.getDeclaredField("pobRewardedAdListener");
        listener.setAccessible(true);
        ((POBRewardedAd.POBRewardedAdListener) listener.get(adapter)).onAdClosed(null);
        // Closing with no reward reported gives a skip then a close, and the reward still reports
        // that it is loaded.
        assertEquals(List.of("onLoadAd", "onSkippedAd", "onCloseAd"), events);
        assertTrue(reward.isLoaded());
    }

    @Test
    public void pangleRewardThatFailsVerificationIsNotCompleted() throws Exception {
        BaseReward reward = new BaseReward(activity);
        reward.setRewardListener(recorder(RewardListener.class));
        RewardPangle adapter = new RewardPangle();
        adapter.loadReward(reward, new AdEntry(new JSONObject(info("", "app", "slot", ""))), new AdOption(), new ARPMEntry());
        shadowOf(Looper.getMainLooper()).idle();
        Field ad = RewardPangle.class.getDeclaredField("mTTRewardVideoAd");
        ad.setAccessible(true);
        // The listener the adapter gave the ad object, read from its private field to send the
        // verification result.
        Field listener = TTRewardVideoAd.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((TTRewardVideoAd.RewardAdInteractionListener) listener.get(ad.get(adapter))).onRewardVerify(false, 0, "", 1, "not verified");
        // Only onLoadAd is recorded: a failed verification adds no completion or any other event.
        assertEquals(List.of("onLoadAd"), events);
    }
}
