package com.sigmob.sdk.base.common;

import android.text.TextUtils;

import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.SigmobError;
import com.sigmob.volley.toolbox.FileDownloadListener;
import com.sigmob.volley.toolbox.FileDownloadRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets the files of one ad ready to play: downloads its video and its end card archive through
 * the download queue, then checks each with a ResourceCheckTask (MD5, end card unpacking). When
 * the last check is done, the listener hears that the ad is ready or why it is not.
 */
public class ResourceManager {

    /**
     * Hears the outcome of load, on the main thread.
     */
    public interface ResourceListener {
        void onResourceLoadSuccess(BaseAdUnit adUnit);

        void onResourceLoadFailed(BaseAdUnit adUnit, SigmobError error, String message);
    }

    final ResourceListener listener;
    /**
     * MD5 of the videos that are not MD5-checked, by file path.
     */
    final Map<String, String> fileMd5Map = new HashMap<>();
    /**
     * Checks still running; the task that brings it to 0 reports the outcome.
     */
    int pendingTaskCount;
    /**
     * The error of the first check that failed; null while none has.
     */
    String failure;

    public ResourceManager(ResourceListener listener) {
        this.listener = listener;
    }

    /**
     * Downloads and checks the ad's video and, where it has one, its end card archive.
     */
    public void load(final BaseAdUnit adUnit) {
        List<FileDownloadRequest> downloads = new ArrayList<>();
        downloads.add(download(adUnit.getMaterial().video_url, adUnit.getVideoPath()));
        if (!TextUtils.isEmpty(adUnit.getMaterial().endcard_url)) {
            downloads.add(download(adUnit.getMaterial().endcard_url, adUnit.getEndCardZipPath()));
        }
        pendingTaskCount = downloads.size();
        for (FileDownloadRequest request : downloads) {
            DownloadQueueProvider.getQueue().add(request, new FileDownloadListener() {
                @Override
                public void onSuccess(FileDownloadRequest request) {
                    new ResourceCheckTask(ResourceManager.this, adUnit, request).execute();
                }

                @Override
                public void onError(FileDownloadRequest request) {
                    // The check task reports the download's error as its result.
                    new ResourceCheckTask(ResourceManager.this, adUnit, request).execute();
                }
            });
        }
    }

    private static FileDownloadRequest download(String url, String path) {
        FileDownloadRequest request = new FileDownloadRequest();
        request.url = url;
        request.filePath = path;
        return request;
    }

    /**
     * Reports the check of one downloaded file to the event log; a null message means it passed.
     */
    void reportFileCheckResult(FileDownloadRequest request, BaseAdUnit adUnit, String message, int timeSpend) {
        Map<String, String> extras = new HashMap<>();
        extras.put(AdConstants.URL_KEY, request.url);
        extras.put(AdConstants.IS_SUCCESS_KEY, String.valueOf(request.checkResult));
        extras.put(AdConstants.TIME_SPEND_KEY, String.valueOf(timeSpend));
        if (message != null) {
            extras.put(AdConstants.ERROR_MESSAGE_KEY, message);
        }
        EventTracker.getInstance().track(adUnit, EventType.SIGMOB_TRACKING, AdType.REWARDED_VIDEO, adUnit.getAdslot_id(), "file_check", extras);
    }

    void onResourcesReady(BaseAdUnit adUnit) {
        if (listener != null) {
            listener.onResourceLoadSuccess(adUnit);
        }
    }
}
