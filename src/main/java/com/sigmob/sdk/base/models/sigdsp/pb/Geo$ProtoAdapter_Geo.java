package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class Geo$ProtoAdapter_Geo extends ProtoAdapter<Geo> {
    public Geo$ProtoAdapter_Geo() {
        super(FieldEncoding.LENGTH_DELIMITED, Geo.class);
    }

    @Override
    public Geo decode(ProtoReader reader) throws IOException {
        Geo$Builder builder = new Geo$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            // Every tag is unknown here and kept so that encode writes it again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Geo geo) throws IOException {
        writer.writeBytes(geo.unknownFields());
    }

    @Override
    public int encodedSize(Geo geo) {
        return geo.unknownFields().size();
    }

    @Override
    public Geo redact(Geo geo) {
        Geo$Builder builder = geo.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
