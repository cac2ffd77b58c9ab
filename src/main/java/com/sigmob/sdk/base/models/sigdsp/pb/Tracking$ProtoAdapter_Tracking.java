package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class Tracking$ProtoAdapter_Tracking extends ProtoAdapter<Tracking> {
    public Tracking$ProtoAdapter_Tracking() {
        super(FieldEncoding.LENGTH_DELIMITED, Tracking.class);
    }

    @Override
    public Tracking decode(ProtoReader reader) throws IOException {
        Tracking$Builder builder = new Tracking$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.tracking_event_type(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.tracking_url.add(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    // Unlisted tags are kept as unknown fields so that encode writes them again.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Tracking value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tracking_event_type);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.tracking_url);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Tracking value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tracking_event_type)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.tracking_url)
                + value.unknownFields().size();
    }

    @Override
    public Tracking redact(Tracking value) {
        Tracking$Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
