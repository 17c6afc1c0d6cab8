/*
 * Connects the Flutter engine's plugin and activity callbacks to one FlutterCommon. Its channel is
 * opened as soon as the engine attaches, and its activity follows each attach, detach and
 * reattach.
 */
package ad.helper.openbidding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * The Flutter engine's start: creates FlutterCommon with the engine's binding and hands it the
 * activity while one is attached.
 */
public class OpenBiddingPlugin implements FlutterPlugin, ActivityAware {

    private FlutterCommon mFlutterCommon;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        mFlutterCommon = new FlutterCommon(binding);
        // Runs right after construction, so the channel answers Dart before any activity is
        // attached.
        mFlutterCommon.initChannel();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        mFlutterCommon.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared while the activity is recreated, and set again when it reattaches.
        mFlutterCommon.setActivity(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        mFlutterCommon.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        mFlutterCommon.setActivity(null);
    }
}
