package com.sigmob.sdk.base.models.sigdsp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class MaterialMeta$ProtoAdapter_MaterialMeta extends ProtoAdapter<MaterialMeta> {
    public MaterialMeta$ProtoAdapter_MaterialMeta() {
        super(FieldEncoding.LENGTH_DELIMITED, MaterialMeta.class);
    }

    @Override
    public MaterialMeta decode(ProtoReader reader) throws IOException {
        MaterialMeta$Builder builder = new MaterialMeta$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.video_url(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.video_md5(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.endcard_url(ProtoAdapter.STRING.decode(reader));
                    break;
                case 4:
                    builder.endcard_md5(ProtoAdapter.STRING.decode(reader));
                    break;
                case 5:
                    builder.image_src(ProtoAdapter.STRING.decode(reader));
                    break;
                case 6:
                    builder.html_url(ProtoAdapter.STRING.decode(reader));
                    break;
                case 7:
                    builder.landing_page(ProtoAdapter.STRING.decode(reader));
                    break;
                case 8:
                    builder.deeplink_url(ProtoAdapter.STRING.decode(reader));
                    break;
                case 9:
                    builder.creative_type(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 10:
                    builder.click_type(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 11:
                    builder.interaction_type(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 12:
                    builder.video_reciprocal_millisecond(ProtoAdapter.UINT32.decode(reader));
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
    public void encode(ProtoWriter writer, MaterialMeta value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.video_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.video_md5);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.endcard_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.endcard_md5);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_src);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.html_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.landing_page);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.deeplink_url);
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.creative_type);
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.click_type);
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.interaction_type);
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.video_reciprocal_millisecond);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(MaterialMeta value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.video_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, value.video_md5)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.endcard_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.endcard_md5)
                + ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_src)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.html_url)
                + ProtoAdapter.STRING.encodedSizeWithTag(7, value.landing_page)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.deeplink_url)
                + ProtoAdapter.UINT32.encodedSizeWithTag(9, value.creative_type)
                + ProtoAdapter.UINT32.encodedSizeWithTag(10, value.click_type)
                + ProtoAdapter.UINT32.encodedSizeWithTag(11, value.interaction_type)
                + ProtoAdapter.UINT32.encodedSizeWithTag(12, value.video_reciprocal_millisecond)
                + value.unknownFields().size();
    }

    @Override
    public MaterialMeta redact(MaterialMeta value) {
        MaterialMeta$Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
