/*
 * Runs one rewarded video inside an activity reached through ActivityHost: onCreate lays out the
 * countdown, skip and close labels, createVideoView prepares the video from the config's file
 * path, and a progress tracker, given this controller, is started every 250 ms while the video
 * plays. Three flags steer the rest: videoCompleted ends playback handling, rewardReached lets the
 * reward be reported once, and closed stops further playback and events. Playback ends by
 * completion or by skip, and both open the end card and show close; a playback error finishes the
 * activity instead. closeAd reports the close at most once, from the close button or from
 * onDestroy.
 */
package com.sigmob.sdk.videoAd;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.ActivityHost;
import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.screen.WindowInsetsManager;
import com.sigmob.sdk.base.common.util.DensityUtil;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.network.AdEventSender;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The screen of a rewarded video: plays the ad's video with a countdown, shows skip once the
 * reward is reached and close once the ad's countdown (video_reciprocal_millisecond) has passed,
 * then the end card. Its progress tracker fires the start, quartile and tracking events; the
 * screen's events reach the code that showed it as broadcasts. The reward is reached when the
 * share of the video that SdkConfig counts as the end (VideoAdConfig.capDuration) has played;
 * the close event carries the share played.
 */
public class VideoPlaybackController extends BaseVideoAdView {

    /**
     * Period of the tracker's ticks, used both when playback first starts and on each resume.
     */
    private static final long TRACKER_INTERVAL_MILLIS = 250;

    @NonNull
    private final BaseAdUnit adUnit;
    @NonNull
    private final VideoAdConfig adConfig;
    @Nullable
    private final EndCardConfig endCardConfig;
    @NonNull
    private final VideoProgressTracker progressTracker;

    /**
     * The views are created in onCreate and createVideoView, so the methods below that touch them
     * assume onCreate has run.
     */
    private VideoView videoView;
    private TextView countdownView;
    private TextView skipView;
    private TextView closeView;
    private CreativeWebView endCardView;

    /**
     * Position saved in onPause and sought back to in onResume, so the video carries on where it
     * stopped.
     */
    private int seekPosition;
    /**
     * Last known duration; closeAd divides by it, so until a countdown update or completion sets
     * it the share played is 0.
     */
    private int videoLength;
    /**
     * Furthest position seen, so seeking back never lowers the share played; completion sets it to
     * the full duration.
     */
    private int maxPosition;
    /**
     * Set on completion or skip; it blocks a restart in onPrepared and onResume and makes a second
     * completion callback a no-op.
     */
    private boolean videoCompleted;
    private boolean rewardReached;
    /**
     * Set by closeAd or by a playback error; after that the video is not started again and the
     * close is not reported twice.
     */
    private boolean closed;

