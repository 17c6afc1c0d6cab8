// Stand-in for the Flutter embedding's FlutterPlugin (the Flutter engine is not served here).
package io.flutter.embedding.engine.plugins;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {

    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Only messenger and view registry; the real binding also gives the application context.
     */
    class FlutterPluginBinding {

        private final BinaryMessenger mMessenger;
        private final PlatformViewRegistry mRegistry;

        public FlutterPluginBinding(BinaryMessenger messenger, PlatformViewRegistry registry) {
            mMessenger = messenger;
            mRegistry = registry;
        }

        public BinaryMessenger getBinaryMessenger() {
            return mMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return mRegistry;
        }
    }
}
