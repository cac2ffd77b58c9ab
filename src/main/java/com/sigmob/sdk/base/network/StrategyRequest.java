package com.sigmob.sdk.base.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.ssp.pb.Strategy;
import com.sigmob.sdk.base.models.ssp.pb.StrategyResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the strategy endpoint which channels serve a placement. The request is a form post of
 * adtype, placement_id and user_id; the answer is a StrategyResponse. Also holds the plain HTTP
 * post and the background executor that the config request and the event log share.
 */
public final class StrategyRequest {

    public static final String USER_ID_KEY = "user_id";

    /**
     * Runs the requests off the main thread.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StrategyRequest() {
    }

    public static void send(final String url, final AdType type, final String placementId, final String userId,
                            final StrategyRequestListener listener) {
        final byte[] form = new Uri.Builder()
                .appendQueryParameter(AdConstants.AD_TYPE_KEY, String.valueOf(type.getCode()))
                .appendQueryParameter(AdConstants.PLACEMENT_ID_KEY, placementId != null ? placementId : "")
                .appendQueryParameter(USER_ID_KEY, userId != null ? userId : "")
                .build().getEncodedQuery().getBytes();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                StrategyResponse response;
                try {
                    response = StrategyResponse.ADAPTER.decode(post(url, "application/x-www-form-urlencoded", form));
                } catch (IOException e) {
                    SigmobLog.error("strategy request failed: " + url, e);
                    answer(listener, placementId, null, String.valueOf(SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode()));
                    return;
                }
                if (response.code != null && response.code != 0) {
                    answer(listener, placementId, null, errorName(response.code));
                } else if (response.strategy.isEmpty()) {
                    answer(listener, placementId, null, String.valueOf(SigmobError.ERROR_SIGMOB_STRATEGY_EMPTY.getErrorCode()));
                } else {
                    List<ADStrategy> strategies = new ArrayList<>();
                    for (Strategy strategy : response.strategy) {
                        strategies.add(new ADStrategy(strategy.name, new HashMap<String, Object>(strategy.options)));
                    }
                    answer(listener, placementId, strategies, null);
                }
            }
        });
    }

    /**
     * The name of the SigmobError with this code, which the callers turn into a WindAdError by
     * valueOf; the code itself when no SigmobError has it.
     */
    private static String errorName(int code) {
        for (SigmobError error : SigmobError.values()) {
            if (error.getErrorCode() == code) {
                return error.name();
            }
        }
        return String.valueOf(code);
    }

    private static void answer(final StrategyRequestListener listener, final String placementId,
                               final List<ADStrategy> strategies, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (strategies != null) {
                    listener.onSuccess(strategies, placementId);
                } else {
                    listener.onErrorResponse(placementId, new Error(error));
                }
            }
        });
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
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
