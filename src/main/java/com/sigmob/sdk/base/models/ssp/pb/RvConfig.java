/*
 * Holds an immutable configuration record of twelve optional fields: one nested RvEndpointsConfig
 * and eleven numeric values, each tagged with a protobuf field number. Instances are normally made
 * by RvConfig$Builder or decoded by ADAPTER, which fills a builder and calls build. To change a
 * value, call newBuilder, set the value and build again. equals, hashCode and toString all walk
 * the same twelve fields plus the retained unknown fields, so adding a field means touching each
 * of them, the builder and the adapter.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RvConfig extends AndroidMessage<RvConfig, RvConfig$Builder> {
    /**
     * Must stay above CREATOR: static fields initialize top to bottom, so moving ADAPTER below
     * would hand null to the call that builds CREATOR.
     */
    public static final ProtoAdapter<RvConfig> ADAPTER = new RvConfig$ProtoAdapter_RvConfig();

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
    public RvConfig$Builder newBuilder() {
        // The copy overwrites every builder default, so a null here stays null in the builder
        // rather than reverting to DEFAULT_CACHETOP or the other defaults.
        RvConfig$Builder builder = new RvConfig$Builder();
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
}
