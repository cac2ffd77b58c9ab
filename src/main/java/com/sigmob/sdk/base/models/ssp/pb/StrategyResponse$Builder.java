package com.sigmob.sdk.base.models.ssp.pb;

import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Starting with code 0 and empty strings means a decoded response without tags 1, 2 or 4 reports 0
 * and "" rather than null.
 */
public final class StrategyResponse$Builder extends Message.Builder<StrategyResponse, StrategyResponse$Builder> {
    public Integer code = StrategyResponse.DEFAULT_CODE;
    public String error_message = "";
    public List<AdSlot> slots = Internal.newMutableList();
    public List<Strategy> strategy = Internal.newMutableList();
    public String uid = "";

    public StrategyResponse build() {
        return new StrategyResponse(this.code, this.error_message, this.strategy, this.uid, this.slots, super.buildUnknownFields());
    }

    public StrategyResponse$Builder code(Integer code) {
        this.code = code;
        return this;
    }

    public StrategyResponse$Builder error_message(String errorMessage) {
        this.error_message = errorMessage;
        return this;
    }

    public StrategyResponse$Builder slots(List<AdSlot> slots) {
        Internal.checkElementsNotNull(slots);
        this.slots = slots;
        return this;
    }

    /**
     * The given list becomes the builder's own list, so later add calls, like those in decode, go
     * into it.
     */
    public StrategyResponse$Builder strategy(List<Strategy> strategy) {
        Internal.checkElementsNotNull(strategy);
        this.strategy = strategy;
        return this;
    }

    public StrategyResponse$Builder uid(String uid) {
        this.uid = uid;
        return this;
    }
}
