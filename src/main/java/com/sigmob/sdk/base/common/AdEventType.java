package com.sigmob.sdk.base.common;

/**
 * The events of an ad's screen whose tracking URLs the ad carries; the value is the
 * tracking_event_type of those URLs. AD_PLAY_COMPLETE (85% played) has no URLs of its own.
 */
public enum AdEventType {

    AD_START("start"),
    AD_PLAY_QUARTER("play_quarter"),
    AD_PLAY_TWO_QUARTERS("play_two_quarters"),
    AD_PLAY_THREE_QUARTERS("play_three_quarters"),
    AD_PLAY_COMPLETE(null),
    AD_COMPLETE("complete"),
    AD_FINISH("finish"),
    AD_SKIP("skip"),
    AD_SHOW("show"),
    AD_CLICK("click"),
    AD_COMPANION_CLICK("companion_click"),
    AD_OPEN_DEEPLINK("deeplink"),
    AD_CLOSE("ad_close");

    private final String value;

    AdEventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
