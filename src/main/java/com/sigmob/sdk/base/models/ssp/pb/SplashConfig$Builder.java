package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;

/**
 * showDuration starts at DEFAULT_SHOWDURATION, so a decoded config without tag 1 still counts
 * down that many seconds.
 */
public final class SplashConfig$Builder extends Message.Builder<SplashConfig, SplashConfig$Builder> {
    public Integer showDuration = SplashConfig.DEFAULT_SHOWDURATION;

    public SplashConfig$Builder showDuration(Integer showDuration) {
        this.showDuration = showDuration;
        return this;
    }

    @Override
    public SplashConfig build() {
        return new SplashConfig(this.showDuration, super.buildUnknownFields());
    }
}
