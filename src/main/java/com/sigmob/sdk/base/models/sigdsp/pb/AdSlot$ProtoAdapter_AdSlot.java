package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class AdSlot$ProtoAdapter_AdSlot extends ProtoAdapter<AdSlot> {
    public AdSlot$ProtoAdapter_AdSlot() {
        super(FieldEncoding.LENGTH_DELIMITED, AdSlot.class);
    }

    @Override
    public AdSlot decode(ProtoReader reader) throws IOException {
        AdSlot$Builder builder = new AdSlot$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            if (tag == 1) {
                builder.adslot_id(ProtoAdapter.STRING.decode(reader));
            } else {
                // Unlisted tags are kept as unknown fields so that encode writes them again.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, AdSlot slot) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, slot.adslot_id);
        writer.writeBytes(slot.unknownFields());
    }

    @Override
    public int encodedSize(AdSlot slot) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, slot.adslot_id) + slot.unknownFields().size();
    }

    @Override
    public AdSlot redact(AdSlot slot) {
        AdSlot$Builder builder = slot.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
