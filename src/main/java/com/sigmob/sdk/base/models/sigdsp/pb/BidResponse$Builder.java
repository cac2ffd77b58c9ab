package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Scalars start at their defaults, so a decoded message without a tag reports the default rather
 * than null; lists start empty.
 */
public final class BidResponse$Builder extends Message.Builder<BidResponse, BidResponse$Builder> {
    public String request_id = BidResponse.DEFAULT_REQUEST_ID;
    public Integer error_code = BidResponse.DEFAULT_ERROR_CODE;
    public List<Ad> ads = Internal.newMutableList();

    public BidResponse$Builder request_id(String request_id) {
        this.request_id = request_id;
        return this;
    }

    public BidResponse$Builder error_code(Integer error_code) {
        this.error_code = error_code;
        return this;
    }

    public BidResponse$Builder ads(List<Ad> ads) {
        Internal.checkElementsNotNull(ads);
        this.ads = ads;
        return this;
    }

    @Override
    public BidResponse build() {
        return new BidResponse(this.request_id, this.error_code, this.ads, super.buildUnknownFields());
    }
}
