/*
 * Enumerates splash image formats, each with a fixed integer code that getValue returns.
 */
package com.sigmob.sdk.splash;

public enum ImageType {
    ImageTypeUnknow(0),
    ImageTypeJPEG(1),
    ImageTypePNG(2),
    ImageTypeGIF(3),
    SMImageTypeWEBP(4);

    private int value;

    private ImageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
