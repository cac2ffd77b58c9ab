package com.sigmob.sdk.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.sigdsp.pb.AdSlot;
import com.sigmob.sdk.base.models.sigdsp.pb.BidRequest;
import com.sigmob.sdk.base.models.sigdsp.pb.BidResponse;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * Asks the ads endpoint (SdkConfig's ads URL) for the ad of one placement: a BidRequest with the
 * ad type and the placement, answered by a BidResponse. The first ad of the answer comes back as a
 * BaseAdUnit whose files go to the "sigmob" folder of the app's cache. Rewarded video, splash and
 * drift ads all load through it.
 */
public final class AdsRequest {

    /**
     * The answer to an AdsRequest, on the main thread.
     */
    public interface AdsRequestListener {

        void onSuccess(BaseAdUnit adUnit);

        /**
         * ERROR_SIGMOB_NETWORK when the endpoint can't be reached, the SigmobError of the
         * server's error code, and RTB_SIG_DSP_NO_ADS_ERROR when no ad came.
         */
        void onErrorResponse(SigmobError error);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdsRequest() {
    }

    public static void send(final AdType type, final String placementId, final AdsRequestListener listener) {
        final String url = SdkConfig.getInstance().getAdsUrl();
        Context context = SdkConfig.getInstance().getContext();
        final File cacheDir = new File(context.getCacheDir(), "sigmob");
        final byte[] body = BidRequest.ADAPTER.encode(new BidRequest(type.getCode(),
                Collections.singletonList(new AdSlot(placementId))));
        Networking.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BidResponse response;
                try {
                    response = BidResponse.ADAPTER.decode(Networking.post(url, "application/octet-stream", body));
                } catch (IOException e) {
                    SigmobLog.error("ads request failed: " + url, e);
                    answer(listener, null, SigmobError.ERROR_SIGMOB_NETWORK);
                    return;
                }
                if (response.error_code != null && response.error_code != 0) {
                    SigmobError error = Networking.serverError(response.error_code);
                    answer(listener, null, error != null ? error : SigmobError.ERROR_SIGMOB_REQUEST);
                } else if (response.ads.isEmpty()) {
                    answer(listener, null, SigmobError.RTB_SIG_DSP_NO_ADS_ERROR);
                } else {
                    answer(listener, new BaseAdUnit(response.ads.get(0), response.request_id, cacheDir), null);
                }
            }
        });
    }

    private static void answer(final AdsRequestListener listener, final BaseAdUnit adUnit, final SigmobError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnit != null) {
                    listener.onSuccess(adUnit);
                } else {
                    listener.onErrorResponse(error);
                }
            }
        });
    }
}
