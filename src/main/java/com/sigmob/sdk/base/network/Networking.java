package com.sigmob.sdk.base.network;

import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.models.SigmobError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one request queue of the SDK, for tracking URLs and conversion requests; answers are
 * delivered on the main thread. The queue's own network stack needs the Apache HTTP classes,
 * which the platform no longer has, so the requests go out through HttpURLConnection. Also holds
 * the plain HTTP post and the background executor that the config, strategy and ads requests and
 * the event log share.
 */
public class Networking {

    /**
     * Runs the plain posts off the main thread.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static volatile RequestQueue requestQueue;

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            synchronized (Networking.class) {
                if (requestQueue == null) {
                    RequestQueue queue = new RequestQueue(new NoCache(), new UrlConnectionNetwork());
                    queue.start();
                    requestQueue = queue;
                }
            }
        }
        return requestQueue;
    }

    /**
     * Posts the body to the url and gives back the answer's body. A url that is not set, an
     * unreachable server and an answer other than 2xx all throw.
     */
    public static byte[] post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(AdConstants.TEN_SECONDS_MILLIS);
            connection.setReadTimeout(AdConstants.TEN_SECONDS_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The SigmobError whose code the server answered; null when none has it.
     */
    static SigmobError serverError(int code) {
        for (SigmobError error : SigmobError.values()) {
            if (error.getErrorCode() == code) {
                return error;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toByteArray();
    }

    private static final class UrlConnectionNetwork implements Network {
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            long start = SystemClock.elapsedRealtime();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                NetworkResponse response = new NetworkResponse(status, readAll(in), headers, false,
                        SystemClock.elapsedRealtime() - start);
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                throw new TimeoutError();
            } catch (AuthFailureError e) {
                throw e;
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
