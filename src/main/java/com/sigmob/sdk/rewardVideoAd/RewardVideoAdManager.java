/*
 * Thin facade over a RewardVideoController, with each public method forwarding straight to it, so
 * loading, listener, showing and readiness checks all share that one controller's state.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.app.Activity;

import com.sigmob.sdk.base.models.LoadAdRequest;

import java.util.Map;

public class RewardVideoAdManager {

    private static RewardVideoAdManager instance;
    private final RewardVideoController controller;
    private String slotId = null;
    private boolean loading;
    private LoadAdRequest loadRequest;

    /**
     * Each manager builds its own controller here and keeps it for life.
     */
    public RewardVideoAdManager() {
        this.controller = new RewardVideoController();
    }

    public void loadAd(LoadAdRequest request) {
        controller.load(request);
    }

    public void setAdListener(RewardVideoAdListener adListener) {
        controller.setListener(adListener);
    }

    /**
     * The activity moves ahead of the placement id to match the controller's parameter order.
     */
    public void showAd(Map<String, Object> options, String placementId, Activity activity) {
        controller.show(options, activity, placementId);
    }

    public boolean isAdReady(String placementId) {
        return controller.isReady(placementId);
    }
}
