/*
 * Singleton that fans each activity lifecycle callback out to the listeners added here, mapping
 * created, started, resumed, paused, stopped and destroyed onto the listener's methods and passing
 * on the activity alone. Listeners sit in a copy-on-write list, so each dispatch walks a snapshot
 * of them.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands the app's activity lifecycle, as registered by WindAds' start, to every LifecycleListener
 * added here, in the order they were added.
 */
public final class WindAdLifecycleManager implements Application.ActivityLifecycleCallbacks {

    private static final WindAdLifecycleManager instance = new WindAdLifecycleManager();

    /**
     * Copy-on-write: a listener added during a dispatch is not seen by that dispatch, and
     * iteration never throws a concurrent modification error. Duplicates are not filtered, so a
     * listener added twice is called twice.
     */
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private WindAdLifecycleManager() {
    }

    public static WindAdLifecycleManager getInstance() {
        return instance;
    }

    public void addLifecycleListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls each listener in turn on the caller's thread; an exception from one stops the rest for
     * that event.
     */
    private void dispatch(Consumer<LifecycleListener> call) {
        for (LifecycleListener listener : listeners) {
            call.accept(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(listener -> listener.onCreate(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(listener -> listener.onStart(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(listener -> listener.onResume(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(listener -> listener.onPause(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(listener -> listener.onStop(activity));
    }

    /**
     * Saved state is not passed on, since LifecycleListener has no method for it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(listener -> listener.onDestroy(activity));
    }
}
