/*
 * Stand-in for the ad server's file host as far as splash ads go: serves the splash ad's image, a
 * plain placeholder (a blue rectangle, 90x160 PNG), at IMAGE_PATH of StandInServer, and answers
 * 404 for a file it does not hold (one taken away with remove).
 */
package standin;

import java.util.Base64;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SplashFiles {

    /** Where the image of every splash ad that the stand-in ad server hands out lives. */
    public static final String IMAGE_PATH = "/splash/image.png";

    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAFoAAACgCAIAAAADw+wqAAAA1ElEQVR42u3QMQ0AAAgDsDlBIur386GiSRU0s+VFgQ4dOnTo0KFDhw4dOnTo0KFDhw4dOtChQ4cOHTp06NChQ4cOHTp06NChQ4cOdOjQoUOHDh06dOjQoUOHDh06dOjQoQMdOnTo0KFDhw4dOnTo0KFDhw4dOnToQIcOHTp06NChQ4cOHTp06NChQ4cOHTrQoUOHDh06dOjQoUOHDh06dOjQoUOHDgs6dOjQoUOHDh06dOjQoUOHDh06dOhAhw4dOnTo0KFDhw4dOnTo0KFDhw4dOtgesdQNvIvKzUkAAAAASUVORK5CYII=");

    private final Set<String> removed = ConcurrentHashMap.newKeySet();

    private SplashFiles() {
    }

    static void install(StandInServer server) {
        final SplashFiles files = server.keep(new SplashFiles());
        server.route(IMAGE_PATH, request -> files.removed.contains(request.path)
                ? new StandInServer.Reply(404, "text/plain", "no such file".getBytes("UTF-8"))
                : new StandInServer.Reply(200, "image/png", IMAGE));
    }

    /** The splash files of a started StandInServer. */
    public static SplashFiles of(StandInServer server) {
        return server.part(SplashFiles.class);
    }

    /** Takes a file away: its path answers 404 from now on. */
    public void remove(String path) {
        removed.add(path);
    }
}
