/*
 * Bridges a Flutter method channel to native ad and consent setup. The public initChannel
 * registers one handler on a fixed channel name. Each call from Dart is dispatched by method name,
 * either to direct settings (debugging, area, consent, SDK start) or to the private initChannel.
 * That method creates an object for one ad type on a freshly named channel and returns the name so
 * Dart can reach it. The Activity set through setActivity is shared state: every ad and consent
 * object is built from it, and the consent methods only log when it is null.
 */
package ad.helper.openbidding;

import ad.helper.openbidding.adview.FlutterAdView;
import ad.helper.openbidding.adview.flutterwidget.FlutterBannerWidgetFactory;
import ad.helper.openbidding.interstitial.FlutterInterstitial;
import ad.helper.openbidding.reward.FlutterReward;

import android.app.Activity;

import com.prilatec.sdk.Common;
import com.prilatec.sdk.LogUtil;
import com.prilatec.sdk.userinfo.consent.Consent;
import com.prilatec.sdk.userinfo.consent.FlutterGoogleGDPRConsent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.UUID;

public class FlutterCommon {

    /**
     * Created once by initChannel(); the null check makes later calls leave the existing handler
     * in place.
     */
    private MethodChannel mChannel;
    /**
     * Joined with a random UUID so each ad object gets its own channel name.
     */
    private String chanNmPrefix = "com.bidmad.sdk/";
    private String defualtChannelNm = "com.bidmad.sdk.common/Flutter";
    /**
     * Stays null until setActivity is called; read each time an ad or consent object is built.
     */
    private Activity mActivity = null;
    private FlutterPlugin.FlutterPluginBinding mFlutterBinding = null;


    //======================================================================
    //============================ init
    //======================================================================

    public FlutterCommon(FlutterPlugin.FlutterPluginBinding flutterBinding) {

        this.mFlutterBinding = flutterBinding;
    }

    public void initChannel() {

        if (mChannel == null) {

            // This messenger is captured by the handler and reused for every child channel created
            // later.
            BinaryMessenger messenger = mFlutterBinding.getBinaryMessenger();
            mChannel = new MethodChannel(messenger, defualtChannelNm);
            mChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {

                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                    LogUtil.write_Log("FlutterCommon", "FlutterCommon - OBH ");

                    switch (call.method) {
                        case "getActivity":

                            Activity activity = getActivity();
                            if (activity == null) {
                                // Dart receives an error instead of a string when setActivity has
                                // not been called yet.
                                result.error("s1", "s2", "");
                            } else {
                                result.success(activity.toString());
                            }
                            break;

                        case "setDebugging":

                            // Reads the "isDebug" key, so Dart must send a map here, unlike
                            // setUseArea and setGDPRSetting.
                            Boolean bDebug = call.argument("isDebug");
                            setDebugging(bDebug);
                            result.success(null);
                            break;

                        case "initBannerChannel":
                            initChannel("Banner", messenger, result);
                            break;

                        case "initBannerWidget":
                            initChannel("BannerWidget", messenger, result);
                            break;

                        case "initInterstitialChannel":
                            initChannel("Interstitial", messenger, result);
                            break;

                        case "initRewardChannel":
                            initChannel("Reward", messenger, result);
                            break;

                        case "initGDPRforGoogle":
                            initChannel("GoogleGDPR", messenger, result);
                            break;

                        case "setUseArea":
                            // The raw arguments are cast straight to boolean, so Dart must send a
                            // bare bool rather than a map.
                            setUseArea((boolean) call.arguments);
                            result.success(null);
                            break;

                        case "setGDPRSetting" :
                            setGDPRSetting((boolean) call.arguments);
                            result.success(null);
                            break;

                        case "getGDPRSetting" :
                            // Sends back the int from getGDPRSetting, which is -2 when no Activity
                            // is set.
                            result.success(getGDPRSetting());
                            break;

                        case "initializeSdk" :
                            initializeSdk();
                            result.success(null);
                            break;

                        default:
                            result.notImplemented();
                            break;
                    }

                }
            });
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setDebugging(boolean isDebug) {

        Common.setDebugging(isDebug);
    }

    //======================================================================
    //============================ ad / consent channels
    //======================================================================
    private static boolean initBannerWidgetFactory = false;
    /**
     * Static, so the banner widget factory is registered at most once per process, however many
     * FlutterCommon instances exist.
     */
    private void initChannel(String initType, BinaryMessenger messenger, MethodChannel.Result result) {

        // A name is generated on every call, but only the Banner, Interstitial and Reward branches
        // use it.
        String channelNm = chanNmPrefix + UUID.randomUUID().toString();

        switch (initType) {

            case "Banner":
                // The new object listens on channelNm, and the same name is returned so Dart can
                // open a matching MethodChannel; several banners can each hold their own channel.
                new FlutterAdView(getActivity()).initChannel(messenger, channelNm);
                result.success(channelNm);
                break;

            case "BannerWidget":
                if(!initBannerWidgetFactory) {
                    // Dart must use the view type "BidmadBannerWidget" to embed this widget.
                    mFlutterBinding.getPlatformViewRegistry().registerViewFactory("BidmadBannerWidget", new FlutterBannerWidgetFactory(getActivity(), messenger));
                    initBannerWidgetFactory = true;
                }
                // No channel name is returned, because the widget is reached through the platform
                // view rather than a named channel.
                result.success(null);
                break;

            case "Interstitial":
                new FlutterInterstitial(getActivity()).initChannel(messenger, channelNm);
                result.success(channelNm);
                break;

            case "Reward":
                new FlutterReward(getActivity()).initChannel(messenger, channelNm);
                result.success(channelNm);
                break;

            case "GoogleGDPR":
                FlutterGoogleGDPRConsent googleGDPRConsent = new FlutterGoogleGDPRConsent(getActivity());
                googleGDPRConsent.initChannel(messenger);
                // Consent uses the fixed name returned here instead of the generated one.
                result.success("com.bidmad.sdk.GoogleGDPR/Flutter");
                break;

            default:
                // Reached only for an initType not listed above.
                result.error("s1", "s2", null);
        }
    }

    //======================================================================
    //============================ user GDPR
    //======================================================================
    public void setUseArea(boolean isEU) {

        if(mActivity != null) {
            // The constructor taking isEU is called only for its effect; the object itself is not
            // kept.
            new Consent(mActivity.getApplicationContext(), isEU);
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
    }

    public void setGDPRSetting( boolean isOK) {

        if(mActivity != null) {
            // A fresh Consent is built on the application context for each call.
            Consent consent = new Consent(mActivity.getApplicationContext());
            consent.setGdprConsent(isOK);
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }
    }

    public int getGDPRSetting() {

        // -2 is returned when no activity is available
        int isOK = -2;

        // With an Activity, the -2 default is replaced by the value from
        // getGdprConsentForOtherPlatform.
        if(mActivity != null) {
            Consent consent = new Consent(mActivity.getApplicationContext());
            isOK = consent.getGdprConsentForOtherPlatform();
        } else {
            LogUtil.write_Log("FlutterCommon", "Activity is Null");
        }

        return isOK;
    }

    //======================================================================
    //============================ for Flutter
    //======================================================================
    public void initializeSdk() {
        // Passes mActivity as it stands, without the null check the consent methods make.
        Common.initializeSdk(mActivity);
    }

}
