/*
 * Adapts the Sigmob splash SDK to the WindAds splash adapter contract. show builds a SplashAd that
 * reports back to this class, and each SplashAdListener callback is forwarded to the connector set
 * by initWithWAdConnector. Sigmob errors are converted to WindAds errors by enum name.
 */
package com.sigmob.windad.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.splash.SplashAd;
import com.sigmob.sdk.splash.SplashAdListener;
import com.sigmob.windad.Splash.WindSplashAdAdapter;
import com.sigmob.windad.Splash.WindSplashAdBridge;
import com.sigmob.windad.Splash.WindSplashAdConnector;
import com.sigmob.windad.WindAdError;

public class SigmobSplashAdAdapter extends WindSplashAdAdapter implements SplashAdListener {

    private WindSplashAdConnector connector;
    private SplashAdListener splashAd;

    /**
     * Same name-based mapping as the reward-video adapter: an unmatched name or a null error falls
     * back to ERROR_SIGMOB_REQUEST.
     */
    private WindAdError toWindAdError(SigmobError error) {
        try {
            return WindAdError.valueOf(error.name());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return WindAdError.ERROR_SIGMOB_REQUEST;
    }

    @Override
    public void initWithWAdConnector(WindSplashAdBridge connector) {
        // Must be set before show, or the click, present and fail callbacks are dropped.
        this.connector = connector;
    }

    @Override
    public void onSplashAdClicked() {

        if (connector != null) {
            connector.adapterDidAdClickSplashAd(this);
        }

    }


    @Override
    public void onSplashAdFailToPresent(SigmobError error) {
        if (connector != null) {
            connector.adapterDidFailPresentScreenSplashAd(this, toWindAdError(error));
        }
    }

    @Override
    public void onSplashAdSuccessPresentScreen() {

        if (connector != null) {
            connector.adapterDidSuccessPresentScreenSplashAd(this);
        }
    }

    @Override
    public void onSplashClosed() {
        connector.adapterDidCloseSplashAd(this);
    }


    @Override
    public void setup() {
        SigmobLog.debug(this.getClass().getName() + "setup Success");
    }


    @Override
    public void show(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull int fetchDelay, @NonNull LoadAdRequest request) {
        // Creating the SplashAd is enough to start it; the adapter keeps no reference and relies
        // on the callbacks passed to `this`. fetchDelay goes to the SDK unchanged.
        new SplashAd(activity, container, request, fetchDelay, this);


    }

}
