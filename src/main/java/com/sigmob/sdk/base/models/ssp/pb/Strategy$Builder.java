package com.sigmob.sdk.base.models.ssp.pb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Defaults are empty strings, not null. A decoded message that lacks tag 1 or 3 still gets a
 * non-null name and adapter.
 */
public final class Strategy$Builder extends Message.Builder<Strategy, Strategy$Builder> {
    public String adapter;
    public String name;
    public Map<String, String> options;

    public Strategy$Builder() {
        this.name = "";
        this.options = new HashMap<>();
        this.adapter = "";
        this.options = Internal.newMutableMap();
    }

    public Strategy$Builder adapter(String adapter) {
        this.adapter = adapter;
        return this;
    }

    public Strategy build() {
        return new Strategy(this.name, this.options, this.adapter, super.buildUnknownFields());
    }

    public Strategy$Builder name(String name) {
        this.name = name;
        return this;
    }

    public Strategy$Builder options(Map<String, String> options) {
        Internal.checkElementsNotNull(options);
        this.options = options;
        return this;
    }
}
