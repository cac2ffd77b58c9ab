/*
 * Base for ad screens hosted inside an activity. A subclass receives that activity's lifecycle and
 * configuration calls and builds its UI in contentLayout. The host receives that layout through
 * onSetContentView and also handles activity starts, finishing and orientation changes for the
 * container. Events reach listeners through BaseBroadcastReceiver, addressed by broadcastId, using
 * broadcastEvent or broadcastEventWithData; without an id they are only logged as warnings.
 */
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sigmob.sdk.base.common.logging.SigmobLog;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * AdActivity容器
 */
public abstract class AdActivityContainer {

    protected ActivityHost host;
    protected RelativeLayout contentLayout;

    /**
     * Ties every broadcast from this container to one receiver; when it is null, events are logged
     * and never sent.
     */
    protected Long broadcastId;

    protected WeakReference<Activity> activityRef;

    public Context appContext;

    protected Context activityContext;

    protected AdActivityContainer(Activity activity, @Nullable Long broadcastId, ActivityHost host) {


        this.activityContext = activity;
        this.appContext = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.broadcastId = broadcastId;
        this.host = host;
        // Created from the application context, not the activity, before any lifecycle call, so
        // getContentLayout never returns null.
        this.contentLayout = new RelativeLayout(appContext);


    }

    /**
     * Template methods
     */
    public abstract void onStart();


    /**
     * The default ignores the result; subclasses override it to react to activities they started.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(@NonNull Bundle bundle);


    @UiThread
    public void broadcastEvent(String name) {

        // A missing id is not an error: the event is dropped after a warning and the caller
        // carries on.
        if (this.broadcastId != null) {
            BaseBroadcastReceiver.broadcastAction(this.appContext, this.broadcastId.longValue(), name);
        } else {
            SigmobLog.warn("Tried to broadcast a video event without a broadcast identifier to send to.");
        }
    }

    @UiThread
    public void broadcastEventWithData(String name, Map<String, Object> data
    ) {
        if (this.broadcastId != null) {
            BaseBroadcastReceiver.broadcastAction(this.appContext, this.broadcastId.longValue(), data, name);
        } else {
            SigmobLog.warn("Tried to broadcast a video event without a broadcast identifier to send to.");
        }
    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean shouldHandleBackPress() {
        return true;
    }

    public ActivityHost getHost() {
        return this.host;
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public ViewGroup getContentLayout() {
        return this.contentLayout;
    }

    //返回持有的 Activity，已被回收时返回 null

    protected Activity getActivity() {
        return this.activityRef != null ? this.activityRef.get() : null;
    }

}
