/*
 * Takes one splash ad from the ads endpoint to the screen: asks for the ad of the placement, has
 * SplashAdMaterialLoader fetch its image, and shows it in a SplashAdView, in the container or over
 * the whole activity when there is none. If no ad is on screen within fetchDelay seconds, the load
 * fails with ERROR_SIGMOB_SPLASH_TIMEOUT and whatever arrives later is dropped. The view's events
 * come back through the loader's receiver and reach the listener.
 */
package com.sigmob.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseAdComponent;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.network.AdsRequest;

class SplashAdController extends BaseAdComponent implements SplashAdCallback {

    private final Activity activity;
    private final ViewGroup container;
    private final LoadAdRequest request;
    private final SplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdMaterialLoader loader;
    /**
     * Set once the ad has failed or is on screen; after that, neither a timeout nor a late load
     * reaches the listener.
     */
    private boolean finished;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            fail(SigmobError.ERROR_SIGMOB_SPLASH_TIMEOUT);
        }
    };

    SplashAdController(@NonNull Activity activity, ViewGroup container, @NonNull LoadAdRequest request, int fetchDelay, @NonNull SplashAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.request = request;
        this.listener = listener;
        this.loader = new SplashAdMaterialLoader(this);
        handler.postDelayed(timeout, fetchDelay * 1000L);
        AdsRequest.send(AdType.SPLASH, request.getPlacementId(), new AdsRequest.AdsRequestListener() {
            @Override
            public void onSuccess(BaseAdUnit adUnit) {
                if (!finished) {
                    loader.loadAd(SplashAdController.this.activity, SplashAdController.this.request.getOptions(), adUnit);
                }
            }

            @Override
            public void onErrorResponse(SigmobError error) {
                fail(error);
            }
        });
    }

    private void fail(SigmobError error) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        loader.destroy();
        SigmobLog.error("splash ad failed: " + error + " placementId: " + request.getPlacementId());
        listener.onSplashAdFailToPresent(error);
    }

    @Override
    public void onLoadStart(BaseAdUnit adUnit) {
    }

    @Override
    public void onLoadSuccess(BaseAdUnit adUnit) {
        if (finished) {
            return;
        }
        loader.show(activity, adUnit);
        SplashAdView view = new SplashAdView(activity, adUnit, loader.splashHelper);
        if (!view.loadImage()) {
            fail(SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE);
            return;
        }
        finished = true;
        handler.removeCallbacks(timeout);
        view.show(container != null ? container : (ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * A failed download's message is its HTTP status or error text; an invalid unit's is the name
     * of its SigmobError.
     */
    @Override
    public void onLoadFailed(BaseAdUnit adUnit, String errorMsg) {
        SigmobError error = SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD;
        for (SigmobError e : SigmobError.values()) {
            if (e.name().equals(errorMsg)) {
                error = e;
            }
        }
        fail(error);
    }

    @Override
    public void onAdDisplayed() {
        listener.onSplashAdSuccessPresentScreen();
    }

    @Override
    public void onAdClicked() {
        listener.onSplashAdClicked();
    }

    @Override
    public void onSplashAdClosed() {
        loader.destroy();
        listener.onSplashClosed();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdShown(BaseAdUnit baseAdUnit) {
    }

    @Override
    public void onAdSkipped() {
    }

    @Override
    public void onAdCompleted() {
    }
}
