package com.sigmob.windad;

import android.app.Activity;

/**
 * Gets the app's activity lifecycle once registered with WindAdLifecycleManager.
 */
public interface LifecycleListener {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
