package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.a.b;
import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class BidResponse$ProtoAdapter_BidResponse extends r<BidResponse> {
    public BidResponse$ProtoAdapter_BidResponse() {
        super(m.LENGTH_DELIMITED, BidResponse.class);
    }

    @Override
    public BidResponse decode(v reader) throws IOException {
        BidResponse$Builder builder = new BidResponse$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.request_id(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.error_code(r.UINT32.decode(reader));
                    break;
                case 3:
                    builder.ads.add(Ad.ADAPTER.decode(reader));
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
    public void encode(w writer, BidResponse value) throws IOException {
        r.STRING.encodeWithTag(writer, 1, value.request_id);
        r.UINT32.encodeWithTag(writer, 2, value.error_code);
        Ad.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ads);
        writer.a(value.unknownFields());
    }

    @Override
    public int encodedSize(BidResponse value) {
        return r.STRING.encodedSizeWithTag(1, value.request_id)
                + r.UINT32.encodedSizeWithTag(2, value.error_code)
                + Ad.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ads)
                + value.unknownFields().j();
    }

    @Override
    public BidResponse redact(BidResponse value) {
        BidResponse$Builder builder = value.newBuilder();
        b.a(builder.ads, Ad.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
