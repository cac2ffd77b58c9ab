/*
 * The screen of a splash ad, built in code: the ad's image (a GIF plays) filling the view, and a
 * skip button that counts down the seconds until the ad closes by itself. A click on the image
 * follows the ad's deep link through a UrlHandler, or opens its landing page, with SplashAdView$5
 * deciding what comes next. Shown, clicked and closed are broadcast to the loader's receiver.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseBroadcastReceiver;
import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.url.UrlAction;
import com.sigmob.sdk.base.common.util.DensityUtil;
import com.sigmob.sdk.base.common.util.FileUtil;
import com.sigmob.sdk.base.common.util.UrlHandlerBuilder;
import com.sigmob.sdk.base.common.util.ViewUtil;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;

import java.util.HashMap;
import java.util.Map;

class SplashAdView extends FrameLayout {

    final Context context;
    final BaseAdUnit adUnit;
    final SplashAdHelper adHandler;
    private final GifImageView imageView;
    private final TextView skipView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft;
    private boolean closed;
    private String coordinate;

    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                close(false);
            } else {
                skipView.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    SplashAdView(Context context, BaseAdUnit adUnit, SplashAdHelper helper) {
        super(context);
        this.context = context;
        this.adUnit = adUnit;
        this.adHandler = helper;
        setBackgroundColor(Color.WHITE);

        imageView = new GifImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnTouchListener(new OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    coordinate = (int) downX + "," + (int) downY + "," + (int) event.getX() + "," + (int) event.getY();
                }
                return false;
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
            }
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(0x80000000);
        int padding = DensityUtil.dipToPx(6, context);
        skipView.setPadding(padding * 2, padding, padding * 2, padding);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close(true);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        int margin = DensityUtil.dipToPx(16, context);
        skipParams.setMargins(margin, margin, margin, margin);
        addView(skipView, skipParams);
    }

    /**
     * Puts the splash file in the image view: a GIF as a Movie, any other kind as a bitmap.
     *
     * @return false when the file can't be decoded
     */
    boolean loadImage() {
        String path = adHandler.getSplashFilePath();
        if (adHandler.getImageType() == ImageType.ImageTypeGIF) {
            byte[] bytes = FileUtil.readFileBytes(path);
            Movie movie = Movie.decodeByteArray(bytes, 0, bytes.length);
            if (movie == null) {
                return false;
            }
            imageView.setMovie(movie);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return false;
            }
            imageView.setImageBitmap(bitmap);
        }
        return true;
    }

    /**
     * Fills parent with this view and starts the countdown of the config's show duration.
     */
    void show(ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        secondsLeft = SdkConfig.getInstance().getSplashShowDuration();
        skipView.setText("跳过 " + secondsLeft);
        handler.postDelayed(countdown, 1000);
        adHandler.trackAdStart(context, 0, adUnit);
        adHandler.broadcastAction(context, BaseBroadcastReceiver.ACTION_SPLASH_SHOW);
    }

    /**
     * Removes the view, once; skipped tells the skip button from the end of the countdown.
     */
    void close(boolean skipped) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(countdown);
        ViewUtil.removeFromParent(this);
        if (skipped) {
            adHandler.trackAdSkip(context, 0, adUnit);
        } else {
            adHandler.trackAdFinish(context, 0, adUnit);
        }
        adHandler.broadcastAction(context, BaseBroadcastReceiver.ACTION_SPLASH_CLOSE);
    }

    /**
     * A deep link goes through a UrlHandler; without one, the landing page is handled by
     * SplashAdView$5 as a web page.
     */
    private void handleClick() {
        MaterialMeta material = adUnit.getMaterial();
        int interactionType = material.interaction_type != null ? material.interaction_type : 0;
        SplashAdView$5 listener = new SplashAdView$5(this, adUnit, coordinate, context, interactionType, material);
        if (!TextUtils.isEmpty(material.deeplink_url)) {
            new UrlHandlerBuilder().withSupportedUrlActions(UrlAction.FOLLOW_DEEP_LINK)
                    .withResultActions(listener)
                    .build()
                    .handleUrl(context, adUnit.getMacroCommon().macroProcess(material.deeplink_url));
        } else {
            listener.urlHandlingSucceeded(adUnit.getMacroCommon().macroProcess(material.landing_page), UrlAction.OPEN_WITH_BROWSER);
        }
    }

    /**
     * The click reached its target: it is tracked and broadcast, and with dismiss the splash
     * closes, its target having taken the screen.
     */
    void onClickHandled(boolean dismiss) {
        adHandler.onClick(context, adUnit);
        if (dismiss) {
            close(false);
        }
    }

    /**
     * Sends one event of the ad on the Sigmob tracking channel; a sub category, when given, goes
     * into the extras.
     */
    void trackEvent(String subCategory, String category, BaseAdUnit adUnit, String placementId, Map<String, String> extras) {
        Map<String, String> exts = new HashMap<>();
        if (extras != null) {
            exts.putAll(extras);
        }
        if (subCategory != null) {
            exts.put(AdConstants.SUB_CATEGORY_KEY, subCategory);
        }
        exts.put(AdConstants.PLATFORM_KEY, "sigmob");
        EventTracker.getInstance().track(adUnit, EventType.SIGMOB_TRACKING, AdType.SPLASH, placementId, category, exts);
    }
}
