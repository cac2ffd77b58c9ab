/*
 * Stand-in for the ad server's config, strategy and event log endpoints: endpoints of
 * StandInServer. The config endpoint answers an SdkConfigRequest with an SdkConfig whose endpoints
 * point back at the server the request reached. The strategy endpoint answers the placement and
 * ad type that the form carries: the one channel "sigmob" for rewarded video and splash, no
 * strategy for any other ad type, code 500473 when no app id is given and code 500428 when no
 * placement is given. The log endpoint keeps each event (a JSON object) for the caller to see
 * through events().
 */
package standin;

import com.sigmob.sdk.base.models.ssp.pb.CommonEndpointsConfig;
import com.sigmob.sdk.base.models.ssp.pb.SdkConfig;
import com.sigmob.sdk.base.models.ssp.pb.SdkConfigRequest;
import com.sigmob.sdk.base.models.ssp.pb.Strategy;
import com.sigmob.sdk.base.models.ssp.pb.StrategyResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdServer {

    public static final String CONFIG = "/ad/config";
    public static final String STRATEGY = "/ad/strategy";
    public static final String ADS = "/ad/ads";
    public static final String LOG = "/ad/log";

    /** The server's code when the request names no placement. */
    public static final int NO_PLACEMENT = 500428;

    /** The server's code when the request names no app. */
    public static final int NO_APP = 500473;

    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());

    private AdServer() {
    }

    static void install(StandInServer server) {
        final AdServer ad = server.keep(new AdServer());
        server.route(CONFIG, request -> {
            SdkConfigRequest.ADAPTER.decode(request.body);
            String base = request.base();
            SdkConfig config = new SdkConfig(new CommonEndpointsConfig(base + ADS, base + STRATEGY, base + LOG),
                    null, null, null, null, null, null);
            return new StandInServer.Reply(200, "application/x-protobuf", SdkConfig.ADAPTER.encode(config));
        });
        server.route(STRATEGY, request -> {
            Map<String, String> form = StandInServer.form(new String(request.body, "UTF-8"));
            String placementId = form.get("placement_id");
            String adType = form.get("adtype");
            List<Strategy> strategies = new ArrayList<>();
            int code = 0;
            String appId = form.get("app_id");
            if (appId == null || appId.isEmpty()) {
                code = NO_APP;
            } else if (placementId == null || placementId.isEmpty()) {
                code = NO_PLACEMENT;
            } else if ("1".equals(adType) || "2".equals(adType)) {
                Map<String, String> options = new HashMap<>();
                options.put("placement_id", placementId);
                options.put("adtype", adType);
                strategies.add(new Strategy("sigmob", options, ""));
            }
            StrategyResponse response = new StrategyResponse(code, "", strategies, form.get("user_id"),
                    Collections.emptyList());
            return new StandInServer.Reply(200, "application/x-protobuf", StrategyResponse.ADAPTER.encode(response));
        });
        server.route(LOG, request -> {
            try {
                ad.events.add(new JSONObject(new String(request.body, "UTF-8")));
            } catch (JSONException e) {
                return new StandInServer.Reply(400, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            }
            return new StandInServer.Reply(200, null, new byte[0]);
        });
    }

    /** The ad server of a started StandInServer. */
    public static AdServer of(StandInServer server) {
        return server.part(AdServer.class);
    }

    /** Every event that reached the log endpoint, oldest first. */
    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
