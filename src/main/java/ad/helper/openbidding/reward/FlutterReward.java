/*
 * Bridges one BaseReward to Dart in the same way as the interstitial bridge. initChannel sets a
 * handler that drives the ad from Dart's calls. It then sets a listener that forwards each of the
 * eight reward events with its code string.
 */
package ad.helper.openbidding.reward;

import android.app.Activity;

import com.prilatec.sdk.reward.BaseReward;
import com.prilatec.sdk.reward.RewardListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * One rewarded ad on its own channel: Dart calls setAdInfo, load, show and isLoaded, and hears each
 * event of the listener under the listener's method name.
 */
public class FlutterReward {

    /**
     * Created in the constructor with the activity; Dart reaches it only through the channel
     * opened in initChannel.
     */
    private BaseReward mReward;
    private MethodChannel mChannel;

    public FlutterReward(Activity activity) {
        mReward = new BaseReward(activity);
    }

    public void initChannel(BinaryMessenger messenger, String channelNm) {
        mChannel = new MethodChannel(messenger, channelNm);
        mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                switch (call.method) {
                    case "setAdInfo":
                        // Reads the String that Dart sends under "adInfo"; a missing key gives
                        // null.
                        mReward.setAdInfo(call.argument("adInfo"));
                        result.success(null);
                        break;

                    case "load":
                        mReward.load();
                        result.success(null);
                        break;

                    case "show":
                        mReward.show();
                        result.success(null);
                        break;

                    case "isLoaded":
                        // Replies with the Boolean loaded state, which Dart can check before
                        // calling show.
                        result.success(mReward.isLoaded());
                        break;

                    // Names other than these four get the not-implemented reply.
                    default:
                        result.notImplemented();
                        break;
                }
            }
        });

        // Registered after the handler so mChannel is set before the first event; every method
        // passes its code string through unchanged.
        mReward.setRewardListener(new RewardListener() {
            @Override
            public void onLoadAd(String nSucessCode) {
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
            public void onCompleteAd(String nSucessCode) {
                // onCompleteAd and onSkippedAd reach Dart as separate method names, so the Dart
                // side can tell a finished video from a skipped one.
                mChannel.invokeMethod("onCompleteAd", nSucessCode);
            }

            @Override
            public void onClickAd(String nSucessCode) {
                mChannel.invokeMethod("onClickAd", nSucessCode);
            }

            @Override
            public void onOpenAd(String nSucessCode) {
                mChannel.invokeMethod("onOpenAd", nSucessCode);
            }

            @Override
            public void onCloseAd(String nSucessCode) {
                mChannel.invokeMethod("onCloseAd", nSucessCode);
            }

            @Override
            public void onSkippedAd(String nSucessCode) {
                mChannel.invokeMethod("onSkippedAd", nSucessCode);
            }
        });
    }
}
