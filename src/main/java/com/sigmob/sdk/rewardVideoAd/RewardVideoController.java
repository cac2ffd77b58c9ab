/*
 * Each placement's ad goes through two asynchronous stages before it can be shown: the ads
 * request, then the file download in ResourceManager. Only a successful second stage stores the
 * unit in readyAdUnits. show takes the unit out of that map, so the placement must be loaded again
 * before its next show. The playing screen and its receiver share one identifier, the hash of the
 * unit's request id. One listener serves every placement, and each callback names the placement it
 * concerns.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseAdComponent;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.common.ResourceManager;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.network.AdsRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads and shows the rewarded videos of the Sigmob channel, one ad per placement. load asks the
 * ads endpoint for the placement's ad (preload), then has ResourceManager download and check its
 * files (load). show hands the ready ad to AdActivity and turns the screen's broadcasts into the
 * listener's callbacks; the ad is used up by showing it.
 */
public class RewardVideoController extends BaseAdComponent {

    /**
     * Read when each callback fires, not captured at load time, so setting or clearing the
     * listener later also affects loads and shows already under way; null silences them all.
     */
    private RewardVideoAdListener listener;
    /**
     * Keyed by placement id; a second successful load of the same placement replaces the stored
     * unit, and show removes it.
     */
    private final Map<String, BaseAdUnit> readyAdUnits = new HashMap<>();

    public void setListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * A full success calls back twice, preload then load; a failed ads request reports both a
     * preload failure and a load error, while a failed download reports only the load error.
     */
    public void load(final LoadAdRequest request) {
        final String placementId = request.getPlacementId();
        AdsRequest.send(AdType.REWARDED_VIDEO, placementId, new AdsRequest.AdsRequestListener() {
            @Override
            public void onSuccess(BaseAdUnit adUnit) {
                if (listener != null) {
                    listener.onVideoAdPreLoadSuccess(placementId);
                }
                // The download starts only after the preload callback has run, and the unit handed
                // to onResourceLoadSuccess is the one stored for showing.
                new ResourceManager(new ResourceManager.ResourceListener() {
                    @Override
                    public void onResourceLoadSuccess(BaseAdUnit adUnit) {
                        readyAdUnits.put(placementId, adUnit);
                        if (listener != null) {
                            listener.onVideoAdLoadSuccess(placementId);
                        }
                    }

                    @Override
                    public void onResourceLoadFailed(BaseAdUnit adUnit, SigmobError error, String message) {
                        SigmobLog.error("rewarded video files of " + placementId + " failed: " + message);
                        if (listener != null) {
                            listener.onVideoAdLoadError(error, placementId);
                        }
                    }
                }).load(adUnit);
            }

            @Override
            public void onErrorResponse(SigmobError error) {
                if (listener != null) {
                    listener.onVideoAdPreLoadFail(error, placementId);
                    listener.onVideoAdLoadError(error, placementId);
                }
            }
        });
    }

    /**
     * True while the placement holds a loaded ad whose video is still on the device.
     */
    public boolean isReady(String placementId) {
        BaseAdUnit adUnit = readyAdUnits.get(placementId);
        // A unit whose video file has gone since loading counts as not ready; show then reports
        // ERROR_SIGMOB_NOT_READY and returns before removing it, so the unit stays in the map.
        return adUnit != null && new File(adUnit.getVideoPath()).isFile();
    }

    public void show(Map<String, Object> options, Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            if (listener != null) {
                listener.onVideoAdPlayError(SigmobError.ERROR_SIGMOB_NOT_READY, placementId);
            }
            return;
        }
        // Taken out before the screen starts, so a second show of the same placement without a new
        // load fails as not ready.
        final BaseAdUnit adUnit = readyAdUnits.remove(placementId);
        // The same value goes to the receiver's constructor and to AdActivity.start, pairing this
        // receiver with the screen it starts.
        long broadcastId = adUnit.getRequestId().hashCode();
        RewardVideoBroadcastReceiver receiver = new RewardVideoBroadcastReceiver(adUnit, placementId, broadcastId);
        // Registered before the screen is started, so the screen's first broadcasts, such as play
        // start, can reach it.
        receiver.register(receiver, activity);
        AdActivity.start(activity, AdActivity.class, adUnit, broadcastId);
    }

    /**
     * Turns the broadcasts of the screen that plays one ad into the listener's callbacks, until
     * the screen closes or fails.
     */
    private class RewardVideoBroadcastReceiver extends BaseBroadcastReceiver {
        private final BaseAdUnit adUnit;
        private final String placementId;

        RewardVideoBroadcastReceiver(BaseAdUnit adUnit, String placementId, long broadcastIdentifier) {
            super(broadcastIdentifier);
            this.adUnit = adUnit;
            this.placementId = placementId;
        }

        @Override
        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_REWARDED_VIDEO_PLAY);
            filter.addAction(ACTION_REWARDED_VIDEO_PLAY_END);
            filter.addAction(ACTION_REWARDED_VIDEO_COMPLETE);
            filter.addAction(ACTION_REWARDED_VIDEO_PLAY_FAIL);
            filter.addAction(ACTION_REWARDED_VIDEO_CLICK);
            filter.addAction(ACTION_REWARDED_VIDEO_CLOSE);
            return filter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener the event is dropped before the switch, so a close or play failure
            // received then does not unregister the receiver either.
            if (listener == null || !shouldConsumeBroadcast(intent)) {
                return;
            }
            switch (intent.getAction()) {
                case ACTION_REWARDED_VIDEO_PLAY:
                    listener.onVideoAdPlayStart(placementId);
                    break;
                case ACTION_REWARDED_VIDEO_PLAY_END:
                    listener.onVideoAdPlayEnd(placementId);
                    break;
                case ACTION_REWARDED_VIDEO_COMPLETE:
                    listener.onVideoAdPlayComplete(placementId);
                    break;
                case ACTION_REWARDED_VIDEO_CLICK:
                    listener.onVideoAdClicked(placementId);
                    break;
                case ACTION_REWARDED_VIDEO_PLAY_FAIL:
                    // Play failure and close are the only actions that unregister the receiver;
                    // play start, play end, complete and click may arrive before them without
                    // ending it.
                    unregister(this);
                    listener.onVideoAdPlayError(SigmobError.ERROR_SIGMOB_AD_PLAY, placementId);
                    break;
                case ACTION_REWARDED_VIDEO_CLOSE:
                    unregister(this);
                    listener.onVideoAdClosed(new RewardResult(adUnit, adUnit.getCrid(), isRewarded(intent)), placementId);
                    break;
                default:
                    break;
            }
        }

        /**
         * The reward is earned once the share of the video played reaches the config's share
         * (SdkConfig.getVideoDuration, in percent).
         */
        private boolean isRewarded(Intent intent) {
            Map<?, ?> data = (Map<?, ?>) intent.getSerializableExtra(AdConstants.DATA_KEY);
            Object played = data != null ? data.get(AdConstants.PLAY_PROCESS_KEY) : null;
            // Played is a fraction of the video. With a config share of 50, 0.5f gives 50 and
            // earns the reward, while 0.4f gives about 40 and does not. A missing data map, a
            // missing key, or a value that is not a Float all mean no reward.
            return played instanceof Float && (Float) played * 100 >= SdkConfig.getInstance().getVideoDuration();
        }
    }
}
