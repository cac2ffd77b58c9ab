/*
 * Stand-in for the ad server's tracking URLs and for the conversion server of source channel
 * "2000": endpoints of StandInServer. Tracking URLs live under /track/ (e.g. /track/start?...)
 * and are answered with an empty 200; the server keeps each request, so a caller sees which
 * arrived with which macros put in. /convert answers a conversion request from what it carries:
 * with acttype=1 it gives ret 0, a click id made from the request and a download link on this
 * server; without it, ret 1.
 */
package standin;

import java.nio.charset.StandardCharsets;

final class Tracking {

    private Tracking() {
    }

    static void install(final StandInServer server) {
        server.route("/track/", request -> new StandInServer.Reply(200, "text/plain", new byte[0]));
        server.route("/convert", request -> {
            String query = request.query == null ? "" : request.query;
            String json;
            if ("1".equals(request.params().get("acttype"))) {
                String clickId = Integer.toHexString(query.hashCode());
                json = "{\"ret\":0,\"data\":{\"clickid\":\"" + clickId + "\",\"dstlink\":\""
                        + server.url("/apps/" + clickId + ".apk") + "\"}}";
            } else {
                json = "{\"ret\":1,\"msg\":\"no acttype\"}";
            }
            return new StandInServer.Reply(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
    }
}
