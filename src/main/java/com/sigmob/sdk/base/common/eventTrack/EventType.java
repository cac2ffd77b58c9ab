package com.sigmob.sdk.base.common.eventTrack;

/**
 * The channel of an event: the mediation layer's init, error and tracking events, and the
 * tracking of the Sigmob ads themselves.
 */
public enum EventType {

    WIND_INIT("wind_init"),
    WIND_ERROR("wind_error"),
    WIND_TRACKING("wind_tracking"),
    SIGMOB_TRACKING("sigmob_tracking");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
