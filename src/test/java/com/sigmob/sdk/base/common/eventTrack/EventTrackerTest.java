/*
 * Checks that EventTracker sends a tracked event to the log URL taken from SdkConfig. The test
 * points the config's log endpoint at a local StandInServer, tracks one event, then waits on
 * AdServer's view of what that server received and inspects the event's JSON fields. After each
 * test the config is reset to null and the server stopped, since SdkConfig is one shared instance.
 */
package com.sigmob.sdk.base.common.eventTrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;

import com.sigmob.windad.AdTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // Resets the shared config first, so the log endpoint set by a test does not carry into
        // the next one.
        SdkConfig.getInstance().update(null);
        server.stop();
    }

    @Test
    public void anEventReachesTheLogEndpointOfTheConfig() throws Exception {
        server = StandInServer.start();
        // Only the third endpoint, the log URL, is set; every other part of the config is null.
        SdkConfig.getInstance().update(new com.sigmob.sdk.base.models.ssp.pb.SdkConfig(
                new CommonEndpointsConfig(null, null, server.url(AdServer.LOG)), null, null, null, null, null, null));
        Map<String, String> extras = new HashMap<>();
        extras.put("load_id", "load-3");
        // A null extra is expected to be left out of the sent event, as the last assertion checks.
        extras.put("vlist", null);

        EventTracker.getInstance().track(null, EventType.WIND_INIT, AdType.REWARDED_VIDEO, "placement-7",
                EventCategory.REQUEST.getValue(), extras);

        // Tracking sends on its own, so the main looper is idled until the server has received at
        // least one event.
        AdTestSupport.idleUntil(0, () -> !AdServer.of(server).events().isEmpty());
        List<JSONObject> events = AdServer.of(server).events();
        assertEquals(1, events.size());
        JSONObject event = events.get(0);
        assertEquals("wind_init", event.getString("channel"));
        // REWARDED_VIDEO is expected to go out as adtype 1.
        assertEquals(1, event.getInt("adtype"));
        assertEquals("placement-7", event.getString("placement_id"));
        assertEquals("request", event.getString("category"));
        assertEquals("load-3", event.getString("load_id"));
        assertFalse(event.has("vlist"));
    }
}
