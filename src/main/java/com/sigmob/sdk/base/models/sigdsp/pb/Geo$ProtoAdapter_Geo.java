package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class Geo$ProtoAdapter_Geo extends r<Geo> {
    public Geo$ProtoAdapter_Geo() {
        super(m.LENGTH_DELIMITED, Geo.class);
    }

    @Override
    public Geo decode(v reader) throws IOException {
        Geo$Builder builder = new Geo$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            // Every tag is unknown here and kept so that encode writes it again.
            m fieldEncoding = reader.c();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
        }
        reader.a(token);
        return builder.build();
    }

    @Override
    public void encode(w writer, Geo geo) throws IOException {
        writer.a(geo.unknownFields());
    }

    @Override
    public int encodedSize(Geo geo) {
        return geo.unknownFields().j();
    }

    @Override
    public Geo redact(Geo geo) {
        Geo$Builder builder = geo.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
