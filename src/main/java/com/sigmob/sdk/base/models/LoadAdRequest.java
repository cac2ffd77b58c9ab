package com.sigmob.sdk.base.models;

import java.util.Map;

/**
 * What an adapter hands to the Sigmob ad managers for one load: the user, the placement and the
 * app's options.
 */
public class LoadAdRequest {

    private final String userId;
    private final String placementId;
    private final Map<String, Object> options;

    public LoadAdRequest(String userId, String placementId, Map<String, Object> options) {
        this.userId = userId;
        this.placementId = placementId;
        this.options = options;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
