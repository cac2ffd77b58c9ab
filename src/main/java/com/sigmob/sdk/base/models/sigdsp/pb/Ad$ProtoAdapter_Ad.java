package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.a.b;
import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class Ad$ProtoAdapter_Ad extends r<Ad> {
    public Ad$ProtoAdapter_Ad() {
        super(m.LENGTH_DELIMITED, Ad.class);
    }

    @Override
    public Ad decode(v reader) throws IOException {
        Ad$Builder builder = new Ad$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.adslot_id(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.ad_source_channel(r.STRING.decode(reader));
                    break;
                case 3:
                    builder.crid(r.STRING.decode(reader));
                    break;
                case 4:
                    builder.forbiden_parse_landingpage(r.BOOL.decode(reader));
                    break;
                case 5:
                    builder.material(MaterialMeta.ADAPTER.decode(reader));
                    break;
                case 6:
                    builder.ad_tracking.add(Tracking.ADAPTER.decode(reader));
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
    public void encode(w writer, Ad value) throws IOException {
        r.STRING.encodeWithTag(writer, 1, value.adslot_id);
        r.STRING.encodeWithTag(writer, 2, value.ad_source_channel);
        r.STRING.encodeWithTag(writer, 3, value.crid);
        r.BOOL.encodeWithTag(writer, 4, value.forbiden_parse_landingpage);
        MaterialMeta.ADAPTER.encodeWithTag(writer, 5, value.material);
        Tracking.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.ad_tracking);
        writer.a(value.unknownFields());
    }

    @Override
    public int encodedSize(Ad value) {
        return r.STRING.encodedSizeWithTag(1, value.adslot_id)
                + r.STRING.encodedSizeWithTag(2, value.ad_source_channel)
                + r.STRING.encodedSizeWithTag(3, value.crid)
                + r.BOOL.encodedSizeWithTag(4, value.forbiden_parse_landingpage)
                + MaterialMeta.ADAPTER.encodedSizeWithTag(5, value.material)
                + Tracking.ADAPTER.asRepeated().encodedSizeWithTag(6, value.ad_tracking)
                + value.unknownFields().j();
    }

    @Override
    public Ad redact(Ad value) {
        Ad$Builder builder = value.newBuilder();
        if (builder.material != null) builder.material = MaterialMeta.ADAPTER.redact(builder.material);
        b.a(builder.ad_tracking, Tracking.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
