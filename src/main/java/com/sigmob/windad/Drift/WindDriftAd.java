/*
 * Wraps a DriftAdController for one placement and relays its events to a WindDriftAdListener on
 * the main thread. The constructor creates the controller with an inner callback object. loadAd,
 * action and getIconFile delegate to the controller. The callback object turns each controller
 * event into the matching listener call, posted through a main-looper Handler.
 */
package com.sigmob.windad.Drift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.drift.DriftAdCallback;
import com.sigmob.sdk.drift.DriftAdController;
import com.sigmob.windad.WindAdError;

import java.io.File;

public final class WindDriftAd {
    final WindDriftAdListener listener;
    final DriftAdController driftAd;
    /**
     * Bound to the main looper, so posted listener calls run on the UI thread whatever thread the
     * controller calls back on.
     */
    final Handler mainHandler;
    final private String placementId;

    public WindDriftAd(@NonNull Context context, @NonNull String placementId, @NonNull WindDriftAdListener listener) {
        this.placementId = placementId;
        this.driftAd = new DriftAdController(context, placementId, new DriftAdListener(this));
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Converts by enum name; an unmatched name or a null error yields ERROR_SIGMOB_REQUEST.
     */
    final WindAdError toWindAdError(SigmobError error) {
        try {
            return WindAdError.valueOf(error.name());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return WindAdError.ERROR_SIGMOB_REQUEST;
    }

    public void action() {
        if (driftAd != null) {
            driftAd.action();
        } else if (listener != null) {
            listener.onDriftAdError(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }
    }

    /**
     * Returns null when no controller exists; otherwise returns whatever the controller reports.
     */
    public File getIconFile() {
        if (driftAd != null) {
            return driftAd.getIconFile();
        }
        return null;
    }

    public void loadAd() {
        if (driftAd != null) {
            driftAd.loadAd();
        } else if (listener != null) {
            listener.onDriftAdError(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }
    }


    /**
     * Static nested class holding an explicit reference to its WindDriftAd; its `driftAd` field is
     * the wrapper, so `driftAd.driftAd` reaches the controller.
     */
    final static class DriftAdListener implements DriftAdCallback {

        final WindDriftAd driftAd;

        DriftAdListener(WindDriftAd driftAd) {
            this.driftAd = driftAd;
        }

        @Override
        public void onDriftAdClose(final String placementId) {
            this.driftAd.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DriftAdListener.this.driftAd.listener != null)
                        DriftAdListener.this.driftAd.listener.onDriftAdClosed(placementId);
                }
            });
        }

        @Override
        public void onDriftAdError(final SigmobError error, final String placementId) {
            // handleError runs synchronously on the callback's own thread, before the listener is
            // told on the main thread.
            this.driftAd.driftAd.handleError();
            this.driftAd.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DriftAdListener.this.driftAd.listener != null) {
                        DriftAdListener.this.driftAd.listener.onDriftAdError(DriftAdListener.this.driftAd.toWindAdError(error), placementId);
                    }

                }
            });
        }

        @Override
        public void onDriftAdPresent(final String placementId) {
            this.driftAd.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DriftAdListener.this.driftAd.listener != null)
                        DriftAdListener.this.driftAd.listener.onDriftAdExposured(placementId);
                }
            });
        }

        @Override
        public void onDriftAdReceive(final String placementId) {
            this.driftAd.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DriftAdListener.this.driftAd.listener != null)
                        DriftAdListener.this.driftAd.listener.onDriftAdLoadSuccess(placementId);
                }
            });
        }
    }


}
