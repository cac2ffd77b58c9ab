package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.wire.m;
import com.sigmob.wire.r;
import com.sigmob.wire.v;
import com.sigmob.wire.w;

import java.io.IOException;

final class CommonEndpointsConfig$ProtoAdapter_CommonEndpointsConfig extends r<CommonEndpointsConfig> {
    public CommonEndpointsConfig$ProtoAdapter_CommonEndpointsConfig() {
        super(m.LENGTH_DELIMITED, CommonEndpointsConfig.class);
    }

    @Override
    public CommonEndpointsConfig decode(v reader) throws IOException {
        CommonEndpointsConfig$Builder builder = new CommonEndpointsConfig$Builder();
        long token = reader.a();
        for (int tag; (tag = reader.b()) != -1; ) {
            switch (tag) {
                case 1:
                    builder.ads(r.STRING.decode(reader));
                    break;
                case 2:
                    builder.strategy(r.STRING.decode(reader));
                    break;
                case 3:
                    builder.log(r.STRING.decode(reader));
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
    public void encode(w writer, CommonEndpointsConfig config) throws IOException {
        r.STRING.encodeWithTag(writer, 1, config.ads);
        r.STRING.encodeWithTag(writer, 2, config.strategy);
        r.STRING.encodeWithTag(writer, 3, config.log);
        writer.a(config.unknownFields());
    }

    @Override
    public int encodedSize(CommonEndpointsConfig config) {
        return r.STRING.encodedSizeWithTag(1, config.ads) + r.STRING.encodedSizeWithTag(2, config.strategy) + r.STRING.encodedSizeWithTag(3, config.log) + config.unknownFields().j();
    }

    @Override
    public CommonEndpointsConfig redact(CommonEndpointsConfig config) {
        // Only the unknown fields are dropped; the addresses are kept.
        CommonEndpointsConfig$Builder builder = config.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
