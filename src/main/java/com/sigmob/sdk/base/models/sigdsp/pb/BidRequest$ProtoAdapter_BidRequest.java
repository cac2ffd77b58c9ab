package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.a.b;
import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class BidRequest$ProtoAdapter_BidRequest extends r<BidRequest> {
    public BidRequest$ProtoAdapter_BidRequest() {
        super(m.LENGTH_DELIMITED, BidRequest.class);
    }

    @Override
    public BidRequest decode(v reader) throws IOException {
        BidRequest$Builder builder = new BidRequest$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.ad_type(r.UINT32.decode(reader));
                    break;
                case 2:
                    builder.slots.add(AdSlot.ADAPTER.decode(reader));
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
    public void encode(w writer, BidRequest value) throws IOException {
        r.UINT32.encodeWithTag(writer, 1, value.ad_type);
        AdSlot.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.slots);
        writer.a(value.unknownFields());
    }

    @Override
    public int encodedSize(BidRequest value) {
        return r.UINT32.encodedSizeWithTag(1, value.ad_type)
                + AdSlot.ADAPTER.asRepeated().encodedSizeWithTag(2, value.slots)
                + value.unknownFields().j();
    }

    @Override
    public BidRequest redact(BidRequest value) {
        BidRequest$Builder builder = value.newBuilder();
        b.a(builder.slots, AdSlot.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
