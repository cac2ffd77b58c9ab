/*
 * Stand-in for the game's backend (statistics, ip lookup, update check): endpoints of
 * StandInServer under "/wd/", each answering from what its request carries.
 *   POST /wd/statistics   a JSON report of one install; answers {"code":0,"package":...}, 400 when
 *                         the body is not a JSON object with a "package".
 *   GET  /wd/ip           {"ip":...}: the caller's address as the connection shows it.
 *   GET  /wd/publish?package=P&versionCode=V   makes V the newest version of P.
 *   GET  /wd/update?package=P&versionCode=I   the newest published version of P with the address
 *                         of its package; 404 when P has none.
 *   GET  /wd/package/P-V.apk   the package of a published version: a zip that names P and V.
 */
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class WdBackend {

    private WdBackend() {
    }

    static void install(StandInServer server) {
        // Newest published version code of each package.
        final Map<String, Integer> published = new ConcurrentHashMap<>();
        server.route("/wd/statistics", request -> {
            try {
                JSONObject report = new JSONObject(new String(request.body, "UTF-8"));
                return json(200, "code", 0, "package", report.getString("package"));
            } catch (JSONException e) {
                return json(400, "code", 1, "msg", String.valueOf(e.getMessage()));
            }
        });
        server.route("/wd/ip", request -> json(200, "ip", request.remoteAddress));
        server.route("/wd/publish", request -> {
            Map<String, String> q = request.params();
            published.put(q.get("package"), Integer.parseInt(q.get("versionCode")));
            return json(200, "code", 0);
        });
        server.route("/wd/update", request -> {
            String pkg = request.params().get("package");
            Integer newest = pkg == null ? null : published.get(pkg);
            if (newest == null) {
                return json(404, "msg", "no version of " + pkg);
            }
            return json(200, "versionCode", newest,
                    "url", request.base() + "/wd/package/" + pkg + "-" + newest + ".apk");
        });
        server.route("/wd/package/", request -> {
            String name = request.path.substring("/wd/package/".length());
            int dash = name.lastIndexOf('-');
            String pkg = dash < 0 ? "" : name.substring(0, dash);
            Integer newest = published.get(pkg);
            if (newest == null || !name.equals(pkg + "-" + newest + ".apk")) {
                return new StandInServer.Reply(404, "text/plain", ("no package " + name).getBytes("UTF-8"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("package.txt"));
                zip.write(("package=" + pkg + "\nversionCode=" + newest + "\n").getBytes("UTF-8"));
                zip.closeEntry();
            }
            return new StandInServer.Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
        });
    }

    /** A JSON answer made of the given keys and values, in turn. */
    private static StandInServer.Reply json(int status, Object... keysAndValues) throws IOException {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return new StandInServer.Reply(status, "application/json", body.toString().getBytes("UTF-8"));
    }
}
