/*
 * Builds one banner view for each widget the Dart side creates, loads it at once, and sends its
 * events on a channel named after the view id.
 */
package ad.helper.openbidding.adview.flutterwidget;

import ad.helper.openbidding.adview.FlutterAdView;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prilatec.sdk.adview.BaseAdView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Creates the banner widget's view: a BaseAdView loaded from the "adInfo" of the creation arguments,
 * whose events go to Dart on the channel "BidmadBannerWidget/" + the view's id.
 */
public class FlutterBannerWidgetFactory extends PlatformViewFactory {

    private Activity mActivity;
    private BinaryMessenger mMessenger;

    public FlutterBannerWidgetFactory(Activity activity, BinaryMessenger messenger) {
        // The standard codec turns Dart's creation arguments into the Map that create reads.
        super(StandardMessageCodec.INSTANCE);
        mActivity = activity;
        mMessenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        BaseAdView adView = new BaseAdView(mActivity);
        // The listener is attached before load so the first event reaches Dart; view id 7 gives
        // the channel "BidmadBannerWidget/7".
        adView.setAdViewListener(new FlutterAdView.AdViewEvents(new MethodChannel(mMessenger, "BidmadBannerWidget/" + viewId)));
        // Args must be a Map whose "adInfo" is a String, or the casts throw.
        adView.setAdInfo((String) ((Map<?, ?>) args).get("adInfo"));
        adView.load();

        return new PlatformView() {
            @Override
            public View getView() {
                return adView;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
