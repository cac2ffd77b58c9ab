package com.sigmob.sdk.base.common;

/**
 * The creative type of a rewarded video's material (MaterialMeta.creative_type). Any other code is
 * a video with an end card archive.
 */
public enum CreativeType {

    /**
     * A video whose end card is a web page at the material's html_url.
     */
    CreativeTypeVideo_EndCardURL(2),
    /**
     * A video under a transparent html layer, with no end card after it.
     */
    CreativeTypeVideo_transparent_html(3);

    private final int code;

    CreativeType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
