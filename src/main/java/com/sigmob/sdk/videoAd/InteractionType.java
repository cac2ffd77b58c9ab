/*
 * Click behaviours keyed by the integer codes 1 to 3, which callers compare with stored ints
 * through getValue.
 */
package com.sigmob.sdk.videoAd;

public enum InteractionType {

    BrowserType(1),
    DownloadType(2),
    DownloadOpenDeepLinkType(3);


    private final int value;

    InteractionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
