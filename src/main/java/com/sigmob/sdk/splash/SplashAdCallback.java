/*
 * Adds display, close and click notifications to AdStateListener for splash ad loaders.
 */
package com.sigmob.sdk.splash;

import com.sigmob.sdk.base.common.AdStateListener;

interface SplashAdCallback extends AdStateListener {
    void onAdDisplayed();
    void onSplashAdClosed();
    void onAdClicked();
}
