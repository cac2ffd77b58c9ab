/*
 * Builds the form body on the caller's thread, then posts it and decodes the StrategyResponse on
 * Networking.EXECUTOR. The outcome is handed to answer, which posts to the main looper, so each
 * send ends in exactly one listener call on the main thread. Strategies become ADStrategy objects
 * with their options copied. Failures carry a string: the numeric SigmobError code for network and
 * empty-result cases, otherwise errorName of the server's code.
 */
package com.sigmob.sdk.base.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ADStrategy;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.ssp.pb.Strategy;
import com.sigmob.sdk.base.models.ssp.pb.StrategyResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Asks the strategy endpoint which channels serve a placement. The request is a form post of
 * adtype, the app id that the SDK was started with (app_id), placement_id and user_id; the answer is a StrategyResponse.
 */
public final class StrategyRequest {

    public static final String USER_ID_KEY = "user_id";
    public static final String APP_ID_KEY = "app_id";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StrategyRequest() {
    }

    public static void send(final String url, final AdType type, final String placementId, final String userId,
                            final StrategyRequestListener listener) {
        final String appId = SdkConfig.getInstance().getAppId();
        // Null ids become empty strings, so all four keys are always present. For example, a null
        // placementId yields "placement_id=" in the percent-encoded query, which is then turned
        // into bytes.
        final byte[] form = new Uri.Builder()
                .appendQueryParameter(AdConstants.AD_TYPE_KEY, String.valueOf(type.getCode()))
                .appendQueryParameter(APP_ID_KEY, appId != null ? appId : "")
                .appendQueryParameter(AdConstants.PLACEMENT_ID_KEY, placementId != null ? placementId : "")
                .appendQueryParameter(USER_ID_KEY, userId != null ? userId : "")
                .build().getEncodedQuery().getBytes();
        Networking.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                StrategyResponse response;
                try {
                    // An IOException from the post, including an answer that is not 2xx, or from
                    // decoding the body is reported as the network error code.
                    response = StrategyResponse.ADAPTER.decode(Networking.post(url, "application/x-www-form-urlencoded", form));
                } catch (IOException e) {
                    SigmobLog.error("strategy request failed: " + url, e);
                    answer(listener, placementId, null, String.valueOf(SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode()));
                    return;
                }
                // A null or 0 code counts as success. Any other code is an error even when
                // strategies came back, because it is checked before the list.
                if (response.code != null && response.code != 0) {
                    answer(listener, placementId, null, errorName(response.code));
                } else if (response.strategy.isEmpty()) {
                    answer(listener, placementId, null, String.valueOf(SigmobError.ERROR_SIGMOB_STRATEGY_EMPTY.getErrorCode()));
                } else {
                    List<ADStrategy> strategies = new ArrayList<>();
                    for (Strategy strategy : response.strategy) {
                        // Copying into a HashMap<String, Object> widens the value type and gives
                        // each ADStrategy its own map apart from the decoded message.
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
        // For example, a code that matches a SigmobError gives that constant's name, and an
        // unmatched code 123 gives "123".
        SigmobError error = Networking.serverError(code);
        return error != null ? error.name() : String.valueOf(code);
    }

    private static void answer(final StrategyRequestListener listener, final String placementId,
                               final List<ADStrategy> strategies, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null strategy list selects the error path, so onSuccess always receives a
                // non-empty list.
                if (strategies != null) {
                    listener.onSuccess(strategies, placementId);
                } else {
                    listener.onErrorResponse(placementId, new Error(error));
                }
            }
        });
    }
}
