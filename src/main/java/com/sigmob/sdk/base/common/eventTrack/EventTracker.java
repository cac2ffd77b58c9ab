package com.sigmob.sdk.base.common.eventTrack;

import android.text.TextUtils;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.network.Networking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Sends each event of the ad SDK, one JSON object a post, to the log endpoint of the config,
 * off the main thread. Before a config names the endpoint, events are only logged.
 */
public final class EventTracker {

    public static final String CHANNEL_KEY = "channel";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String REQUEST_ID_KEY = "request_id";
    public static final String CRID_KEY = "crid";

    private static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * @param unit        the ad unit the event is about (its request id and creative id go along),
     *                    or null for the mediation layer's events
     * @param channel     the channel of the event
     * @param adType      the ad format
     * @param placementId the placement, or the request id where the caller has that
     * @param category    what happened, mostly an EventCategory value
     * @param extras      more fields of the event; null values are left out
     */
    public void track(BaseAdUnit unit, EventType channel, AdType adType, String placementId, String category,
                      Map<String, ?> extras) {
        final JSONObject event = new JSONObject();
        try {
            if (extras != null) {
                for (Map.Entry<String, ?> entry : extras.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            if (unit != null) {
                event.put(REQUEST_ID_KEY, unit.getRequestId());
                event.put(CRID_KEY, unit.getCrid());
            }
            event.put(CHANNEL_KEY, channel.getValue());
            event.put(AdConstants.AD_TYPE_KEY, adType.getCode());
            event.put(AdConstants.PLACEMENT_ID_KEY, placementId);
            event.put(AdConstants.CATEGORY_KEY, category);
            event.put(TIMESTAMP_KEY, System.currentTimeMillis());
        } catch (JSONException e) {
            SigmobLog.error("event not tracked: " + category, e);
            return;
        }
        final String url = SdkConfig.getInstance().getLogUrl();
        if (TextUtils.isEmpty(url)) {
            SigmobLog.debug("no log endpoint yet: " + event);
            return;
        }
        Networking.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Networking.post(url, "application/json", event.toString().getBytes("UTF-8"));
                } catch (IOException e) {
                    SigmobLog.error("event not sent: " + event, e);
                }
            }
        });
    }
}
