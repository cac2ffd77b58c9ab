package com.sigmob.sdk.videoAd;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.Serializable;

/**
 * A tracking URL or a playback event name, fired at most once: it is marked when tracked. The
 * kind and slot type it may be given are not kept.
 */
public class TrackingEvent implements Serializable {

    private static final long serialVersionUID = 0L;

    @NonNull
    private final String content;
    private boolean tracked;

    public TrackingEvent(@NonNull String url) {
        this(TrackingType.TRACKING_URL, url, null);
    }

    public TrackingEvent(@NonNull TrackingType type, @NonNull String content, @Nullable String adslotType) {
        this.content = content;
    }

    @NonNull
    public String getContent() {
        return content;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked() {
        tracked = true;
    }
}
