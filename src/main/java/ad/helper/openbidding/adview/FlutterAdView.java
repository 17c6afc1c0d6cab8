package ad.helper.openbidding.adview;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.prilatec.sdk.adview.AdViewListener;
import com.prilatec.sdk.adview.BaseAdView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * One banner on its own channel, shown at the bottom of the activity's content: Dart calls setAdInfo
 * and load, and hears each event of the listener under the listener's method name.
 */
public class FlutterAdView {

    private BaseAdView mAdView;
    private MethodChannel mChannel;

    public FlutterAdView(Activity activity) {
        mAdView = new BaseAdView(activity);
        activity.addContentView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void initChannel(BinaryMessenger messenger, String channelNm) {
        mChannel = new MethodChannel(messenger, channelNm);
        mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "setAdInfo":
                        mAdView.setAdInfo(call.argument("adInfo"));
                        result.success(null);
                        break;

                    case "load":
                        mAdView.load();
                        result.success(null);
                        break;

                    default:
                        result.notImplemented();
                        break;
                }
            }
        });

        mAdView.setAdViewListener(new AdViewEvents(mChannel));
    }

    /**
     * Sends the banner's events to Dart on the given channel; the banner widget uses it too.
     */
    public static class AdViewEvents implements AdViewListener {

        private MethodChannel mChannel;

        public AdViewEvents(MethodChannel channel) {
            mChannel = channel;
        }

        @Override
        public void onLoadAd() {
            mChannel.invokeMethod("onLoadAd", null);
        }

        @Override
        public void onFailedAd(String nErrorCode) {
            mChannel.invokeMethod("onFailedAd", nErrorCode);
        }

        @Override
        public void onClickAd() {
            mChannel.invokeMethod("onClickAd", null);
        }
    }
}
