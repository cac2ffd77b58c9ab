/*
 * Base for video ad screens: when started, it places a subclass-created VideoView into the
 * container's content layout and hands that layout to the host.
 */
package com.sigmob.sdk.videoAd;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.ActivityHost;

public abstract class BaseVideoAdView extends com.sigmob.sdk.base.common.AdActivityContainer {


    protected BaseVideoAdView(Activity activity, @Nullable Long broadcastId, ActivityHost host) {
        super(activity, broadcastId, host);

    }
    /**
     * Finishes the host activity only when asked; false does nothing.
     */
    void notifyVideoReady(final boolean finishActivity) {
        if (finishActivity)
            host.finishActivity();
    }
    protected abstract VideoView createVideoView();


    @Override
    public void onStart() {

        final RelativeLayout.LayoutParams mediaViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mediaViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        final VideoView videoView = createVideoView();
        // Index 0 puts the video beneath the layout's other children. It fills the width and is
        // centered both ways.
        contentLayout.addView(videoView, 0, mediaViewLayoutParams);
        host.onSetContentView(contentLayout);

    }
}
