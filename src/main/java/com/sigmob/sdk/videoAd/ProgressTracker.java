/*
 * A tracking event tied to a non-negative progress offset and ordered by that offset, so lists of
 * trackers can be sorted. compareTo casts its argument to ProgressTracker, so comparing against
 * any other type throws ClassCastException.
 */
package com.sigmob.sdk.videoAd;

import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.util.Preconditions;

import java.io.Serializable;
import java.util.Locale;

public class ProgressTracker extends TrackingEvent implements Serializable, Comparable {

    private static final long serialVersionUID = 0L;
    /**
     * Never negative: both main constructors reject a negative offset through Preconditions before
     * storing it.
     */
    private final float offset;

    ProgressTracker(@NonNull TrackingType type,
                    @NonNull String url,
                    float offset) {
        super(type, url, null);
        Preconditions.checkArgument(offset >= 0.0f);

        this.offset = offset;
    }

    ProgressTracker(@NonNull TrackingType type,
                    @NonNull String url,
                    float offset,
                    @NonNull String adslotType) {
        super(type, url, adslotType);
        Preconditions.checkArgument(offset >= 0.0f);

        this.offset = offset;
    }


    ProgressTracker(@NonNull String url,
                    float offset) {
        // The type defaults to QUARTILE_EVENT and no adslot type is passed on.
        this(TrackingType.QUARTILE_EVENT, url, offset);
    }

    private float getOffset() {
        return offset;
    }

    public int compareOffset(@NonNull ProgressTracker trackingEvent) {
        float otherOffset = trackingEvent.getOffset();
        return Double.compare(getOffset(), otherOffset);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return compareOffset((ProgressTracker) o);
    }

    @Override
    public String toString() {
        // "%2f" sets a minimum width of 2 and keeps six decimals, so an offset of 0.25 prints as
        // "0.250000: " followed by the content.
        return String.format(Locale.US, "%2f: %s", offset, getContent());
    }
}
