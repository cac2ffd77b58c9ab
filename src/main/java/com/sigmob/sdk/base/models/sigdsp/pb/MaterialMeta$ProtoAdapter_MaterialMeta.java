package com.sigmob.sdk.base.models.sigdsp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class MaterialMeta$ProtoAdapter_MaterialMeta extends r<MaterialMeta> {
    public MaterialMeta$ProtoAdapter_MaterialMeta() {
        super(m.LENGTH_DELIMITED, MaterialMeta.class);
    }

    @Override
    public MaterialMeta decode(v reader) throws IOException {
        MaterialMeta$Builder builder = new MaterialMeta$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.video_url(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.video_md5(r.STRING.decode(reader));
                    break;
                case 3:
                    builder.endcard_url(r.STRING.decode(reader));
                    break;
                case 4:
                    builder.endcard_md5(r.STRING.decode(reader));
                    break;
                case 5:
                    builder.image_src(r.STRING.decode(reader));
                    break;
                case 6:
                    builder.html_url(r.STRING.decode(reader));
                    break;
                case 7:
                    builder.landing_page(r.STRING.decode(reader));
                    break;
                case 8:
                    builder.deeplink_url(r.STRING.decode(reader));
                    break;
                case 9:
                    builder.creative_type(r.UINT32.decode(reader));
                    break;
                case 10:
                    builder.click_type(r.UINT32.decode(reader));
                    break;
                case 11:
                    builder.interaction_type(r.UINT32.decode(reader));
                    break;
                case 12:
                    builder.video_reciprocal_millisecond(r.UINT32.decode(reader));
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
    public void encode(w writer, MaterialMeta value) throws IOException {
        r.STRING.encodeWithTag(writer, 1, value.video_url);
        r.STRING.encodeWithTag(writer, 2, value.video_md5);
        r.STRING.encodeWithTag(writer, 3, value.endcard_url);
        r.STRING.encodeWithTag(writer, 4, value.endcard_md5);
        r.STRING.encodeWithTag(writer, 5, value.image_src);
        r.STRING.encodeWithTag(writer, 6, value.html_url);
        r.STRING.encodeWithTag(writer, 7, value.landing_page);
        r.STRING.encodeWithTag(writer, 8, value.deeplink_url);
        r.UINT32.encodeWithTag(writer, 9, value.creative_type);
        r.UINT32.encodeWithTag(writer, 10, value.click_type);
        r.UINT32.encodeWithTag(writer, 11, value.interaction_type);
        r.UINT32.encodeWithTag(writer, 12, value.video_reciprocal_millisecond);
        writer.a(value.unknownFields());
    }

    @Override
    public int encodedSize(MaterialMeta value) {
        return r.STRING.encodedSizeWithTag(1, value.video_url)
                + r.STRING.encodedSizeWithTag(2, value.video_md5)
                + r.STRING.encodedSizeWithTag(3, value.endcard_url)
                + r.STRING.encodedSizeWithTag(4, value.endcard_md5)
                + r.STRING.encodedSizeWithTag(5, value.image_src)
                + r.STRING.encodedSizeWithTag(6, value.html_url)
                + r.STRING.encodedSizeWithTag(7, value.landing_page)
                + r.STRING.encodedSizeWithTag(8, value.deeplink_url)
                + r.UINT32.encodedSizeWithTag(9, value.creative_type)
                + r.UINT32.encodedSizeWithTag(10, value.click_type)
                + r.UINT32.encodedSizeWithTag(11, value.interaction_type)
                + r.UINT32.encodedSizeWithTag(12, value.video_reciprocal_millisecond)
                + value.unknownFields().j();
    }

    @Override
    public MaterialMeta redact(MaterialMeta value) {
        MaterialMeta$Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
