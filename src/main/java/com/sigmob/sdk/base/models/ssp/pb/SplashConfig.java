/*
 * A Wire protobuf message with one optional uint32 field, plus the adapter that turns it to and
 * from bytes. Decoding starts from a fresh Builder, so the default of 5 applies when tag 1 is
 * absent. It reads tags until the reader reports the end of the message, then builds. Encoding
 * writes tag 1 and then every unknown field the message kept, so a decode followed by an encode
 * writes those fields back out. The parcel creator and the equality check both go through the same
 * ADAPTER and unknown fields.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * Splash settings from the server: showDuration (tag 1) is how many seconds the splash counts
 * down before it closes by itself. The tag must match the adapter's decode case and encode call.
 */
public final class SplashConfig extends AndroidMessage<SplashConfig, SplashConfig.Builder> {
    public static final ProtoAdapter<SplashConfig> ADAPTER = new ProtoAdapter_SplashConfig();
    /**
     * Declared after ADAPTER because static fields initialize in order.
     */
    public static final Parcelable.Creator<SplashConfig> CREATOR = newCreator(ADAPTER);
    private static final long serialVersionUID = 0;
    /**
     * Only the Builder applies this default. A SplashConfig made directly with null keeps
     * showDuration null, and encode then writes no tag 1.
     */
    public static final Integer DEFAULT_SHOWDURATION = Integer.valueOf(5);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer showDuration;

    public SplashConfig(Integer showDuration) {
        this(showDuration, ByteString.EMPTY);
    }

    public SplashConfig(Integer showDuration, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.showDuration = showDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SplashConfig)) return false;
        SplashConfig o = (SplashConfig) other;
        // The unknown fields take part in equality, so two configs with the same showDuration but
        // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(showDuration, o.showDuration);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed.
        // Integer.hashCode is the value itself, so showDuration 5 adds 5 to
        // unknownFields().hashCode() * 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (showDuration != null ? showDuration.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copying both the value and the unknown fields lets build() recreate an equal message;
        // redact relies on this and then drops the unknown fields.
        builder.showDuration = showDuration;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (showDuration != null) builder.append(", showDuration=").append(showDuration);
        // The leading ", " is swapped for the class prefix, so 5 gives
        // "SplashConfig{showDuration=5}". With null the buffer is empty, and replace clamps the
        // end, which gives "SplashConfig{}".
        return builder.replace(0, 2, "SplashConfig{").append('}').toString();
    }

    /**
     * showDuration starts at DEFAULT_SHOWDURATION, so a decoded config without tag 1 still counts
     * down that many seconds.
     */
    public static final class Builder extends Message.Builder<SplashConfig, Builder> {
        public Integer showDuration = SplashConfig.DEFAULT_SHOWDURATION;

        public Builder showDuration(Integer showDuration) {
            this.showDuration = showDuration;
            return this;
        }

        @Override
        public SplashConfig build() {
            return new SplashConfig(this.showDuration, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SplashConfig extends ProtoAdapter<SplashConfig> {
        public ProtoAdapter_SplashConfig() {
            // LENGTH_DELIMITED is how this message is framed when it is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, SplashConfig.class);
        }

        @Override
        public SplashConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, which checks that the reader
            // stopped exactly at the message's end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    // If tag 1 appears twice, the later value overwrites the earlier one.
                    builder.showDuration(ProtoAdapter.UINT32.decode(reader));
                } else {
                    // Unlisted tags are kept as unknown fields so that encode writes them again.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter writer, SplashConfig config) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, config.showDuration);
            writer.writeBytes(config.unknownFields());
        }

        @Override
        public int encodedSize(SplashConfig config) {
            // This must equal the number of bytes encode writes. For showDuration 5 that is one
            // tag byte plus one varint byte, which is 2, plus the unknown bytes. A null
            // showDuration adds 0.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, config.showDuration) + config.unknownFields().size();
        }

        @Override
        public SplashConfig redact(SplashConfig config) {
            // Redaction keeps showDuration and removes only the unknown fields.
            Builder builder = config.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
