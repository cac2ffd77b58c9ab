/*
 * Sends StrategyRequest.send to the local server's strategy route and checks what reaches the
 * StrategyRequestListener: the strategies and placement on success, or an error message on
 * failure. Each test starts a StandInServer and sets the app id before sending. The Answer
 * listener records the callback, and send idles the main looper until a placement id has been
 * recorded, which either callback does.
 */
package com.sigmob.sdk.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.windad.AdTestSupport;
import com.sigmob.windad.WindAdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.AdServer;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StrategyRequestTest {

    private StandInServer server;

    /** Keeps the one answer of a request. */
    private static class Answer implements StrategyRequestListener {
        /**
         * Set only by onSuccess; stays null when the error callback fires.
         */
        List<ADStrategy> strategies;
        String placementId;
        /**
         * Holds the Error's message, which the tests compare with codes and with WindAdError
         * names.
         */
        String error;

        @Override
        public void onSuccess(List<ADStrategy> strategies, String placementId) {
            this.strategies = strategies;
            this.placementId = placementId;
        }

        @Override
        public void onErrorResponse(String placementId, Error error) {
            this.placementId = placementId;
            this.error = error.getMessage();
        }
    }

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        SdkConfig.getInstance().setAppId("app-1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Answer send(String url, AdType type, String placementId) throws Exception {
        Answer answer = new Answer();
        // The answer arrives through the listener later, hence the wait that follows.
        StrategyRequest.send(url, type, placementId, "user-1", answer);
        AdTestSupport.idleUntil(0, () -> answer.placementId != null);
        return answer;
    }

    @Test
    public void theServersStrategiesComeBackForThePlacement() throws Exception {
        Answer answer = send(server.url(AdServer.STRATEGY), AdType.REWARDED_VIDEO, "placement-7");

        assertNull(answer.error);
        assertEquals("placement-7", answer.placementId);
        assertEquals(1, answer.strategies.size());
        assertEquals("sigmob", answer.strategies.get(0).getName());
        assertEquals("placement-7", answer.strategies.get(0).getOptions().get("placement_id"));
        // The expected body lists adtype, app_id, placement_id and user_id as form parameters in
        // that order, with the app id from SdkConfig and the user id passed to send.
        assertEquals("adtype=1&app_id=app-1&placement_id=placement-7&user_id=user-1",
                new String(server.received(AdServer.STRATEGY).get(0).body, "UTF-8"));
    }

    @Test
    public void noStrategyGives600103() throws Exception {
        // With AdType.UNDEFINED no strategy comes back, and the error message is "600103".
        Answer answer = send(server.url(AdServer.STRATEGY), AdType.UNDEFINED, "placement-7");

        assertEquals("600103", answer.error);
        assertEquals("placement-7", answer.placementId);
    }

    @Test
    public void anUnreachableServerGives600100() throws Exception {
        // Stopping the server first leaves its URL with nothing listening.
        server.stop();

        assertEquals("600100", send(server.url(AdServer.STRATEGY), AdType.SPLASH, "placement-7").error);
    }

    @Test
    public void theServersCodeComesBackAsTheNameOfItsError() throws Exception {
        // With an empty placement id the error message must be the name of a WindAdError constant,
        // which valueOf resolves.
        Answer answer = send(server.url(AdServer.STRATEGY), AdType.SPLASH, "");

        assertEquals(WindAdError.ERROR_REQUEST_NEED_AD_SLOTS_INFO, WindAdError.valueOf(answer.error));
    }
}
