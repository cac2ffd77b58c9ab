/*
 * Resolves a landing page URL one hop at a time on the shared network executor, with the
 * connection's own redirect following turned off, and reports the final URL or the error to the
 * listener on the main thread. Each hop ends the walk at a non-http(s) scheme, at a response code
 * outside 300 to 399, or at a 3xx without a Location header; otherwise Location, resolved against
 * the current URL, becomes the next hop.
 */
package com.sigmob.sdk.base.common.url;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.util.UrlResolutionListener;
import com.sigmob.sdk.base.network.Networking;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Follows the redirects of a landing page URL off the main thread and gives the URL they end at.
 * A URL that is not http(s) is its own end.
 */
public class LandingPageResolver {

    /**
     * Caps the walk at ten requests; a chain still redirecting after the tenth throws, so the
     * listener gets onFailure.
     */
    private static final int MAX_REDIRECTS = 10;

    public static void resolve(@NonNull final String url, @NonNull final UrlResolutionListener listener) {
        // Created on the calling thread but bound to the main looper, so both callbacks run on the
        // main thread whichever thread calls resolve.
        final Handler handler = new Handler(Looper.getMainLooper());
        Networking.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String resolved = follow(url);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(resolved);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The failure carries the URL first passed in, not the last hop
                            // reached.
                            listener.onFailure(url, e);
                        }
                    });
                }
            }
        });
    }

    private static String follow(String url) throws Exception {
        String current = url;
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            String scheme = Uri.parse(current).getScheme();
            if (!AdConstants.SCHEME_HTTP.equalsIgnoreCase(scheme) && !AdConstants.SCHEME_HTTPS.equalsIgnoreCase(scheme)) {
                return current;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(AdConstants.TEN_SECONDS_MILLIS);
            connection.setReadTimeout(AdConstants.TEN_SECONDS_MILLIS);
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                if (code < 300 || code >= 400 || location == null) {
                    return current;
                }
                current = new URI(current).resolve(location).toString();
            } finally {
                connection.disconnect();
            }
        }
        throw new IllegalStateException("too many redirects: " + url);
    }
}
