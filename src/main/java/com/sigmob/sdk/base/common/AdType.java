package com.sigmob.sdk.base.common;

/**
 * The ad formats. The code is what the server and the event log get under the "adtype" key.
 */
public enum AdType {

    UNDEFINED(0),
    REWARDED_VIDEO(1),
    SPLASH(2),
    DRIFT(3);

    private final int code;

    AdType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
