/*
 * Stand-in for the ad server's ads, files and tracking endpoints: endpoints of StandInServer.
 * The ads endpoint answers a BidRequest with one ad for the placement and ad type it carries
 * (source channel "1000", a placeholder video and an end card archive with their MD5, and a
 * tracking URL under /track/ for each event of the ad); a request without a placement gets the server's
 * "no placement" code. The file endpoint serves each placement's video (a few plain bytes:
 * Robolectric's media player plays whatever data source a test registers) and its end card (a
 * .tgz holding an index.html that shows one solid colour), both made in code. A test can mark a
 * placement as failing in one of the ways an ad load fails (fail): no ad, a file that can't be
 * downloaded, or a file whose MD5 is not the one the ad names. The landing page is a plain page.
 */
package standin;

import com.sigmob.sdk.base.common.utils.Md5Utils;
import com.sigmob.sdk.base.models.sigdsp.pb.Ad;
import com.sigmob.sdk.base.models.sigdsp.pb.BidRequest;
import com.sigmob.sdk.base.models.sigdsp.pb.BidResponse;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

public final class AdContent {

    public static final String FILES = "/ad/files/";
    /** Where the tracking URLs of the ads go (the Tracking stand-in). */
    public static final String TRACK = "/track/";
    public static final String LANDING = "/ad/landing";

    /** The ways a placement marked by fail makes its load fail. */
    public enum Failure {
        /** The ads endpoint answers RTB_SIG_DSP_NO_ADS_ERROR's code. */
        NO_AD,
        /** The placement's files answer 404. */
        DOWNLOAD,
        /** The ad names MD5s that its files don't have. */
        MD5
    }

    /** The server's code when no ad fills the placement. */
    public static final int NO_ADS = 200000;

    /** The events an ad has tracking URLs for. */
    private static final String[] EVENTS = {"start", "click", "show", "play_quarter", "play_two_quarters",
            "play_three_quarters", "complete", "finish", "skip", "companion_click", "ad_close"};

    private final Map<String, Failure> failing = new ConcurrentHashMap<>();
    private final byte[] video;
    private final byte[] endCard;

    private AdContent() throws IOException {
        video = "placeholder video".getBytes(StandardCharsets.UTF_8);
        endCard = tgz("index.html", "<html><body style=\"margin:0;background:#2e7d32\"></body></html>");
    }

    static void install(StandInServer server) throws IOException {
        final AdContent content = server.keep(new AdContent());
        server.route(AdServer.ADS, request -> {
            BidRequest bid = BidRequest.ADAPTER.decode(request.body);
            String base = request.base();
            String placementId = bid.slots.isEmpty() ? "" : bid.slots.get(0).adslot_id;
            BidResponse response;
            if (placementId.isEmpty()) {
                response = new BidResponse(UUID.randomUUID().toString(), AdServer.NO_PLACEMENT, Collections.<Ad>emptyList());
            } else if (content.failing.get(placementId) == Failure.NO_AD) {
                response = new BidResponse(UUID.randomUUID().toString(), NO_ADS, Collections.<Ad>emptyList());
            } else {
                response = new BidResponse(UUID.randomUUID().toString(), 0,
                        Collections.singletonList(content.ad(base, placementId, bid.ad_type)));
            }
            return new StandInServer.Reply(200, "application/x-protobuf", BidResponse.ADAPTER.encode(response));
        });
        server.route(FILES, request -> {
            // FILES + placement + "/" + file name
            String[] parts = request.path.substring(FILES.length()).split("/", 2);
            byte[] body = parts.length < 2 || content.failing.get(parts[0]) == Failure.DOWNLOAD ? null
                    : parts[1].equals("video.mp4") ? content.video
                    : parts[1].equals("endcard.tgz") ? content.endCard : null;
            return body == null ? new StandInServer.Reply(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8))
                    : new StandInServer.Reply(200, "application/octet-stream", body);
        });
        server.route(LANDING, request -> new StandInServer.Reply(200, "text/html",
                "<html><body style=\"background:#1565c0\"></body></html>".getBytes(StandardCharsets.UTF_8)));
    }

    /** The ad content of a started StandInServer. */
    public static AdContent of(StandInServer server) {
        return server.part(AdContent.class);
    }

    /** Makes every later load of the placement fail in the given way. */
    public void fail(String placementId, Failure failure) {
        failing.put(placementId, failure);
    }

    private Ad ad(String base, String placementId, int adType) {
        String files = base + FILES + placementId + "/";
        boolean badMd5 = failing.get(placementId) == Failure.MD5;
        MaterialMeta.Builder material = new MaterialMeta.Builder()
                .video_url(files + "video.mp4")
                .image_src(base + SplashFiles.IMAGE_PATH)
                .video_md5(badMd5 ? Md5Utils.md5("not the video") : Md5Utils.md5(video))
                .endcard_url(files + "endcard.tgz")
                .endcard_md5(Md5Utils.md5(endCard))
                .landing_page(base + LANDING + "?placement_id=" + placementId)
                // opens the landing page in a browser; the end card is clicked as an image; close
                // shows after 5 s
                .interaction_type(1)
                .click_type(2)
                .video_reciprocal_millisecond(5000);
        List<Tracking> tracking = new ArrayList<>();
        for (String event : EVENTS) {
            tracking.add(new Tracking(event, Collections.singletonList(base + TRACK + event + "?placement_id=" + placementId)));
        }
        return new Ad(placementId, "1000", "crid-" + adType + "-" + placementId, false, material.build(), tracking);
    }

    private static byte[] tgz(String name, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GZIPOutputStream(bytes))) {
            TarArchiveEntry entry = new TarArchiveEntry(name);
            entry.setSize(data.length);
            tar.putArchiveEntry(entry);
            tar.write(data);
            tar.closeArchiveEntry();
        }
        return bytes.toByteArray();
    }
}
