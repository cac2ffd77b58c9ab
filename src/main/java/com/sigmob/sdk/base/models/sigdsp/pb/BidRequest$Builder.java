package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Scalars start at their defaults, so a decoded message without a tag reports the default rather
 * than null; lists start empty.
 */
public final class BidRequest$Builder extends Message.Builder<BidRequest, BidRequest$Builder> {
    public Integer ad_type = BidRequest.DEFAULT_AD_TYPE;
    public List<AdSlot> slots = Internal.newMutableList();

    public BidRequest$Builder ad_type(Integer ad_type) {
        this.ad_type = ad_type;
        return this;
    }

    public BidRequest$Builder slots(List<AdSlot> slots) {
        Internal.checkElementsNotNull(slots);
        this.slots = slots;
        return this;
    }

    @Override
    public BidRequest build() {
        return new BidRequest(this.ad_type, this.slots, super.buildUnknownFields());
    }
}
