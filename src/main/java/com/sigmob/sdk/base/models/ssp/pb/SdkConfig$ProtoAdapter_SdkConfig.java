package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class SdkConfig$ProtoAdapter_SdkConfig extends ProtoAdapter<SdkConfig> {
    public SdkConfig$ProtoAdapter_SdkConfig() {
        super(FieldEncoding.LENGTH_DELIMITED, SdkConfig.class);
    }

    public SdkConfig decode(ProtoReader reader) throws IOException {
        SdkConfig$Builder builder = new SdkConfig$Builder();
        // The token taken here is handed back only after the loop has read the last tag. Keep this
        // pair around the whole loop.
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            // Setters overwrite, so when a tag repeats only its last value is kept. Unlisted tags
            // are stored as unknown fields and written back by encode, so fields this class does
            // not know survive a decode-encode round trip.
            switch (tag) {
                case 1:
                    builder.endpoints(CommonEndpointsConfig.ADAPTER.decode(reader));
                    break;
                case 2:
                    builder.configRefresh(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 3:
                    builder.appOrientation(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 4:
                    builder.rv(RvConfig.ADAPTER.decode(reader));
                    break;
                case 5:
                    builder.splash(SplashConfig.ADAPTER.decode(reader));
                    break;
                case 6:
                    builder.disableUpAppInfo(ProtoAdapter.BOOL.decode(reader));
                    break;
                case 7:
                    builder.report_log(ProtoAdapter.UINT32.decode(reader));
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, SdkConfig config) throws IOException {
        // Fields are written in tag order, and the retained unknown fields go last.
        CommonEndpointsConfig.ADAPTER.encodeWithTag(writer, 1, config.endpoints);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, config.configRefresh);
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, config.appOrientation);
        RvConfig.ADAPTER.encodeWithTag(writer, 4, config.rv);
        SplashConfig.ADAPTER.encodeWithTag(writer, 5, config.splash);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, config.disableUpAppInfo);
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, config.report_log);
        writer.writeBytes(config.unknownFields());
    }

    public int encodedSize(SdkConfig config) {
        // This must cover exactly the fields that encode writes, or the computed length will not
        // match the bytes emitted. Update both methods together.
        return ((((((CommonEndpointsConfig.ADAPTER.encodedSizeWithTag(1, config.endpoints) + ProtoAdapter.UINT32.encodedSizeWithTag(2, config.configRefresh)) + ProtoAdapter.UINT32.encodedSizeWithTag(3, config.appOrientation)) + RvConfig.ADAPTER.encodedSizeWithTag(4, config.rv)) + SplashConfig.ADAPTER.encodedSizeWithTag(5, config.splash)) + ProtoAdapter.BOOL.encodedSizeWithTag(6, config.disableUpAppInfo)) + ProtoAdapter.UINT32.encodedSizeWithTag(7, config.report_log)) + config.unknownFields().size();
    }

    public SdkConfig redact(SdkConfig config) {
        // Each nested message is redacted through its own adapter, and the null checks skip absent
        // ones. Unknown fields are dropped at this level, while scalar fields are kept unchanged.
        SdkConfig$Builder newBuilder = config.newBuilder();
        if (newBuilder.endpoints != null) {
            newBuilder.endpoints = CommonEndpointsConfig.ADAPTER.redact(newBuilder.endpoints);
        }
        if (newBuilder.rv != null) {
            newBuilder.rv = RvConfig.ADAPTER.redact(newBuilder.rv);
        }
        if (newBuilder.splash != null) {
            newBuilder.splash = SplashConfig.ADAPTER.redact(newBuilder.splash);
        }
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }
}
