package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.Message;

public final class Geo$Builder extends Message.Builder<Geo, Geo$Builder> {
    @Override
    public Geo build() {
        return new Geo(super.buildUnknownFields());
    }
}
