/*
 * A download is known in two places: downloadIds maps each URL to the id DownloadManager gave it,
 * and DownloadManager's own records hold its status. startDownload enqueues the request and
 * records the id; isDownloading looks the id up and asks DownloadManager for its current status. A
 * failure to enqueue is logged and sent to EventTracker through reportDownloadError.
 */
package com.sigmob.sdk.base.common;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.sigmob.sdk.base.common.eventTrack.EventCategory;
import com.sigmob.sdk.base.common.eventTrack.EventTracker;
import com.sigmob.sdk.base.common.eventTrack.EventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads the app of a download ad through the system's DownloadManager, which shows its
 * progress and keeps the file, and remembers each download by its URL.
 */
public class AppDownloader {

    /**
     * A second startDownload of the same URL replaces the id, so isDownloading checks only the
     * latest one.
     */
    private static final Map<String, Long> downloadIds = new ConcurrentHashMap<>();

    /**
     * True while the download of this URL is pending, running or paused.
     */
    public static boolean isDownloading(Context context, @Nullable String url) {
        // ConcurrentHashMap throws on a null key, so a null URL is answered false before the
        // lookup.
        Long id = url == null ? null : downloadIds.get(url);
        if (id == null) {
            return false;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        try {
            // A null cursor or one with no row means DownloadManager no longer knows the id, which
            // counts as not downloading.
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // SUCCESSFUL and FAILED both give false, so a finished or failed URL can be started
            // again.
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED;
        } finally {
            // Closed in finally, on every path including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void startDownload(Context context, String url, BaseAdUnit adUnit) {
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType("application/vnd.android.package-archive");
            // The notification shows progress and stays after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadIds.put(url, manager.enqueue(request));
        } catch (Throwable e) {
            SigmobLog.error("download not started: " + url, e);
            reportDownloadError(adUnit, EventCategory.DOWNLOAD_START.getValue(), e.getMessage());
        }
    }

    /**
     * Logs a failed download under the given category, with the message as its error.
     */
    public static void reportDownloadError(BaseAdUnit adUnit, String category, String message) {
        Map<String, String> extras = new HashMap<>();
        extras.put(AdConstants.PLATFORM_KEY, "sigmob");
        extras.put(AdConstants.ERROR_MESSAGE_KEY, message);
        // The event is typed REWARDED_VIDEO and carries the unit's slot id; category names the
        // step that failed, such as DOWNLOAD_START from startDownload.
        EventTracker.getInstance().track(adUnit, EventType.SIGMOB_TRACKING, AdType.REWARDED_VIDEO, adUnit.getAdslot_id(), category, extras);
    }
}
