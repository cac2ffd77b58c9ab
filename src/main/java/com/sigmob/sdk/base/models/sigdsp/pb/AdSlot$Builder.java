package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;

/**
 * adslot_id starts as "", so a decoded slot without tag 1 reports "" rather than null.
 */
public final class AdSlot$Builder extends Message.Builder<AdSlot, AdSlot$Builder> {
    public String adslot_id = AdSlot.DEFAULT_ADSLOT_ID;

    public AdSlot$Builder adslot_id(String adslot_id) {
        this.adslot_id = adslot_id;
        return this;
    }

    @Override
    public AdSlot build() {
        return new AdSlot(this.adslot_id, super.buildUnknownFields());
    }
}
