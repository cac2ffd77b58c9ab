/*
 * Callbacks an app receives when a splash ad presents, fails, is clicked or closes.
 */
package com.sigmob.sdk.splash;

import com.sigmob.sdk.base.models.SigmobError;

public interface SplashAdListener {

    void onSplashAdSuccessPresentScreen();

    void onSplashAdFailToPresent(SigmobError error);

    void onSplashAdClicked();

    void onSplashClosed();

}
