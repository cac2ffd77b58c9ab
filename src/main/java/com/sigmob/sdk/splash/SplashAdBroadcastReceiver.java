/*
 * Carries the events of a splash ad view (shown, clicked, closed) back to the loader's listener,
 * for the view of this receiver's ad only.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sigmob.sdk.base.common.BaseBroadcastReceiver;

class SplashAdBroadcastReceiver extends BaseBroadcastReceiver {

    /**
     * When null, the receiver ignores every broadcast it gets.
     */
    private final SplashAdCallback callback;

    SplashAdBroadcastReceiver(SplashAdCallback callback, long broadcastIdentifier) {
        super(broadcastIdentifier);
        this.callback = callback;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SPLASH_SHOW);
        filter.addAction(ACTION_SPLASH_CLICK);
        filter.addAction(ACTION_SPLASH_CLOSE);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks come first: a null callback drops every event, and broadcasts that
        // shouldConsumeBroadcast rejects never reach the callback.
        if (callback == null || !shouldConsumeBroadcast(intent)) {
            return;
        }
        String action = intent.getAction();
        // Each of the three filtered actions maps to one callback, and any other action is
        // ignored; the close action leaves the receiver registered.
        if (ACTION_SPLASH_SHOW.equals(action)) {
            callback.onAdDisplayed();
        } else if (ACTION_SPLASH_CLICK.equals(action)) {
            callback.onAdClicked();
        } else if (ACTION_SPLASH_CLOSE.equals(action)) {
            callback.onSplashAdClosed();
        }
    }
}
