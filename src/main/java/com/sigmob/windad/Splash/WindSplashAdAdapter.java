/*
 * Base type a splash adapter must extend directly. WindSplashAD creates it by reflection with a
 * no-arg constructor, then calls initWithWAdConnector, setup and show, in that order.
 */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.sigmob.sdk.base.models.LoadAdRequest;

public abstract class WindSplashAdAdapter {

    public abstract void initWithWAdConnector(WindSplashAdBridge connector);

    public abstract void setup();

    public abstract void show(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull int fetchDelay, @NonNull LoadAdRequest request);

}
