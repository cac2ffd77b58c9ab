/*
 * Converts RvConfig to and from its protobuf wire form. decode reads tag by tag into a fresh
 * RvConfig$Builder and builds at the end. encode and encodedSize walk the same twelve tags in the
 * same order with the same adapters, then account for the retained unknown fields. redact returns
 * a copy with nested endpoints redacted and unknown fields dropped. The tag numbers here must
 * match the field annotations in RvConfig.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

final class RvConfig$ProtoAdapter_RvConfig extends ProtoAdapter<RvConfig> {
    public RvConfig$ProtoAdapter_RvConfig() {
        // Declared LENGTH_DELIMITED, the encoding protobuf uses when a message such as RvConfig is
        // nested as a field in another message.
        super(FieldEncoding.LENGTH_DELIMITED, RvConfig.class);
    }

    @Override
    public RvConfig decode(ProtoReader reader) throws IOException {
        RvConfig$Builder builder = new RvConfig$Builder();
        // The token from reader.beginMessage() is handed back to reader.endMessage(token) after the loop, so the two
        // calls must stay paired around the tag loop.
        long token = reader.beginMessage();
        int tag;
        // Reading continues until reader.nextTag() returns -1. Tags may arrive in any order, and a
        // repeated tag overwrites the earlier value because each setter simply assigns.
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    // The nested message is decoded by its own adapter from the same reader.
                    builder.endpoints(RvEndpointsConfig.ADAPTER.decode(reader));
                    break;
                case 2:
                    builder.cacheTop(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 3:
                    builder.ifMute(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 4:
                    builder.showClose(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 5:
                    builder.finished(ProtoAdapter.FLOAT.decode(reader));
                    break;
                case 6:
                    builder.loadExpired(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 7:
                    builder.loadTimeout(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 8:
                    builder.videoClosePosition(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 9:
                    builder.endcardClosePosition(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 10:
                    builder.mutePostion(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 11:
                    builder.loadPeriodTime(ProtoAdapter.UINT32.decode(reader));
                    break;
                case 12:
                    builder.skipPercent(ProtoAdapter.UINT32.decode(reader));
                    break;
                default:
                    // A tag outside 1 to 12 is not dropped. Its encoding comes from reader.peekFieldEncoding(),
                    // its value is decoded with the adapter that encoding supplies, and the result
                    // is stored on the builder so encode can write it back.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Tags never seen keep the builder's starting values, so an empty input yields cacheTop 1,
        // endpoints null and 0 for every other field.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, RvConfig value) throws IOException {
        // Tag order and adapters here must match encodedSize below; a field added to one must be
        // added to the other so the computed size agrees with the bytes written.
        RvEndpointsConfig.ADAPTER.encodeWithTag(writer, 1, value.endpoints);
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.cacheTop);
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ifMute);
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.showClose);
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.finished);
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.loadExpired);
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.loadTimeout);
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.videoClosePosition);
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.endcardClosePosition);
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.mutePostion);
        ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.loadPeriodTime);
        ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.skipPercent);
        // Unknown fields kept from decoding are written after all known tags.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(RvConfig value) {
        // Sums the per-field sizes for the same tags and adapters as encode, plus the term for the
        // retained unknown fields.
        return RvEndpointsConfig.ADAPTER.encodedSizeWithTag(1, value.endpoints) +
                ProtoAdapter.UINT32.encodedSizeWithTag(2, value.cacheTop) +
                ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ifMute) +
                ProtoAdapter.UINT32.encodedSizeWithTag(4, value.showClose) +
                ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.finished) +
                ProtoAdapter.UINT32.encodedSizeWithTag(6, value.loadExpired) +
                ProtoAdapter.UINT32.encodedSizeWithTag(7, value.loadTimeout) +
                ProtoAdapter.UINT32.encodedSizeWithTag(8, value.videoClosePosition) +
                ProtoAdapter.UINT32.encodedSizeWithTag(9, value.endcardClosePosition) +
                ProtoAdapter.UINT32.encodedSizeWithTag(10, value.mutePostion) +
                ProtoAdapter.UINT32.encodedSizeWithTag(11, value.loadPeriodTime) +
                ProtoAdapter.UINT32.encodedSizeWithTag(12, value.skipPercent) +
                value.unknownFields().size();
    }

    @Override
    public RvConfig redact(RvConfig value) {
        // Starts from a full copy, so every numeric field is kept as is. Only the nested endpoints
        // message goes through its own redact, and only when present; the unknown fields are
        // cleared before building.
        RvConfig$Builder builder = value.newBuilder();
        if (builder.endpoints != null)
            builder.endpoints = RvEndpointsConfig.ADAPTER.redact(builder.endpoints);
        builder.clearUnknownFields();
        return builder.build();
    }
}
