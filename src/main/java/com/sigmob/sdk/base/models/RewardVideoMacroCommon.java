package com.sigmob.sdk.base.models;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The macros of one ad's URLs: the screen sets a value for a macro as the play goes on (start
 * time, progress, click id...), and macroProcess puts the values set so far into a URL in place
 * of the macro names. A macro with no value yet stays in the URL as it is.
 */
public class RewardVideoMacroCommon {

    /**
     * The macros, named as they stand in the URLs.
     */
    public enum RewardVideoMarco {
        _CLICKID_,
        _COMPLETED_,
        _CUR_TIME_,
        _ENDTIME_,
        _PLAYFIRSTFRAME_,
        _PLAYLASTFRAME_,
        _PROGRESS_,
        _START_TIME_,
    }

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void addMarcoKey(RewardVideoMarco marco, String value) {
        if (value != null) {
            values.put(marco.name(), value);
        }
    }

    /**
     * The URL with every macro that has a value replaced by that value, URL-encoded; null gives
     * null.
     */
    public String macroProcess(String url) {
        if (url == null) {
            return null;
        }
        String result = url;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result = result.replace(entry.getKey(), Uri.encode(entry.getValue()));
        }
        return result;
    }
}
