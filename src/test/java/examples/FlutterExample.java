/*
 * Drives OpenBiddingPlugin under Robolectric the way the engine and Dart would. It attaches the
 * plugin to an engine binding, then to an activity, and sends method calls by channel name through
 * the messenger. The common channel sets and reads GDPR and returns the name of a reward channel.
 * That channel then takes the ad info, load, isLoaded and show. The main looper is idled after
 * load so that tasks posted there run before isLoaded is read.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import ad.helper.openbidding.OpenBiddingPlugin;

import android.app.Activity;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Does the Flutter engine's and Dart's part: attaches the plugin, then loads and shows one rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class FlutterExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BinaryMessenger messenger = new BinaryMessenger();
        OpenBiddingPlugin plugin = new OpenBiddingPlugin();
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(messenger, new PlatformViewRegistry()));
        // The activity binding is passed as a lambda that returns the Robolectric activity, and it
        // comes after the engine attach, the same order Flutter uses.
        plugin.onAttachedToActivity(() -> activity);

        String common = "com.bidmad.sdk.common/Flutter";
        messenger.call(common, "setGDPRSetting", true);
        System.out.println("getGDPRSetting: " + messenger.call(common, "getGDPRSetting", null));
        // The reply is cast to String and used as the channel name for every later rewarded call,
        // so those calls go to that name and not to the common channel.
        String reward = (String) messenger.call(common, "initRewardChannel", null);
        System.out.println("initRewardChannel: " + reward);

        // The ad info is sent as a JSON string under the key adInfo; it names an adapter class
        // together with its adcode and pubid.
        messenger.call(reward, "setAdInfo", Map.of("adInfo",
                "{\"adapter\":\"com.prilatec.adapter.fnc.reward.RewardPangle\",\"adcode\":\"app\",\"pubid\":\"slot\"}"));
        messenger.call(reward, "load", null);
        // Runs every task waiting on the main looper, so any callback that load posted there has
        // run before isLoaded is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("isLoaded: " + messenger.call(reward, "isLoaded", null));
        messenger.call(reward, "show", null);
    }
}
