/*
 * Connects a reward ad to a Unity game: each zone id gets one UnityReward that wraps a BaseReward
 * and forwards its events to Unity through UnitySendMessage, with the zone id as the payload. Call
 * order matters. setActivity must run before makeReward, which builds the BaseReward and its
 * listener. Every setter and load, show and isLoaded then use that BaseReward. show also needs
 * setContext to have stored an Activity.
 */
package ad.helper.openbidding.reward;

import ad.helper.openbidding.OBHLog;

import android.app.Activity;
import android.content.Context;

import com.prilatec.sdk.reward.BaseReward;
import com.prilatec.sdk.reward.RewardListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class UnityReward {

    private static String LOG_TAG = "UnityReward";

    private String mZoneId;
    private BaseReward mReward;
    /**
     * Static, so calling setAutoReload on any instance changes reloading for every zone; it starts
     * as true.
     */
    private static boolean sAutoReload = true;
    /**
     * Registry keyed by zone id. Only getInstance adds to it, so objects made with the public
     * constructor are not shared.
     */
    private static Map<String, UnityReward> mInstanceMap = new HashMap<>();
    private Context context;
    private Activity activity;

    public UnityReward(String zoneId) {
        mZoneId = zoneId;
    }

    public static UnityReward getInstance(String zoneId) {
        OBHLog.write(LOG_TAG, "UnityAdView getInstance");
        // Repeat calls with the same zone id return the first instance, with its BaseReward and
        // settings.
        if (mInstanceMap.containsKey(zoneId)) {
            return mInstanceMap.get(zoneId);
        }

        UnityReward instance = new UnityReward(zoneId);
        mInstanceMap.put(zoneId, instance);

        return instance;
    }

    /**
     * Context 설정
     */
    private void setContext(Context currentContext) {
        context = currentContext;
    }

    /**
     * Activity 설정
     */
    private void setActivity(Activity currentActivity) {
        activity = currentActivity;
    }

    /**
     * Reward 생성 함수
     *
     */
    private void makeReward() {

        OBHLog.write(LOG_TAG, "UnityReward - makeReward Start ");

        // This guard means later calls keep the first BaseReward and listener, even if a different
        // Activity has been set since.
        if (mReward == null) {

            mReward = new BaseReward(activity);
            RewardListener mRewardListener = new RewardListener() {
                @Override
                public void onLoadAd(String nSucessCode) {
                    // UnitySendMessage takes the receiving object, its method and a string. Each
                    // callback passes the zone id so the Unity side can tell which zone fired.
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardLoad", mZoneId);
                }

                @Override
                public void onShowAd(String nSucessCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardShow", mZoneId);
                    // After a show, a new ad is requested at once so the next show can find one
                    // loaded.
                    if (sAutoReload) {
                        load();
                    }
                }

                @Override
                public void onFailedAd(String nErrorCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardFail", mZoneId);
                }

                @Override
                public void onCompleteAd(String nSucessCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardComplete", mZoneId);
                }

                // Clicks send no message to Unity.
                @Override
                public void onClickAd(String nSucessCode) {

                }

                @Override
                public void onOpenAd(String nSucessCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardOpen", mZoneId);
                }

                @Override
                public void onCloseAd(String nSucessCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardClose", mZoneId);
                }

                @Override
                public void onSkippedAd(String nSucessCode) {
                    UnityPlayer.UnitySendMessage("BidmadManager", "OnRewardSkip", mZoneId);
                }
            };

            mReward.setRewardListener(mRewardListener);
        }
    }

    /**
     * AdInfo 설정
     *
     * @param detailInfo adInfo Json데이터
     */
    private void setAdInfo(String detailInfo) {
        mReward.setAdInfo(detailInfo);
    }

    /**
     * CUID 설정
     */
    private void setCUID(String CUID) {
        mReward.setCUID(CUID);
    }

    /**
     * 사용자 ID 설정
     */
    private void setUserId(String userId) {
        mReward.setUserId(userId);
    }

    /**
     * 아동대상 설정
     */
    private void setChildDirected(boolean ChildDirected) {
        mReward.setChildDirected(ChildDirected);
    }

    /**
     * 소멸 시 재호출 유무 설정 - 기본 true
     */
    private void setAutoReload(boolean autoReload) { sAutoReload = autoReload; }


    /**
     * 광고 load
     *
     */
    private void load()
    {
        mReward.load();
    }

    /**
     * 광고 show
     */
    private void show()
    {
        ((Activity) context).runOnUiThread(new Runnable() {

            public void run() {

                OBHLog.write(LOG_TAG, "runOnUiThread");

                // If no ad is cached, show requests a load instead. The ad then appears only after
                // Unity receives OnRewardLoad and calls show again.
                if (isLoaded()) {
                    mReward.show();
                }
                else {
                    load();
                }
            }
        });
    }

    /**
     * 광고 소지여부 확인
     */
    private boolean isLoaded()
    {
        return mReward.isLoaded();
    }

}
