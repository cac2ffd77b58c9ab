/*
 * Public entry point for a splash ad. Its constructor immediately creates a SplashAdController
 * with every argument, and all behaviour belongs to that delegate.
 */
package com.sigmob.sdk.splash;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sigmob.sdk.base.models.LoadAdRequest;

public class SplashAd {
    SplashAdController delegate;

    public SplashAd(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull LoadAdRequest request, @NonNull int fetchDelay, @NonNull SplashAdListener splashAdListener) {
        delegate = new SplashAdController(activity, container, request, fetchDelay, splashAdListener);
    }

}
