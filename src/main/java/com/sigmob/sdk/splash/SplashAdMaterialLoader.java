/*
 * Loads and shows the image material of a splash ad. setAdUnit stores the unit that loadMaterial
 * uses. loadMaterial reports load start, then reports success at once if the splash file is
 * already on disk; otherwise it queues a download of material.image_src to that path, and
 * ImageDownloadListener reports the result. show builds a SplashAdHelper and, when the listener
 * is a SplashAdCallback, registers a receiver for this loader's broadcastIdentifier. destroy
 * releases the pending request and the receiver.
 */
package com.sigmob.sdk.splash;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sigmob.sdk.base.common.AdStateListener;
import com.sigmob.sdk.base.common.BaseAdLoader;
import com.sigmob.sdk.base.common.DownloadQueueProvider;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.MaterialMeta;
import com.sigmob.volley.toolbox.FileDownloadHandle;
import com.sigmob.volley.toolbox.FileDownloadListener;
import com.sigmob.volley.toolbox.FileDownloadQueue;
import com.sigmob.volley.toolbox.FileDownloadRequest;

import java.io.File;
import java.util.Map;

class SplashAdMaterialLoader extends BaseAdLoader {
    SplashAdHelper splashHelper;
    BaseAdUnit adUnit;
    /**
     * Non-null only between a show call whose listener is a SplashAdCallback and the next destroy.
     */
    @Nullable
    private SplashAdBroadcastReceiver receiver;
    protected SplashAdMaterialLoader(AdStateListener listener) {
        super(listener);
    }

    private FileDownloadHandle imageRequest;


    @Override
    public void destroy() {
        super.destroy();
        // Both resources are set to null after release, so a second destroy does nothing more.
        if (imageRequest != null) {
            imageRequest.cancel();
            imageRequest = null;
        }
        if (receiver != null) {
            receiver.unregister(receiver);
            receiver = null;
        }

    }

    @Override
    public void show(Context context, BaseAdUnit adUnit) {
        // fall back to the ad unit set before loading
        if (adUnit == null) {
            adUnit = this.adUnit;
        }

        splashHelper = SplashAdHelper.fromAdUnit(adUnit);
        super.show(context, adUnit);
        // The receiver exists only for SplashAdCallback listeners. With any other listener it
        // stays null, and destroy skips it.
        if (this.listener instanceof SplashAdCallback) {
            receiver = new SplashAdBroadcastReceiver((SplashAdCallback) this.listener, broadcastIdentifier);
            receiver.register(receiver, context);
        }
    }

    @Override
    public void loadAd(Context context, Map<String, Object> localExtras, BaseAdUnit adUnit) {
        super.loadAd(context, localExtras, adUnit);
    }

    @Override
    protected void loadMaterial(final AdStateListener listener) {
        // The passed listener replaces the stored one, so the download callbacks report to
        // whichever listener was set last.
        this.listener = listener;

        if (this.listener != null) {
            this.listener.onLoadStart(adUnit);
        }

        // With no ad unit set, only onLoadStart fires, and no success or failure callback follows.
        if (adUnit != null) {

            final MaterialMeta material = adUnit.getMaterial();
            File splashFile = new File(adUnit.getSplashFilePath());
            if (splashFile.exists()) {
                // already cached: refresh the file's timestamp and report success
                splashFile.setLastModified(System.currentTimeMillis());
                if (this.listener != null) {
                    this.listener.onLoadSuccess(adUnit);
                }
            } else {
                FileDownloadQueue requestQueue = DownloadQueueProvider.getQueue();
                FileDownloadRequest downloadRequest = new FileDownloadRequest();
                // The download target is the same splash file path that was checked above, so a
                // later load finds the file and succeeds at once.
                downloadRequest.filePath = adUnit.getSplashFilePath();
                downloadRequest.url = material.image_src;
                downloadRequest.useTempFile = false;
                // The request is kept so that destroy can act on it while the download is still
                // pending.
                this.imageRequest = requestQueue.add(downloadRequest, new ImageDownloadListener(this));
            }
        }
    }

    @Override
    protected void setAdUnit(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    protected boolean isValidAdUnit(BaseAdUnit adUnit) {

        // A unit is valid only if it has material, a non-empty crid and a non-empty image_src. A
        // null material returns false before any of its fields are read.
        if (adUnit.getMaterial() == null) {
            return false;
        }
        final MaterialMeta material = adUnit.getMaterial();

        return !TextUtils.isEmpty(adUnit.getCrid()) && !TextUtils.isEmpty(material.image_src);

    }

    /**
     * Receives the outcome of the splash image download and forwards it to the loader's current
     * listener, skipping the listener call when it is null.
     */
    static class ImageDownloadListener extends FileDownloadListener {
        final SplashAdMaterialLoader loader;

        ImageDownloadListener(SplashAdMaterialLoader splashAdMaterialLoader) {
            this.loader = splashAdMaterialLoader;
        }

        @Override
        public void onSuccess(final FileDownloadRequest request) {
            if (this.loader.listener != null) {
                this.loader.listener.onLoadSuccess(this.loader.adUnit);
            }
        }

        @Override
        public void onError(FileDownloadRequest request) {
            if (this.loader.listener != null) {
                // The failure message defaults to the message of request.error, replaced by its HTTP
                // status when an answer came. The debug log runs even when there is no listener.
                String message = request.error.getMessage();
                if (request.error.networkResponse != null) {
                    message = String.valueOf(request.error.networkResponse.statusCode);
                }
                this.loader.listener.onLoadFailed(this.loader.adUnit, message);
            }
            SigmobLog.debug("onErrorResponse: ", request.error);
        }
    }
}
