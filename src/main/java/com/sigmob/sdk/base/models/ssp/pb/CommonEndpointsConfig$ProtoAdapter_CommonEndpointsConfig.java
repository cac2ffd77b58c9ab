package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class CommonEndpointsConfig$ProtoAdapter_CommonEndpointsConfig extends ProtoAdapter<CommonEndpointsConfig> {
    public CommonEndpointsConfig$ProtoAdapter_CommonEndpointsConfig() {
        super(FieldEncoding.LENGTH_DELIMITED, CommonEndpointsConfig.class);
    }

    @Override
    public CommonEndpointsConfig decode(ProtoReader reader) throws IOException {
        CommonEndpointsConfig$Builder builder = new CommonEndpointsConfig$Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.ads(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.strategy(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.log(ProtoAdapter.STRING.decode(reader));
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
    public void encode(ProtoWriter writer, CommonEndpointsConfig config) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, config.ads);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, config.strategy);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, config.log);
        writer.writeBytes(config.unknownFields());
    }

    @Override
    public int encodedSize(CommonEndpointsConfig config) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, config.ads) + ProtoAdapter.STRING.encodedSizeWithTag(2, config.strategy) + ProtoAdapter.STRING.encodedSizeWithTag(3, config.log) + config.unknownFields().size();
    }

    @Override
    public CommonEndpointsConfig redact(CommonEndpointsConfig config) {
        // Only the unknown fields are dropped; the addresses are kept.
        CommonEndpointsConfig$Builder builder = config.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
