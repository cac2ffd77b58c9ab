package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

final class BidRequest$ProtoAdapter_BidRequest extends ProtoAdapter<BidRequest> {
    public BidRequest$ProtoAdapter_BidRequest() {
        super(FieldEncoding.LENGTH_DELIMITED, BidRequest.class);
    }

    @Override
    public BidRequest decode(ProtoReader reader) throws IOException {
        BidRequest$Builder builder = new BidRequest$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.ad_type(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 2:
                    builder.slots.add(AdSlot.ADAPTER.decode(reader));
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
    public void encode(ProtoWriter writer, BidRequest value) throws IOException {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.ad_type);
        AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.slots);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(BidRequest value) {
        return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.ad_type)
                + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(2, value.slots)
                + value.unknownFields().size();
    }

    @Override
    public BidRequest redact(BidRequest value) {
        BidRequest$Builder builder = value.newBuilder();
        Internal.redactElements(builder.slots, AdSlot.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
