/*
 * Pairs each category of ad event with the lowercase string it is logged under, which getValue
 * returns.
 */
package com.sigmob.sdk.base.common.eventTrack;

/**
 * What happened: the category an event is logged under.
 */
public enum EventCategory {

    INIT("init"),
    REQUEST("request"),
    RESPOND("respond"),
    LOAD("load"),
    READY("ready"),
    START("start"),
    PLAY("play"),
    CLICK("click"),
    CLOSE("close"),
    REWARD("reward"),
    ENDCARD("endcard"),
    COMPANION("companion"),
    TARGET_URL("target_url"),
    DOWNLOAD_START("download_start"),
    SIGMOB_ERROR("sigmob_error");

    /**
     * Fixed per constant at declaration, so every event of a category goes out with the same
     * string.
     */
    private final String value;

    EventCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
