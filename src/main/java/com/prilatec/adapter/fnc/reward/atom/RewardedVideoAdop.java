package com.prilatec.adapter.fnc.reward.atom;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.prilatec.sdk.AdEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video whose ad code is the video's address. loadAd prepares it with MediaPlayer, and
 * show plays it full screen in a Dialog over the activity. The listener is kept under the uuid that
 * it was set with.
 */
public class RewardedVideoAdop {

    private static final Map<String, RewardAdopListener> sListeners = new HashMap<>();

    private Context mContext;
    private AdEntry mAdEntry;
    private String mUuid;
    private MediaPlayer mPlayer;
    private Dialog mDialog;
    private boolean isComplete = false;

    public RewardedVideoAdop(Context context, AdEntry adEntry) {
        mContext = context;
        mAdEntry = adEntry;
    }

    public void setRewardAdopListener(String uuid, RewardAdopListener listener) {
        mUuid = uuid;
        sListeners.put(uuid, listener);
    }

    private RewardAdopListener listener() {
        return sListeners.get(mUuid);
    }

    public void loadAd() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> listener().onLoadAd());
        mPlayer.setOnCompletionListener(mp -> {
            isComplete = true;
            listener().onCompleteAd();
            mDialog.dismiss();
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            // An error while showing closes the ad; before that, the load failed.
            if (mDialog != null) {
                mDialog.dismiss();
            } else {
                listener().onFailedAd();
            }
            return true;
        });
        try {
            mPlayer.setDataSource(mAdEntry.getAdcode());
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // An address that can't be read, such as "noads".
            listener().onFailedAd();
        }
    }

    public void show() {
        // start() comes first: an ad that is not prepared is never shown.
        mPlayer.start();

        SurfaceView surface = new SurfaceView(mContext);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        surface.setOnClickListener(v -> listener().onClickAd());

        mDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(surface);
        // Closed before the end (back key) is a skip.
        mDialog.setOnDismissListener(dialog -> {
            if (!isComplete) {
                listener().onSkippedAd();
            }
            listener().onCloseAd();
            mPlayer.release();
        });
        mDialog.show();
        listener().onOpenAd();
        listener().onShowAd();
    }

    public void onPause() {
        if (mDialog != null && mDialog.isShowing()) {
            mPlayer.pause();
        }
    }

    public void onResume() {
        if (mDialog != null && mDialog.isShowing()) {
            mPlayer.start();
        }
    }
}
