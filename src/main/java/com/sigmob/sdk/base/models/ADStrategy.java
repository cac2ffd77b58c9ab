package com.sigmob.sdk.base.models;

import java.util.Map;

/**
 * One channel that the server's strategy names for a placement: the channel's name (such as
 * "sigmob") and the options that its adapter gets.
 */
public class ADStrategy {

    private final String name;
    private final Map<String, Object> options;

    public ADStrategy(String name, Map<String, Object> options) {
        this.name = name;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "ADStrategy{name=" + name + ", options=" + options + "}";
    }
}
