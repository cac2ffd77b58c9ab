package com.sigmob.windad;

import java.util.Map;

/**
 * One ad request of the app: the placement, the app's user (rewards are given to it) and the
 * options handed on to the adapters.
 */
public class WindAdRequest {

    private final String placementId;
    private final String userId;
    private Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
    }
}
