/*
 * Holds an immutable configuration record of twelve optional fields: one nested RvEndpointsConfig
 * and eleven numeric values, each tagged with a protobuf field number. Instances are normally made
 * by Builder or decoded by ADAPTER, which fills a builder and calls build. To change a
 * value, call newBuilder, set the value and build again. equals, hashCode and toString all walk
 * the same twelve fields plus the retained unknown fields, so adding a field means touching each
 * of them, the builder and the adapter.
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

public final class RvConfig extends AndroidMessage<RvConfig, RvConfig.Builder> {
    /**
     * Must stay above CREATOR: static fields initialize top to bottom, so moving ADAPTER below
     * would hand null to the call that builds CREATOR.
     */
    public static final ProtoAdapter<RvConfig> ADAPTER = new ProtoAdapter_RvConfig();

    public static final Parcelable.Creator<RvConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Only cacheTop defaults to 1; every other numeric default is 0. These defaults reach a
     * message only through the builder's starting values, so a decoded message lacking tag 2
     * reports cacheTop 1. The public constructors store whatever they are given, including null.
     */
    public static final Integer DEFAULT_CACHETOP = Integer.valueOf(1);

    public static final Integer DEFAULT_IFMUTE = Integer.valueOf(0);

    public static final Integer DEFAULT_SHOWCLOSE = Integer.valueOf(0);

    public static final Float DEFAULT_FINISHED = Float.valueOf(0.0F);

    public static final Integer DEFAULT_LOADEXPIRED = Integer.valueOf(0);

    public static final Integer DEFAULT_LOADTIMEOUT = Integer.valueOf(0);

    public static final Integer DEFAULT_VIDEOCLOSEPOSITION = Integer.valueOf(0);

    public static final Integer DEFAULT_ENDCARDCLOSEPOSITION = Integer.valueOf(0);

    public static final Integer DEFAULT_MUTEPOSTION = Integer.valueOf(0);

    public static final Integer DEFAULT_LOADPERIODTIME = Integer.valueOf(0);

    public static final Integer DEFAULT_SKIPPERCENT = Integer.valueOf(0);

    /**
     * The number in each field annotation is the wire tag. It must match the case in the adapter's
     * decode switch and the tag used in encode and encodedSize, or values land in the wrong field
     * on a round trip. endpoints has no default and stays null when absent.
     */
    @WireField(tag = 1, adapter = "com.sigmob.sdk.base.models.ssp.pb.RvEndpointsConfig#ADAPTER")
    public final RvEndpointsConfig endpoints;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer cacheTop;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer ifMute;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer showClose;

    /**
     * finished is the only floating-point field and is read and written with the FLOAT adapter;
     * the rest are unsigned 32-bit values held in Integer.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float finished;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer loadExpired;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer loadTimeout;

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer videoClosePosition;

    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer endcardClosePosition;

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer mutePostion;

    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer loadPeriodTime;

    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer skipPercent;

    /**
     * Convenience form that passes ByteString.EMPTY as the unknown fields; no argument is checked or defaulted
     * here, so null arguments stay null.
     */
    public RvConfig(RvEndpointsConfig endpoints, Integer cacheTop, Integer ifMute, Integer showClose, Float finished, Integer loadExpired, Integer loadTimeout, Integer videoClosePosition, Integer endcardClosePosition, Integer mutePostion, Integer loadPeriodTime, Integer skipPercent) {
        this(endpoints, cacheTop, ifMute, showClose, finished, loadExpired, loadTimeout, videoClosePosition, endcardClosePosition, mutePostion, loadPeriodTime, skipPercent, ByteString.EMPTY);
    }

    /**
     * All fields are final, so the instance cannot change after this runs; the cached hashCode
     * relies on that.
     */
    public RvConfig(RvEndpointsConfig endpoints, Integer cacheTop, Integer ifMute, Integer showClose, Float finished, Integer loadExpired, Integer loadTimeout, Integer videoClosePosition, Integer endcardClosePosition, Integer mutePostion, Integer loadPeriodTime, Integer skipPercent, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.endpoints = endpoints;
        this.cacheTop = cacheTop;
        this.ifMute = ifMute;
        this.showClose = showClose;
        this.finished = finished;
        this.loadExpired = loadExpired;
        this.loadTimeout = loadTimeout;
        this.videoClosePosition = videoClosePosition;
        this.endcardClosePosition = endcardClosePosition;
        this.mutePostion = mutePostion;
        this.loadPeriodTime = loadPeriodTime;
        this.skipPercent = skipPercent;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RvConfig))
            return false;
        RvConfig o = (RvConfig) other;
        // Unknown fields are compared first, then the twelve fields in declaration order, and &&
        // stops at the first mismatch. Two messages with identical known fields but different
        // retained unknown fields are therefore not equal.
        return (unknownFields().equals(o.unknownFields()) && Internal.equals(this.endpoints, o.endpoints) && Internal
                .equals(this.cacheTop, o.cacheTop) && Internal
                .equals(this.ifMute, o.ifMute) && Internal
                .equals(this.showClose, o.showClose) && Internal
                .equals(this.finished, o.finished) && Internal
                .equals(this.loadExpired, o.loadExpired) && Internal
                .equals(this.loadTimeout, o.loadTimeout) && Internal
                .equals(this.videoClosePosition, o.videoClosePosition) && Internal
                .equals(this.endcardClosePosition, o.endcardClosePosition) && Internal
                .equals(this.mutePostion, o.mutePostion) && Internal
                .equals(this.loadPeriodTime, o.loadPeriodTime) && Internal
                .equals(this.skipPercent, o.skipPercent));
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose hash really works out to 0 is recomputed on every call, which still gives
        // the same value because the fields are final.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step is result * 37 plus the field's hash, with null counting as 0 and int
            // overflow wrapping. Example: if the unknown-field hash is 5, endpoints is null and
            // cacheTop is 1, the running value goes 5, then 185, then 6846.
            result = result * 37 + ((this.endpoints != null) ? this.endpoints.hashCode() : 0);
            result = result * 37 + ((this.cacheTop != null) ? this.cacheTop.hashCode() : 0);
            result = result * 37 + ((this.ifMute != null) ? this.ifMute.hashCode() : 0);
            result = result * 37 + ((this.showClose != null) ? this.showClose.hashCode() : 0);
            result = result * 37 + ((this.finished != null) ? this.finished.hashCode() : 0);
            result = result * 37 + ((this.loadExpired != null) ? this.loadExpired.hashCode() : 0);
            result = result * 37 + ((this.loadTimeout != null) ? this.loadTimeout.hashCode() : 0);
            result = result * 37 + ((this.videoClosePosition != null) ? this.videoClosePosition.hashCode() : 0);
            result = result * 37 + ((this.endcardClosePosition != null) ? this.endcardClosePosition.hashCode() : 0);
            result = result * 37 + ((this.mutePostion != null) ? this.mutePostion.hashCode() : 0);
            result = result * 37 + ((this.loadPeriodTime != null) ? this.loadPeriodTime.hashCode() : 0);
            result = result * 37 + ((this.skipPercent != null) ? this.skipPercent.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        // The copy overwrites every builder default, so a null here stays null in the builder
        // rather than reverting to DEFAULT_CACHETOP or the other defaults.
        Builder builder = new Builder();
        builder.endpoints = this.endpoints;
        builder.cacheTop = this.cacheTop;
        builder.ifMute = this.ifMute;
        builder.showClose = this.showClose;
        builder.finished = this.finished;
        builder.loadExpired = this.loadExpired;
        builder.loadTimeout = this.loadTimeout;
        builder.videoClosePosition = this.videoClosePosition;
        builder.endcardClosePosition = this.endcardClosePosition;
        builder.mutePostion = this.mutePostion;
        builder.loadPeriodTime = this.loadPeriodTime;
        builder.skipPercent = this.skipPercent;
        // Carrying the unknown fields over means a message rebuilt from this builder keeps them,
        // and encode writes them out again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are skipped entirely, so the output lists only the fields that are set.
        if (this.endpoints != null)
            builder.append(", endpoints=").append(this.endpoints);
        if (this.cacheTop != null)
            builder.append(", cacheTop=").append(this.cacheTop);
        if (this.ifMute != null)
            builder.append(", ifMute=").append(this.ifMute);
        if (this.showClose != null)
            builder.append(", showClose=").append(this.showClose);
        if (this.finished != null)
            builder.append(", finished=").append(this.finished);
        if (this.loadExpired != null)
            builder.append(", loadExpired=").append(this.loadExpired);
        if (this.loadTimeout != null)
            builder.append(", loadTimeout=").append(this.loadTimeout);
        if (this.videoClosePosition != null)
            builder.append(", videoClosePosition=").append(this.videoClosePosition);
        if (this.endcardClosePosition != null)
            builder.append(", endcardClosePosition=").append(this.endcardClosePosition);
        if (this.mutePostion != null)
            builder.append(", mutePostion=").append(this.mutePostion);
        if (this.loadPeriodTime != null)
            builder.append(", loadPeriodTime=").append(this.loadPeriodTime);
        if (this.skipPercent != null)
            builder.append(", skipPercent=").append(this.skipPercent);
        // Every entry begins with ", ", and replace swaps the first two characters for the class
        // prefix. Example: cacheTop=1 and ifMute=0 give ", cacheTop=1, ifMute=0" and then
        // "RvConfig{cacheTop=1, ifMute=0}". With all fields null the buffer is empty, replace
        // clamps its end to the length, and the result is "RvConfig{}".
        return builder.replace(0, 2, "RvConfig{").append('}').toString();
    }

    /**
     * Mutable, chainable holder used to assemble an RvConfig: fields start at the RvConfig defaults,
     * setters overwrite them, and build freezes the current values into a new message. Both
     * RvConfig.newBuilder and the adapter's decode create one, so fields left unset after decoding
     * keep these defaults.
     */
    public static final class Builder extends Message.Builder<RvConfig, Builder> {
        /**
         * endpoints is the only field with no starting value, so it is null unless set.
         */
        public RvEndpointsConfig endpoints;
        /**
         * Fields are public and may be assigned directly. Neither they nor the setters reject null,
         * and build passes null through unchanged.
         */
        public Integer cacheTop = RvConfig.DEFAULT_CACHETOP;
        public Integer ifMute = RvConfig.DEFAULT_IFMUTE;
        public Integer showClose = RvConfig.DEFAULT_SHOWCLOSE;
        public Float finished = RvConfig.DEFAULT_FINISHED;
        public Integer loadExpired = RvConfig.DEFAULT_LOADEXPIRED;
        public Integer loadTimeout = RvConfig.DEFAULT_LOADTIMEOUT;
        public Integer videoClosePosition = RvConfig.DEFAULT_VIDEOCLOSEPOSITION;
        public Integer endcardClosePosition = RvConfig.DEFAULT_ENDCARDCLOSEPOSITION;
        public Integer mutePostion = RvConfig.DEFAULT_MUTEPOSTION;
        public Integer loadPeriodTime = RvConfig.DEFAULT_LOADPERIODTIME;
        public Integer skipPercent = RvConfig.DEFAULT_SKIPPERCENT;

        /**
         * Each setter assigns and returns this, so calls can be chained. Calling a setter twice keeps
         * the last value, which is also how a tag repeated in decoded input resolves.
         */
        public Builder endpoints(RvEndpointsConfig endpoints) {
            this.endpoints = endpoints;
            return this;
        }

        public Builder cacheTop(Integer cacheTop) {
            this.cacheTop = cacheTop;
            return this;
        }

        public Builder ifMute(Integer ifMute) {
            this.ifMute = ifMute;
            return this;
        }

        public Builder showClose(Integer showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder finished(Float finished) {
            this.finished = finished;
            return this;
        }

        public Builder loadExpired(Integer loadExpired) {
            this.loadExpired = loadExpired;
            return this;
        }

        public Builder loadTimeout(Integer loadTimeout) {
            this.loadTimeout = loadTimeout;
            return this;
        }

        public Builder videoClosePosition(Integer videoClosePosition) {
            this.videoClosePosition = videoClosePosition;
            return this;
        }

        public Builder endcardClosePosition(Integer endcardClosePosition) {
            this.endcardClosePosition = endcardClosePosition;
            return this;
        }

        public Builder mutePostion(Integer mutePostion) {
            this.mutePostion = mutePostion;
            return this;
        }

        public Builder loadPeriodTime(Integer loadPeriodTime) {
            this.loadPeriodTime = loadPeriodTime;
            return this;
        }

        public Builder skipPercent(Integer skipPercent) {
            this.skipPercent = skipPercent;
            return this;
        }

        @Override
        public RvConfig build() {
            // Values are read at call time, together with the unknown fields gathered through
            // addUnknownField or addUnknownFields, so setters used after build do not affect a message
            // already built.
            return new RvConfig(this.endpoints, this.cacheTop, this.ifMute, this.showClose, this.finished, this.loadExpired, this.loadTimeout, this.videoClosePosition, this.endcardClosePosition, this.mutePostion, this.loadPeriodTime, this.skipPercent, super.buildUnknownFields());
        }
    }

    /**
     * Converts RvConfig to and from its protobuf wire form. decode reads tag by tag into a fresh
     * Builder and builds at the end. encode and encodedSize walk the same twelve tags in the
     * same order with the same adapters, then account for the retained unknown fields. redact returns
     * a copy with nested endpoints redacted and unknown fields dropped. The tag numbers here must
     * match the field annotations in RvConfig.
     */
    private static final class ProtoAdapter_RvConfig extends ProtoAdapter<RvConfig> {
        public ProtoAdapter_RvConfig() {
            // Declared LENGTH_DELIMITED, the encoding protobuf uses when a message such as RvConfig is
            // nested as a field in another message.
            super(FieldEncoding.LENGTH_DELIMITED, RvConfig.class);
        }

        @Override
        public RvConfig decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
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
            Builder builder = value.newBuilder();
            if (builder.endpoints != null)
                builder.endpoints = RvEndpointsConfig.ADAPTER.redact(builder.endpoints);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
