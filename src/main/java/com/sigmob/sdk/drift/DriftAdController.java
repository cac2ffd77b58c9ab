/*
 * Takes the drift ad of one placement to its owner (WindDriftAd or WindDriftAdView): asks the ads
 * endpoint for the placement's drift ad, downloads its icon beside the ad's other files and
 * reports it; action() opens the ad's landing page and reports the exposure, closeAd() the close.
 * Every callback reaches the owner on the main thread.
 */
package com.sigmob.sdk.drift;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.AdType;
import com.sigmob.sdk.base.common.BaseAdComponent;
import com.sigmob.sdk.base.common.DownloadQueueProvider;
import com.sigmob.sdk.base.common.LandingPageLauncher;
import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.sdk.base.network.AdEventSender;
import com.sigmob.sdk.base.network.AdsRequest;
import com.sigmob.volley.toolbox.FileDownloadListener;
import com.sigmob.volley.toolbox.FileDownloadRequest;

import java.io.File;
import java.util.Collections;

public class DriftAdController extends BaseAdComponent {
    private final Context context;
    private final String placementId;
    private final DriftAdCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The ad whose icon is on disk, and that icon; both null until the first ad arrives and after
     * handleError.
     */
    private BaseAdUnit adUnit;
    private File iconFile;

    public DriftAdController(Context context, String placementId, DriftAdCallback callback) {
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Asks for the next drift ad. The ad shown so far stays until the new one and its icon are in.
     */
    public void loadAd() {
        EventTracker.getInstance().track(null, EventType.WIND_INIT, AdType.DRIFT, placementId, EventCategory.REQUEST.getValue(), null);
        AdsRequest.send(AdType.DRIFT, placementId, new AdsRequest.AdsRequestListener() {
            @Override
            public void onSuccess(BaseAdUnit unit) {
                loadIcon(unit);
            }

            @Override
            public void onErrorResponse(SigmobError error) {
                reportError(error);
            }
        });
    }

    /**
     * Downloads the icon to the ad's cache folder, keeping the extension of its address so that a
     * GIF is known as one. An icon already on disk is taken as it is.
     */
    private void loadIcon(final BaseAdUnit unit) {
        MaterialMeta material = unit.getMaterial();
        if (material == null || TextUtils.isEmpty(material.image_src) || TextUtils.isEmpty(material.landing_page)) {
            reportError(SigmobError.ERROR_SIGMOB_INFORMATION_LOSE);
            return;
        }
        String name = Uri.parse(material.image_src).getLastPathSegment();
        String extension = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        final File file = new File(unit.getSplashFilePath() + extension);
        if (file.exists()) {
            received(unit, file);
            return;
        }
        FileDownloadRequest download = new FileDownloadRequest();
        download.url = material.image_src;
        download.filePath = file.getAbsolutePath();
        DownloadQueueProvider.getQueue().add(download, new FileDownloadListener() {
            @Override
            public void onSuccess(FileDownloadRequest request) {
                received(unit, file);
            }

            @Override
            public void onError(FileDownloadRequest request) {
                SigmobLog.error("drift icon not downloaded: " + request.url, request.error);
                reportError(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD);
            }
        });
    }

    private void received(BaseAdUnit unit, File file) {
        adUnit = unit;
        iconFile = file;
        EventTracker.getInstance().track(unit, EventType.SIGMOB_TRACKING, AdType.DRIFT, placementId, EventCategory.LOAD.getValue(), null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDriftAdReceive(placementId);
            }
        });
    }

    private void reportError(final SigmobError error) {
        SigmobLog.error("drift ad failed: " + error + " placementId: " + placementId);
        EventTracker.getInstance().track(null, EventType.WIND_ERROR, AdType.DRIFT, placementId, EventCategory.SIGMOB_ERROR.getValue(),
                Collections.singletonMap(AdConstants.ERROR_MESSAGE_KEY, error.toString()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDriftAdError(error, placementId);
            }
        });
    }

    /**
     * The icon of the ad in hand, or null while there is none.
     */
    public File getIconFile() {
        return iconFile;
    }

    /**
     * Forgets the ad in hand, after a failed load, so that neither its icon nor its landing page
     * is offered any more.
     */
    public void handleError() {
        adUnit = null;
        iconFile = null;
    }

    /**
     * Opens the landing page of the ad in hand and reports its exposure; without an ad it fails
     * with ERROR_SIGMOB_NOT_READY.
     */
    public void action() {
        final BaseAdUnit unit = adUnit;
        if (unit == null) {
            reportError(SigmobError.ERROR_SIGMOB_NOT_READY);
            return;
        }
        LandingPageLauncher.launch(context, unit.getMacroCommon().macroProcess(unit.getMaterial().landing_page), unit);
        AdEventSender.send(unit, AdEventType.AD_SHOW);
        EventTracker.getInstance().track(unit, EventType.SIGMOB_TRACKING, AdType.DRIFT, placementId, AdEventType.AD_SHOW.getValue(), null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDriftAdPresent(placementId);
            }
        });
    }

    /**
     * Reports the close of the ad in hand.
     */
    public void closeAd() {
        if (adUnit != null) {
            AdEventSender.send(adUnit, AdEventType.AD_CLOSE);
            EventTracker.getInstance().track(adUnit, EventType.SIGMOB_TRACKING, AdType.DRIFT, placementId, EventCategory.CLOSE.getValue(), null);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDriftAdClose(placementId);
            }
        });
    }
}
