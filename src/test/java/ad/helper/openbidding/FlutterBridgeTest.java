/*
 * Starts the plugin the way the engine does, with a messenger and view registry built in the test,
 * and drives it through the channel names Dart uses. Each test asks the common channel for a
 * per-ad channel name, then calls that channel. It idles the main looper so queued work runs, and
 * checks the replies and the messages sent back to Dart in arrival order.
 */
package ad.helper.openbidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.prilatec.sdk.Common;
import com.prilatec.sdk.adview.BaseAdView;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The Flutter bridge as the engine starts it and Dart calls it. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {

    /**
     * Every test starts on this channel; the per-ad channel names are known only from its replies.
     */
    private static final String COMMON = "com.bidmad.sdk.common/Flutter";

    /**
     * call returns the reply, or "notImplemented" or "error <code>" for those outcomes; toDart
     * keeps each message sent to Dart as "<channel> <method> <argument>".
     */
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry registry = new PlatformViewRegistry();
    private final OpenBiddingPlugin plugin = new OpenBiddingPlugin();
    private Activity activity;

    @Before
    public void setUp() {
        // A fully set-up activity, so the banner has a content view to join.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger, registry));
        // The engine is attached before the activity, the order Flutter uses.
        plugin.onAttachedToActivity(() -> activity);
    }

    private static Map<String, Object> adInfo(String adapter, String adcode) {
        // Builds the adInfo JSON with the adapter package prefix, a fixed pubid, size and uuid,
        // and an empty region.
        return Map.of("adInfo", "{\"adapter\":\"com.prilatec.adapter.fnc." + adapter + "\",\"adcode\":\"" + adcode
                + "\",\"pubid\":\"slot\",\"bSize\":\"320x50\",\"region\":\"\",\"uuid\":\"u\"}");
    }

    private List<String> loadAndShow(String initMethod, String adapter) {
        String channel = (String) messenger.call(COMMON, initMethod, null);
        messenger.call(channel, "setAdInfo", adInfo(adapter, "unit"));
        messenger.call(channel, "load", null);
        // Runs the posted load callbacks so that isLoaded can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, messenger.call(channel, "isLoaded", null));
        messenger.call(channel, "show", null);
        assertEquals("notImplemented", messenger.call(channel, "destroy", null));
        // Strips the channel name and keeps only the method, so "<channel> onLoadAd null" becomes
        // "onLoadAd".
        return messenger.toDart.stream().map(m -> m.replace(channel + " ", "").split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void pluginStartAnswersTheCommonChannel() {
        assertEquals(activity.toString(), messenger.call(COMMON, "getActivity", null));
        assertEquals("notImplemented", messenger.call(COMMON, "unknown", null));
        plugin.onDetachedFromActivity();
        // Without an activity the same call replies with an error.
        assertEquals("error s1", messenger.call(COMMON, "getActivity", null));
    }

    @Test
    public void setDebuggingAndInitializeSdk() {
        assertNull(messenger.call(COMMON, "setDebugging", Map.of("isDebug", true)));
        assertTrue(Common.isDEBUG());
        assertNull(messenger.call(COMMON, "initializeSdk", null));
        // The call logs the activity it was given under the tag "Common".
        assertEquals("initializeSdk : " + activity, ShadowLog.getLogsForTag("Common").get(0).msg);
        messenger.call(COMMON, "setDebugging", Map.of("isDebug", false));
        assertFalse(Common.isDEBUG());
    }

    @Test
    public void gdprSettingsAreKeptWhileAnActivityIsSet() {
        assertNull(messenger.call(COMMON, "setUseArea", true));
        // The flag is stored in the shared preferences file "com.prilatec.sdk.consent" as
        // "useArea".
        assertTrue(activity.getSharedPreferences("com.prilatec.sdk.consent", 0).getBoolean("useArea", false));
        // Reads -1 before any choice; true and false then read 1 and 0.
        assertEquals(-1, messenger.call(COMMON, "getGDPRSetting", null));
        assertNull(messenger.call(COMMON, "setGDPRSetting", true));
        assertEquals(1, messenger.call(COMMON, "getGDPRSetting", null));
        messenger.call(COMMON, "setGDPRSetting", false);
        assertEquals(0, messenger.call(COMMON, "getGDPRSetting", null));
        plugin.onDetachedFromActivity();
        // Once the activity is gone the reply is -2.
        assertEquals(-2, messenger.call(COMMON, "getGDPRSetting", null));
    }

    @Test
    public void bannerChannelLoadsABannerAtTheBottom() {
        String channel = (String) messenger.call(COMMON, "initBannerChannel", null);
        messenger.call(channel, "setAdInfo", adInfo("adview.AdViewPrebid", "unit"));
        messenger.call(channel, "load", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(channel + " onLoadAd null"), messenger.toDart);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is taken as the last view added to the activity's content.
        BaseAdView banner = (BaseAdView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void bannerWidgetLoadsItsView() {
        assertNull(messenger.call(COMMON, "initBannerWidget", null));
        BaseAdView view = (BaseAdView) registry.createView("BidmadBannerWidget", activity, 7,
                adInfo("adview.AdViewPubMatic", "https://ad.test|156276|1165|noads")).getView();
        shadowOf(Looper.getMainLooper()).idle();
        // A "noads" code yields nofill on the channel named after view id 7, and no child view is
        // added.
        assertEquals(List.of("BidmadBannerWidget/7 onFailedAd nofill"), messenger.toDart);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void interstitialChannelLoadsAndShows() {
        assertEquals(List.of("onLoadAd", "onShowAd", "onCloseAd"), loadAndShow("initInterstitialChannel", "interstitial.InterstitialPrebid"));
    }

    @Test
    public void rewardChannelLoadsAndShows() {
        // The reward reports its events in this order, with onShowAd after onCloseAd.
        assertEquals(List.of("onLoadAd", "onOpenAd", "onCompleteAd", "onCloseAd", "onShowAd"), loadAndShow("initRewardChannel", "reward.RewardPangle"));
    }

    @Test
    public void googleConsentChannelAnswers() {
        String channel = (String) messenger.call(COMMON, "initGDPRforGoogle", null);
        assertEquals("com.bidmad.sdk.GoogleGDPR/Flutter", channel);
        // The consent channel has a fixed name and answers showForm as not implemented.
        assertEquals("notImplemented", messenger.call(channel, "showForm", null));
    }
}
