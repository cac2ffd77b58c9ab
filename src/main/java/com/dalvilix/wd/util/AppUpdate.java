/*
 * One instance links a check, a download and an install through mDownloadId. checkUpdate stores
 * the enqueued id from its worker thread, and the receiver matches completion broadcasts against
 * it on the main thread. registerReceiver must run before the download finishes, or the completion
 * is missed and nothing installs. A second check that finds a newer version replaces the stored
 * id, so only the latest download installs.
 */
package com.dalvilix.wd.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * App update: checkUpdate asks the update server (the backend's "/wd/update") for the newest
 * version of this package and downloads it through DownloadManager when its version code is above
 * the installed one; the registered receiver starts the install when that download completes.
 */
public class AppUpdate {
    private static final String TAG = "AppUpdate";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context mContext;
    /**
     * -1 means nothing enqueued yet; volatile because the worker thread writes it and the
     * receiver's thread reads it.
     */
    private volatile long mDownloadId = -1;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completions of other downloads carry other ids and are ignored; the -1 check also
            // drops a broadcast that lacks the id extra.
            if (id != -1 && id == mDownloadId) {
                install(id);
            }
        }
    };

    public AppUpdate(Context context) {
        // The application context keeps the registration and the install start from holding on to
        // an Activity.
        mContext = context.getApplicationContext();
    }

    public void registerReceiver() {
        // Guards against a double registration; unregisterReceiver checks the same flag, since
        // unregistering a receiver that is not registered throws.
        if (mRegistered) {
            LogUtils.e(TAG, "registerReceiver---已注册");
            return;
        }
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the system's download provider, another app.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        mRegistered = true;
    }

    public void unregisterReceiver() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    /**
     * Runs the check on a new thread.
     */
    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = WdUtils.serverUrl(mContext, "/wd/update");
                // With no backend address in the manifest, the check ends quietly.
                if (url == null) {
                    return;
                }
                try {
                    int installed = AppUtils.getVersionCode(mContext);
                    JSONObject newest = new JSONObject(WdUtils.request(url + "?package="
                            + URLEncoder.encode(mContext.getPackageName(), "UTF-8") + "&versionCode=" + installed, null));
                    LogUtils.e(TAG, "checkUpdate---installed:" + installed + ", newest:" + newest);
                    // For example, installed 12 and newest 13 starts a download, while 12 or lower
                    // does nothing; network, JSON or missing-key failures land in the catch below.
                    if (newest.getInt("versionCode") > installed) {
                        download(newest.getString("url"));
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "checkUpdate---Exception:", e);
                }
            }
        }).start();
    }

    private void download(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(APK_MIME);
        // The notification stays after completion, so the user can still see the finished file.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadId = dm.enqueue(request);
        LogUtils.e(TAG, "download---id:" + mDownloadId + ", url:" + url);
    }

    private void install(long id) {
        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // null when the download failed or its file was removed, so there is nothing to hand to
        // the installer.
        Uri uri = dm.getUriForDownloadedFile(id);
        if (uri == null) {
            LogUtils.e(TAG, "install---下载失败, id:" + id);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        // NEW_TASK is needed to start an activity from a non-Activity context; the read grant lets
        // the installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
