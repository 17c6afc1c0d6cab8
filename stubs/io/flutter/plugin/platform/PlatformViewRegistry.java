// Stand-in for the Flutter engine's PlatformViewRegistry: keeps each factory, and creates a view as the engine does for a widget.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> mFactories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return mFactories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformView createView(String viewTypeId, Context context, int viewId, Object args) {
        return mFactories.get(viewTypeId).create(context, viewId, args);
    }
}
