package com.sigmob.sdk.videoAd;

/**
 * What a tracking event holds: a tracking URL to call, or the name of a playback event.
 */
public enum TrackingType {
    TRACKING_URL,
    QUARTILE_EVENT
}
