/*
 * The screen gets its ad unit and broadcast id from the Intent built by start, then takes one of
 * two paths. When the unit's video file exists, a VideoPlaybackController becomes the container:
 * every lifecycle step, activity result, configuration change and back press is forwarded to it,
 * and the activity serves as its ActivityHost, setting its views, starting activities and
 * finishing on request. When the file is missing, a CreativeWebView shows the landing page and
 * container stays null, so each forward is skipped.
 */
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.videoAd.CreativeWebView;
import com.sigmob.sdk.videoAd.VideoPlaybackController;

import java.io.File;

/**
 * The screen of an ad: the host of the ad's container (the video and its end card), to which it
 * hands every step of its lifecycle; an ad with no video on disk shows its landing page instead.
 */
public class AdActivity extends Activity implements ActivityHost {

    /**
     * Null on the landing-page path; every callback checks it before forwarding.
     */
    private AdActivityContainer container;

    /**
     * Starts the screen for the ad; its events are broadcast with broadcastId.
     */
    public static void start(Context context, Class<? extends Activity> activityClass, BaseAdUnit adUnit, long broadcastId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(AdConstants.AD_UNIT_EXTRA_KEY, adUnit);
        intent.putExtra(AdConstants.BROADCAST_IDENTIFIER_KEY, broadcastId);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the platform refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any setContentView, which both paths below call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        BaseAdUnit adUnit = intent.getParcelableExtra(AdConstants.AD_UNIT_EXTRA_KEY);
        // isFile is false for a missing path and for a directory alike, so either one leads to the
        // landing page.
        if (!new File(adUnit.getVideoPath()).isFile()) {
            // An ad without a video (a clicked splash ad) shows its landing page.
            CreativeWebView landingPage = new CreativeWebView(this);
            setContentView(landingPage);
            // The landing-page URL goes through the ad unit's macro processing before it is
            // loaded.
            landingPage.loadUrl(adUnit.getMacroCommon().macroProcess(adUnit.getMaterial().landing_page));
            return;
        }
        // A missing extra is passed on as null rather than the default 0.
        Long broadcastId = intent.hasExtra(AdConstants.BROADCAST_IDENTIFIER_KEY)
                ? intent.getLongExtra(AdConstants.BROADCAST_IDENTIFIER_KEY, 0) : null;
        container = new VideoPlaybackController(this, adUnit, broadcastId, this);
        // The container never gets a null Bundle: an empty one on a fresh start, the saved state
        // on recreation.
        container.onCreate(savedInstanceState == null ? new Bundle() : savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (container != null) {
            container.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (container != null) {
            container.onResume();
        }
    }

    @Override
    protected void onPause() {
        // On pause, stop and destroy the container is told before super runs, the reverse of start
        // and resume, where super runs first.
        if (container != null) {
            container.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (container != null) {
            container.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (container != null) {
            container.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (container != null) {
            container.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (container != null) {
            container.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when there is no container or the container agrees;
        // otherwise the press is swallowed.
        if (container == null || container.shouldHandleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSetContentView(View view) {
        setContentView(view);
    }

    @Override
    public void startActivityForResult(Class<? extends Activity> activityClass, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result comes back through onActivityResult, which forwards it to the container.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
