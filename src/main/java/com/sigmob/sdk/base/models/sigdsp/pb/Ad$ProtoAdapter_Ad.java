package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

final class Ad$ProtoAdapter_Ad extends ProtoAdapter<Ad> {
    public Ad$ProtoAdapter_Ad() {
        super(FieldEncoding.LENGTH_DELIMITED, Ad.class);
    }

    @Override
    public Ad decode(ProtoReader reader) throws IOException {
        Ad$Builder builder = new Ad$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.adslot_id(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.ad_source_channel(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.crid(ProtoAdapter.STRING.decode(reader));
                    break;
                case 4:
                    builder.forbiden_parse_landingpage(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 5:
                    builder.material(MaterialMeta.ADAPTER.decode(reader));
                    break;
                case 6:
                    builder.ad_tracking.add(Tracking.ADAPTER.decode(reader));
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
    public void encode(ProtoWriter writer, Ad value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.adslot_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ad_source_channel);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.crid);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.forbiden_parse_landingpage);
        MaterialMeta.ADAPTER.encodeWithTag(writer, 5, value.material);
        Tracking.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.ad_tracking);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(Ad value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.adslot_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ad_source_channel)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.crid)
                + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.forbiden_parse_landingpage)
                + MaterialMeta.ADAPTER.encodedSizeWithTag(5, value.material)
                + Tracking.ADAPTER.asRepeated().encodedSizeWithTag(6, value.ad_tracking)
                + value.unknownFields().size();
    }

    @Override
    public Ad redact(Ad value) {
        Ad$Builder builder = value.newBuilder();
        if (builder.material != null) builder.material = MaterialMeta.ADAPTER.redact(builder.material);
        Internal.redactElements(builder.ad_tracking, Tracking.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
