/*
 * Shows a drift ad as a self-contained view: a tappable icon, an ad label and a close button. The
 * constructor hides the view, builds the layout and starts a load at once. The view becomes
 * visible only after a callback delivers an icon file. The inner callback records the first
 * exposure in `presented`, loads the next ad after each exposure, and suppresses load-success and
 * load-error reports once the view has been exposed.
 */
package com.sigmob.windad.Drift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sigmob.sdk.base.common.util.DensityUtil;
import com.sigmob.sdk.base.common.util.FileUtil;
import com.sigmob.sdk.base.common.util.ViewIdGenerator;
import com.sigmob.sdk.base.common.util.ViewUtil;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.views.ImageResource;
import com.sigmob.sdk.drift.DriftAdCallback;
import com.sigmob.sdk.drift.DriftAdController;
import com.sigmob.sdk.splash.GifImageView;
import com.sigmob.windad.WindAdError;

import java.io.File;

public final class WindDriftAdView extends RelativeLayout {
    final Handler mainHandler;
    GifImageView iconView;
    WindDriftAdListener listener;
    DriftAdController driftAd;
    /**
     * Set on the first exposure and never reset, so afterwards later loads only swap the icon and
     * report nothing.
     */
    boolean presented = false;
    String placementId;

    public WindDriftAdView(@NonNull Context context, @NonNull String placementId, @NonNull WindDriftAdListener listener) {
        super(context);
        this.driftAd = new DriftAdController(context, placementId, new DriftAdListener(this));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.iconView = new GifImageView(context);
        this.listener = listener;
        this.placementId = placementId;
        // Stays invisible until onDriftAdReceive has loaded an icon.
        this.setVisibility(View.INVISIBLE);
        this.setupLayout(context);
        if (driftAd != null) {
            driftAd.loadAd();
        } else if (this.listener != null) {
            this.listener.onDriftAdError(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }
    }

    private void setupLayout(@NonNull Context context) {

        this.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setId(ViewIdGenerator.nextId());

        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LayoutParams mediaViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The top and right margins of 10dp leave room for the 20dp close button, which sits over
        // the content's top-right corner.
        mediaViewLayoutParams.setMargins(0, DensityUtil.dipToPx(10, context), DensityUtil.dipToPx(10, context), 0);


        this.iconView.setImageBitmap(ImageResource.GRAYCLOSE.getBitmap());
        this.iconView.setScaleType(ImageView.ScaleType.FIT_XY);

        contentLayout.addView(this.iconView, mediaViewLayoutParams);


        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        TextView adTag = new TextView(context);
        adTag.setId(ViewIdGenerator.nextId());
        adTag.setText("广告");
        adTag.setTextColor(Color.WHITE);
        adTag.setBackgroundColor(Color.parseColor("#dadada"));
        adTag.setGravity(Gravity.LEFT);
        adTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        contentLayout.addView(adTag, tagParams);


        // The close button is aligned to the content layout's top and right edges using the
        // content's generated id.
        LayoutParams closeButtonParams = new LayoutParams(DensityUtil.dipToPx(20, context), DensityUtil.dipToPx(20, context));
        closeButtonParams.addRule(RelativeLayout.ALIGN_RIGHT, contentLayout.getId());
        closeButtonParams.addRule(RelativeLayout.ALIGN_TOP, contentLayout.getId());
        ImageView exitImage = new ImageView(context);
        exitImage.setImageBitmap(ImageResource.GRAYCLOSE.getBitmap());
        exitImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is hidden before it is removed and the controller is told to close, and
                // only then is the listener notified. The notification is synchronous on the click
                // thread.
                WindDriftAdView.this.setVisibility(View.GONE);
                driftAd.closeAd();
                ViewUtil.removeFromParent(WindDriftAdView.this);
                if (WindDriftAdView.this.listener != null) {
                    WindDriftAdView.this.listener.onDriftAdViewClosed(WindDriftAdView.this.placementId);
                }
            }
        });

        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                driftAd.action();
            }
        });


        this.addView(contentLayout, contentLayoutParams);

        // Added after the content layout, so the close button draws above it and takes touches
        // first.
        this.addView(exitImage, closeButtonParams);

    }


    static class DriftAdListener implements DriftAdCallback {

        final WindDriftAdView view;

        DriftAdListener(WindDriftAdView view) {
            this.view = view;
        }

        @Override
        public void onDriftAdClose(final String placementId) {
            this.view.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (view.listener != null)
                        DriftAdListener.this.view.listener.onDriftAdClosed(placementId);
                }
            });
        }

        @Override
        public void onDriftAdError(final SigmobError error, final String placementId) {
            // Unlike the other callbacks, this one is not posted to the main handler; the listener
            // is called on whatever thread raises the error. Errors are dropped once the view has
            // been exposed.
            if (!this.view.presented && this.view.listener != null) {
                WindAdError windAdError = WindAdError.ERROR_SIGMOB_REQUEST;
                try {
                    windAdError = WindAdError.valueOf(error.name());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                this.view.listener.onDriftAdError(windAdError, placementId);
            }

        }

        @Override
        public void onDriftAdPresent(final String placementId) {
            this.view.presented = true;
            // Starts the next load straight after an exposure, so the icon can be refreshed.
            DriftAdListener.this.view.driftAd.loadAd();
            this.view.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (DriftAdListener.this.view.listener != null) {
                        DriftAdListener.this.view.listener.onDriftAdExposured(placementId);

                    }
                }
            });
        }

        @Override
        public void onDriftAdReceive(final String placementId) {
            // A null file means no usable icon; this is reported below as a download error unless
            // the view has already been exposed.
            final File iconFile = this.view.driftAd.getIconFile();

            if (iconFile != null) {
                // The extension is the text after the last dot: "a.GIF" gives "GIF", which is
                // treated as a GIF regardless of case. A name with no dot gives lastIndexOf -1, so
                // the whole name is used and decoded as a bitmap.
                String extension = iconFile.getName().substring(iconFile.getName().lastIndexOf(".") + 1);

                if (!extension.equalsIgnoreCase("gif")) {

                    Bitmap iconBitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());

                    this.view.iconView.setImageBitmap(iconBitmap);

                } else {
                    // GIFs are decoded as an animated Movie from the file's raw bytes; the file is
                    // read once for the data and once more for the length.
                    Movie gifMovie = Movie.decodeByteArray(FileUtil.readFileBytes(iconFile.getAbsolutePath()), 0, FileUtil.readFileBytes(iconFile.getAbsolutePath()).length);
                    this.view.iconView.setMovie(gifMovie);
                }

                this.view.setVisibility(View.VISIBLE);


                // After an exposure the new icon is simply shown; load success is reported only
                // for the first ad.
                if (this.view.presented) {
                    return;
                } else {

                    this.view.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (DriftAdListener.this.view.listener != null) {
                                DriftAdListener.this.view.listener.onDriftAdLoadSuccess(placementId);

                            }
                        }
                    });
                }

            } else if (!this.view.presented) {
                // With no icon file and no exposure yet, the failure is reported as
                // ERROR_SIGMOB_FILE_DOWNLOAD on the main thread; the view stays invisible.
                this.view.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (DriftAdListener.this.view.listener != null) {
                            DriftAdListener.this.view.listener.onDriftAdError(WindAdError.ERROR_SIGMOB_FILE_DOWNLOAD, placementId);

                        }
                    }
                });
            }

        }
    }

}
