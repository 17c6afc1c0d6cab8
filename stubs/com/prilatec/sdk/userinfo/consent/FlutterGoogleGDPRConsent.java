// Stand-in for the mediation core's Google consent form bridge: registers its channel and answers notImplemented.
package com.prilatec.sdk.userinfo.consent;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterGoogleGDPRConsent {

    public FlutterGoogleGDPRConsent(Activity activity) {
    }

    public void initChannel(BinaryMessenger messenger) {
        new MethodChannel(messenger, "com.bidmad.sdk.GoogleGDPR/Flutter").setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                result.notImplemented();
            }
        });
    }
}
