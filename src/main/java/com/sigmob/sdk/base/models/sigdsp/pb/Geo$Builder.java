package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.o;

public final class Geo$Builder extends o<Geo, Geo$Builder> {
    @Override
    public Geo build() {
        return new Geo(super.buildUnknownFields());
    }
}
