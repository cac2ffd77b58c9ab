/*
 * Stand-in for the ad server's file host as far as drift ads go: serves the drift ad's icon, a
 * plain placeholder image (an orange square, 32x32 PNG), at ICON_PATH of StandInServer.
 */
package standin;

import java.util.Base64;

final class DriftFiles {

    /** Where the icon of every drift ad that the stand-in ad server hands out lives. */
    static final String ICON_PATH = "/drift/icon.png";

    private static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAMElEQVR42u3OMQoAMAwDMf+f/tnZsxcK1cHtSqRVT3pzAAAAAAAAAAAAAID3AfquAciutswInJJSAAAAAElFTkSuQmCC");

    private DriftFiles() {
    }

    static void install(StandInServer server) {
        server.route(ICON_PATH, request -> new StandInServer.Reply(200, "image/png", ICON));
    }
}
