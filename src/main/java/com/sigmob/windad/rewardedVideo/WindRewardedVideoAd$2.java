/*
 * Receives the answer to a strategy request made for one WindRewardedVideoAd load. On error it
 * clears the placement's state, turns the message into a WindAdError, tracks the failure and a
 * respond event, tells the listener and moves on to the next pending load. On success it stamps
 * the ready time, starts loading with the returned strategies and tracks a respond event.
 */
package com.sigmob.windad.rewardedVideo;

import com.sigmob.sdk.base.network.StrategyRequestListener;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles the strategy request result for one load. The placement id the request answers is
 * the key used for loadIds, readyTimes and state.
 */
class WindRewardedVideoAd$2 implements StrategyRequestListener {
    final WindRewardedVideoAd ad;
    final WindAdRequest request;

    WindRewardedVideoAd$2(WindRewardedVideoAd rewardedVideoAd, WindAdRequest adRequest) {
        this.ad = rewardedVideoAd;
        this.request = adRequest;
    }

    @Override
    public void onErrorResponse(String placementId, Error error) {
        // On failure, state and the stored ready time for the placement are cleared before the
        // error is mapped.
        this.ad.resetState(placementId);
        SigmobLog.error(error.getMessage());
        this.ad.readyTimes.remove(placementId);
        // map the server error code to an ad error
        WindAdError adError;
        if(error.getMessage().equals("600100")) {
            adError = WindAdError.ERROR_SIGMOB_NETWORK;
        } else if(error.getMessage().equals("600103")) {
            adError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
        } else {
            // Any other message is looked up as a WindAdError name through valueOf. For example,
            // ERROR_SIGMOB_NETWORK maps to that constant, while a message that makes valueOf throw
            // falls back to ERROR_SIGMOB_STRATEGY_EMPTY.
            try {
                adError = WindAdError.valueOf(error.getMessage());
            }
            catch(Throwable throwable) {
                throwable.printStackTrace();
                adError = WindAdError.ERROR_SIGMOB_STRATEGY_EMPTY;
            }
        }

        // The failure is tracked under the answered placement id, while the platform list is
        // looked up by the request's placement id.
        this.ad.trackError(EventCategory.REQUEST.getValue(), placementId, this.ad.loadIds.get(placementId), error.getMessage(), null);
        EventTracker tracker = EventTracker.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("vlist", this.ad.getPlatformList(this.request.getPlacementId()));
        map.put("load_id", this.ad.loadIds.get(placementId));
        map.put("placement_id", placementId);
        tracker.track(null, EventType.WIND_INIT, AdType.REWARDED_VIDEO, placementId, EventCategory.RESPOND.getValue(), map);
        // The listener is given the request's placement id, not the one answered.
        this.ad.notifyLoadFailed(adError, this.request.getPlacementId());
        // Runs after the listener call, so the next pending load starts only once this failure has
        // been reported.
        this.ad.loadNextPending();
    }

    @Override
    public void onSuccess(List<ADStrategy> strategies, String placementId) {
        // The ready time is stamped even when the list is empty.
        this.ad.readyTimes.put(placementId, System.currentTimeMillis());
        // A null or empty strategy list starts no load and reports no failure here; only the
        // respond event below is tracked.
        if(strategies != null && strategies.size() > 0) {
            this.ad.loadWithStrategies(this.request, strategies);
        }

        EventTracker tracker = EventTracker.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("category", "respond");
        map.put("vlist", this.ad.getPlatformList(this.request.getPlacementId()));
        map.put(AdConstants.AD_TYPE_KEY, String.valueOf(AdType.REWARDED_VIDEO.getCode()));
        map.put("load_id", this.ad.loadIds.get(placementId));
        tracker.track(null, EventType.WIND_INIT, AdType.REWARDED_VIDEO, placementId, "respond", map);
    }
}
