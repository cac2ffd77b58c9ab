/*
 * Mutable, chainable holder used to assemble an RvConfig: fields start at the RvConfig defaults,
 * setters overwrite them, and build freezes the current values into a new message. Both
 * RvConfig.newBuilder and the adapter's decode create one, so fields left unset after decoding
 * keep these defaults.
 */
package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;

public final class RvConfig$Builder extends Message.Builder<RvConfig, RvConfig$Builder> {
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
    public RvConfig$Builder endpoints(RvEndpointsConfig endpoints) {
        this.endpoints = endpoints;
        return this;
    }

    public RvConfig$Builder cacheTop(Integer cacheTop) {
        this.cacheTop = cacheTop;
        return this;
    }

    public RvConfig$Builder ifMute(Integer ifMute) {
        this.ifMute = ifMute;
        return this;
    }

    public RvConfig$Builder showClose(Integer showClose) {
        this.showClose = showClose;
        return this;
    }

    public RvConfig$Builder finished(Float finished) {
        this.finished = finished;
        return this;
    }

    public RvConfig$Builder loadExpired(Integer loadExpired) {
        this.loadExpired = loadExpired;
        return this;
    }

    public RvConfig$Builder loadTimeout(Integer loadTimeout) {
        this.loadTimeout = loadTimeout;
        return this;
    }

    public RvConfig$Builder videoClosePosition(Integer videoClosePosition) {
        this.videoClosePosition = videoClosePosition;
        return this;
    }

    public RvConfig$Builder endcardClosePosition(Integer endcardClosePosition) {
        this.endcardClosePosition = endcardClosePosition;
        return this;
    }

    public RvConfig$Builder mutePostion(Integer mutePostion) {
        this.mutePostion = mutePostion;
        return this;
    }

    public RvConfig$Builder loadPeriodTime(Integer loadPeriodTime) {
        this.loadPeriodTime = loadPeriodTime;
        return this;
    }

    public RvConfig$Builder skipPercent(Integer skipPercent) {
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
