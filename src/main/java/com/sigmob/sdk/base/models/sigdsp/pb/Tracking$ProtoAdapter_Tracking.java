package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class Tracking$ProtoAdapter_Tracking extends r<Tracking> {
    public Tracking$ProtoAdapter_Tracking() {
        super(m.LENGTH_DELIMITED, Tracking.class);
    }

    @Override
    public Tracking decode(v reader) throws IOException {
        Tracking$Builder builder = new Tracking$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.tracking_event_type(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.tracking_url.add(r.STRING.decode(reader));
                    break;
                default:
                    // Unlisted tags are kept as unknown fields so that encode writes them again.
                    m fieldEncoding = reader.c();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
                    break;
            }
        }
        reader.a(token);
        return builder.build();
    }

    @Override
    public void encode(w writer, Tracking value) throws IOException {
        r.STRING.encodeWithTag(writer, 1, value.tracking_event_type);
        r.STRING.asRepeated().encodeWithTag(writer, 2, value.tracking_url);
        writer.a(value.unknownFields());
    }

    @Override
    public int encodedSize(Tracking value) {
        return r.STRING.encodedSizeWithTag(1, value.tracking_event_type)
                + r.STRING.asRepeated().encodedSizeWithTag(2, value.tracking_url)
                + value.unknownFields().j();
    }

    @Override
    public Tracking redact(Tracking value) {
        Tracking$Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