    public VideoPlaybackController(Activity activity, @NonNull BaseAdUnit adUnit, @Nullable Long broadcastId, ActivityHost host) {
        super(activity, broadcastId, host);
        this.adUnit = adUnit;
        this.adConfig = VideoAdConfig.create(adUnit);
        this.endCardConfig = adConfig.getEndCard();
        // The tracker is given a handler on the main looper, so what it posts runs on the UI
        // thread alongside the views.
        this.progressTracker = new VideoProgressTracker(this, adConfig, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onCreate(@NonNull Bundle bundle) {
        contentLayout.setBackgroundColor(Color.BLACK);
        countdownView = addControl("", RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP);
        skipView = addControl("跳过", RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM);
        closeView = addControl("关闭", RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP);
        // Skip and close start hidden; showSkip, showClose and showEndCard reveal them later.
        skipView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeAd reports the close before the activity finishes, so onDestroy then finds
                // closed set and does not report it again.
                closeAd();
                host.finishActivity();
            }
        });
    }

    /**
     * Builds one white label on a half-transparent black background and pins it to a corner of
     * contentLayout by the two alignment rules; the top margin adds the safe top inset so labels
     * sit below it.
     */
    private TextView addControl(String text, int horizontalRule, int verticalRule) {
        TextView view = new TextView(appContext);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x80000000);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = DensityUtil.dipToPx(8, appContext);
        view.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        int margin = DensityUtil.dipToPx(16, appContext);
        params.setMargins(margin, WindowInsetsManager.getInstance().getSafeInsetTop() + margin, margin, margin);
        contentLayout.addView(view, params);
        return view;
    }

    @Override
    protected VideoView createVideoView() {
        videoView = new VideoView(activityContext);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The config learns the real duration before playback starts.
                adConfig.onPlaybackReady(appContext, videoView.getDuration());
                // The prepare callback can arrive after the ad closed, the video ended or the
                // activity began finishing; starting then would play behind a screen that is going
                // away.
                if (!closed && !videoCompleted && getActivity() != null && !getActivity().isFinishing()) {
                    videoView.start();
                    progressTracker.startRepeating(TRACKER_INTERVAL_MILLIS);
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoError(what, extra);
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called after the error.
                return true;
            }
        });
        videoView.setVideoPath(adConfig.getSplashFilePath());
        return videoView;
    }

    /**
     * The container is started again after each stop of the activity; the video view is built
     * only the first time.
     */
    @Override
    public void onStart() {
        if (videoView == null) {
            super.onStart();
        }
    }

    @Override
    public void onResume() {
        // seekTo restores the position saved in onPause; the tracker restarts only once the
        // duration is known (above 0), since before preparation onPrepared starts it.
        if (!videoCompleted && !closed && videoView != null) {
            videoView.seekTo(seekPosition);
            videoView.start();
            if (getDuration() > 0) {
                progressTracker.startRepeating(TRACKER_INTERVAL_MILLIS);
            }
        }
    }

    @Override
    public void onPause() {
        // The tracker stops on every pause so no ticks run in the background; the position is
        // saved only while the video has not finished or been skipped.
        progressTracker.stop();
        if (!videoCompleted && videoView != null) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        progressTracker.stop();
        // Reports the close when the screen is destroyed without the close button having been
        // pressed.
        if (!closed) {
            closeAd();
        }
        // The player and the end card's web view are released with the screen.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (endCardView != null) {
            endCardView.destroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Back leaves the ad only once it may be closed.
     */
    @Override
    public boolean shouldHandleBackPress() {
        return closeView != null && closeView.getVisibility() == View.VISIBLE;
    }

    BaseAdUnit getAdUnit() {
        return adUnit;
    }

    String getRequestId() {
        return adUnit.getRequestId();
    }

    /**
     * Both return 0 before the video view exists, so checkReward never passes and closeAd reports
     * a share of 0.
     */
    int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    void updateCountdown() {
        int position = getCurrentPosition();
        videoLength = getDuration();
        maxPosition = Math.max(maxPosition, position);
        // Remaining time is rounded up to whole seconds: duration 30000 and position 28500 leave
        // 1500 ms, shown as "2s"; a position past the duration shows "0s" rather than a negative
        // count.
        int remainingSeconds = (int) Math.ceil(Math.max(0, videoLength - position) / 1000.0);
        countdownView.setText(String.format(Locale.US, "%ds", remainingSeconds));
    }

    /**
     * Skip takes the viewer to the end card once the reward is reached.
     */
    boolean canShowSkip() {
        // False once skip is visible, so it is revealed once; also false when there is no end card
        // to skip to.
        return rewardReached && endCardConfig != null && adConfig.isEndCardShown()
                && skipView.getVisibility() != View.VISIBLE;
    }

    boolean canShowClose() {
        // Close appears once playback reaches the ad's countdown in milliseconds; with 5000 it
        // shows from the five-second mark on.
        return closeView.getVisibility() != View.VISIBLE
                && getCurrentPosition() >= adConfig.getReciprocalMillis();
    }

    /**
     * Keeps the buttons above the video and the end card.
     */
    void updateViews() {
        countdownView.bringToFront();
        skipView.bringToFront();
        closeView.bringToFront();
    }

    void showSkip() {
        skipView.setVisibility(View.VISIBLE);
    }

    void showClose() {
        closeView.setVisibility(View.VISIBLE);
    }

    boolean needsRewardCheck() {
        return !rewardReached;
    }

    void checkReward() {
        checkReward(getCurrentPosition(), getDuration());
    }

    private void checkReward(int position, int duration) {
        // duration must be above 0 so an unprepared video never counts; rewardReached keeps the
        // report and the broadcast to one each.
        if (!rewardReached && duration > 0 && position >= adConfig.capDuration(duration)) {
            rewardReached = true;
            adConfig.reportAdComplete(appContext, position, duration, adUnit);
            broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_COMPLETE);
        }
    }

    /**
     * The start event (the first tick of the video) starts the ad's tracking.
     */
    void onTrackingEvent(String content) {
        // Only the AD_START name is acted on; any other content has no effect here.
        if (AdEventType.AD_START.name().equals(content)) {
            adConfig.trackAdStart(appContext, getDuration(), adUnit);
            broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_PLAY);
        }
    }

    private void onVideoComplete() {
        // A completion after a skip, a close or an earlier completion is ignored.
        if (videoCompleted || closed) {
            return;
        }
        int duration = getDuration();
        progressTracker.stop();
        videoCompleted = true;
        videoLength = duration;
        // The full length is passed as the position, so the reward is checked once more at the end
        // in case no tick reached the cap.
        maxPosition = duration;
        checkReward(duration, duration);
        adConfig.reportFinish(appContext, duration, duration, adUnit);
        broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_PLAY_END);
        showEndCard();
    }

    private void onVideoError(int what, int extra) {
        SigmobLog.error("video play error what=" + what + " extra=" + extra);
        progressTracker.stop();
        // closed is set before finishing, so onDestroy skips closeAd and no close event follows
        // the fail broadcast.
        closed = true;
        adConfig.trackError(appContext, "what=" + what + " extra=" + extra, adUnit, adUnit.getRequestId(), "play_error");
        broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_PLAY_FAIL);
        host.finishActivity();
    }

    private void skip() {
        int duration = getDuration();
        int position = getCurrentPosition();
        progressTracker.stop();
        // Marked completed before stopPlayback, so a late completion callback is ignored and
        // onPause leaves seekPosition alone; videoLength keeps the value from the last countdown
        // update.
        videoCompleted = true;
        maxPosition = Math.max(maxPosition, position);
        videoView.stopPlayback();
        adConfig.reportSkip(appContext, position, duration, adUnit);
        broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_PLAY_END);
        showEndCard();
    }

    private void showEndCard() {
        // Skip and countdown hide for good, while close is shown whether or not an end card loads,
        // so the viewer can always leave.
        skipView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        if (endCardConfig != null && adConfig.isEndCardShown()) {
            endCardView = new CreativeWebView(activityContext);
            // Touches on the end card become click reports with their coordinates; the config's
            // listener broadcasts the click only when its action succeeds.
            endCardView.setTouchSequenceListener(new TouchSequenceListener() {
                @Override
                public void onTouchSequence(MotionEvent downEvent, MotionEvent upEvent) {
                    onEndCardClick(downEvent, upEvent);
                }
            });
            endCardConfig.setListener(new ClickActionListener() {
                @Override
                public void onActionSuccess() {
                    broadcastEvent(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_CLICK);
                }

                @Override
                public void onActionFailed() {
                    SigmobLog.warn("end card click not handled");
                }
            });
            contentLayout.addView(endCardView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            endCardView.loadUrl(endCardConfig.getAdConfig().getUrl());
            endCardConfig.onAdShown(appContext, 100, adUnit, adUnit.getAdslot_id());
        }
        showClose();
        // The end card is added over the video, so the labels are brought back to the front.
        updateViews();
    }

    private void onEndCardClick(MotionEvent downEvent, MotionEvent upEvent) {
        // Coordinates go as down x,y then up x,y in whole pixels, e.g. "120,340,122,338".
        String coordinate = String.format(Locale.US, "%d,%d,%d,%d", (int) downEvent.getX(), (int) downEvent.getY(),
                (int) upEvent.getX(), (int) upEvent.getY());
        endCardConfig.onClick(activityContext, null, false, adUnit, coordinate);
    }

    /**
     * Reports the close once, with the share of the video that was played.
     */
    private void closeAd() {
        if (closed) {
            return;
        }
        closed = true;
        progressTracker.stop();
        // Share played is maxPosition over videoLength, capped at 1: 15000 of 30000 gives 0.5,
        // reported as 50 to the end card and as 0.5 in the broadcast; with no known length it is
        // 0.
        float played = videoLength > 0 ? Math.min(1f, (float) maxPosition / videoLength) : 0f;
        if (endCardConfig != null) {
            endCardConfig.onAdClosed(appContext, Math.round(played * 100), adUnit);
        } else {
            AdEventSender.send(adUnit, AdEventType.AD_CLOSE);
        }
        Map<String, Object> data = new HashMap<>();
        data.put(AdConstants.PLAY_PROCESS_KEY, played);
        broadcastEventWithData(BaseBroadcastReceiver.ACTION_REWARDED_VIDEO_CLOSE, data);
    }
}
