package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Scalars start at their defaults, so a decoded message without a tag reports the default rather
 * than null; lists start empty.
 */
public final class Tracking$Builder extends Message.Builder<Tracking, Tracking$Builder> {
    public String tracking_event_type = Tracking.DEFAULT_TRACKING_EVENT_TYPE;
    public List<String> tracking_url = Internal.newMutableList();

    public Tracking$Builder tracking_event_type(String tracking_event_type) {
        this.tracking_event_type = tracking_event_type;
        return this;
    }

    public Tracking$Builder tracking_url(List<String> tracking_url) {
        Internal.checkElementsNotNull(tracking_url);
        this.tracking_url = tracking_url;
        return this;
    }

    @Override
    public Tracking build() {
        return new Tracking(this.tracking_event_type, this.tracking_url, super.buildUnknownFields());
    }
}
