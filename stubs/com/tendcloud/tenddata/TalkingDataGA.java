/*
 * Stand-in for the game analytics service's client, which cannot be had here: it keeps what
 * init was given and every event it receives, so that a caller can see them; it sends nothing.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {

    /** One event as onEvent received it. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> params;

        Event(String id, Map<String, Object> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static final List<Event> sEvents = Collections.synchronizedList(new ArrayList<Event>());
    private static String sAppId;
    private static String sChannel;
    private static String sDeviceId;

    public static void init(Context context, String appId, String channel) {
        sAppId = appId;
        sChannel = channel;
        sDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(sDeviceId)) {
            sDeviceId = UUID.randomUUID().toString();
        }
    }

    /** The device id found by init, or null before it. */
    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void onEvent(String id, Map<String, Object> params) {
        sEvents.add(new Event(id, new HashMap<>(params)));
    }

    /** The app id given to init, or null before it. */
    public static String getAppId() {
        return sAppId;
    }

    /** The channel given to init, or null before it. */
    public static String getChannel() {
        return sChannel;
    }

    /** Every event received so far, oldest first. */
    public static List<Event> getEvents() {
        return sEvents;
    }
}
