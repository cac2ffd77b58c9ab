package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

final class BidResponse$ProtoAdapter_BidResponse extends ProtoAdapter<BidResponse> {
    public BidResponse$ProtoAdapter_BidResponse() {
        super(FieldEncoding.LENGTH_DELIMITED, BidResponse.class);
    }

    @Override
    public BidResponse decode(ProtoReader reader) throws IOException {
        BidResponse$Builder builder = new BidResponse$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.request_id(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.error_code(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 3:
                    builder.ads.add(Ad.ADAPTER.decode(reader));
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
    public void encode(ProtoWriter writer, BidResponse value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.error_code);
        Ad.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.ads);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(BidResponse value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
                + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.error_code)
                + Ad.ADAPTER.asRepeated().encodedSizeWithTag(3, value.ads)
                + value.unknownFields().size();
    }

    @Override
    public BidResponse redact(BidResponse value) {
        BidResponse$Builder builder = value.newBuilder();
        Internal.redactElements(builder.ads, Ad.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
