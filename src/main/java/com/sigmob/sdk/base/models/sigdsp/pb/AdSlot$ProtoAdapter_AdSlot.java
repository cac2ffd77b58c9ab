package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class AdSlot$ProtoAdapter_AdSlot extends r<AdSlot> {
    public AdSlot$ProtoAdapter_AdSlot() {
        super(m.LENGTH_DELIMITED, AdSlot.class);
    }

    @Override
    public AdSlot decode(v reader) throws IOException {
        AdSlot$Builder builder = new AdSlot$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            if (tag == 1) {
                builder.adslot_id(r.STRING.decode(reader));
            } else {
                // Unlisted tags are kept as unknown fields so that encode writes them again.
                m fieldEncoding = reader.c();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.a().decode(reader));
            }
        }
        reader.a(token);
        return builder.build();
    }

    @Override
    public void encode(w writer, AdSlot slot) throws IOException {
        r.STRING.encodeWithTag(writer, 1, slot.adslot_id);
        writer.a(slot.unknownFields());
    }

    @Override
    public int encodedSize(AdSlot slot) {
        return r.STRING.encodedSizeWithTag(1, slot.adslot_id) + slot.unknownFields().j();
    }

    @Override
    public AdSlot redact(AdSlot slot) {
        AdSlot$Builder builder = slot.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
