/*
 * Bridges one BaseInterstitial to Dart. initChannel opens the method channel and answers Dart's
 * calls by driving the ad. It then registers a listener that sends each ad event back on the same
 * channel with its code string.
 */
package ad.helper.openbidding.interstitial;

import android.app.Activity;

import com.prilatec.sdk.interstitial.BaseInterstitial;
import com.prilatec.sdk.interstitial.InterstitialListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * One interstitial on its own channel: Dart calls setAdInfo, load, show and isLoaded, and hears each
 * event of the listener under the listener's method name.
 */
public class FlutterInterstitial {

    /**
     * Created with the activity; Dart can reach it only after initChannel has run.
     */
    private BaseInterstitial mInterstitial;
    private MethodChannel mChannel;

    public FlutterInterstitial(Activity activity) {
        mInterstitial = new BaseInterstitial(activity);
    }

    /**
     * Must be called once before Dart uses the channel name; the handler is set first, so mChannel
     * is assigned before any listener event is forwarded.
     */
    public void initChannel(BinaryMessenger messenger, String channelNm) {
        mChannel = new MethodChannel(messenger, channelNm);
        mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "setAdInfo":
                        mInterstitial.setAdInfo(call.argument("adInfo"));
                        result.success(null);
                        break;

                    case "load":
                        mInterstitial.load();
                        result.success(null);
                        break;

                    case "show":
                        mInterstitial.show();
                        result.success(null);
                        break;

                    case "isLoaded":
                        // The only call whose reply carries a value: the loaded state as a
                        // Boolean.
                        result.success(mInterstitial.isLoaded());
                        break;

                    default:
                        // Unknown names such as "destroy" get the not-implemented reply instead of
                        // an error.
                        result.notImplemented();
                        break;
                }
            }
        });

        mInterstitial.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onLoadAd(String nSucessCode) {
                // Each forwarded event uses the listener method's own name, so Dart matches them
                // one to one.
                mChannel.invokeMethod("onLoadAd", nSucessCode);
            }

            @Override
            public void onShowAd(String nSucessCode) {
                mChannel.invokeMethod("onShowAd", nSucessCode);
            }

            @Override
            public void onFailedAd(String nErrorCode) {
                mChannel.invokeMethod("onFailedAd", nErrorCode);
            }

            @Override
            public void onCloseAd(String nSucessCode) {
                mChannel.invokeMethod("onCloseAd", nSucessCode);
            }
        });
    }
}
