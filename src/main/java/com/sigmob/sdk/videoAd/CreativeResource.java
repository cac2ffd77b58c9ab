package com.sigmob.sdk.videoAd;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * What an end card shows: the path of its unpacked index page (NATIVE_RESOURCE) or its web
 * address (URL_RESOURCE). Either kind of page is clicked by a touch on it, so the click type and
 * the size it is given are not kept.
 */
public class CreativeResource implements Serializable {

    private static final long serialVersionUID = 0L;

    @NonNull
    private final String resource;
    @NonNull
    private final CreativeResourceType type;

    CreativeResource(@NonNull String resource, @NonNull CreativeResourceType type,
                     @NonNull ClickType clickType, int width, int height) {
        this.resource = resource;
        this.type = type;
    }

    /**
     * The address the end card's web view loads.
     */
    public String getUrl() {
        return type == CreativeResourceType.URL_RESOURCE ? resource : "file://" + resource;
    }
}
