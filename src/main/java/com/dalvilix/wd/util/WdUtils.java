package com.dalvilix.wd.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.LogUtils;
import com.dalvilix.wd.WdSDKProxy;
import com.dalvilix.wd.WdSDKWrapper;
import com.dalvilix.wd.api.BaseApi;
import com.dalvilix.wd.bean.AdBean;
import com.dalvilix.wd.wrapper.BaseAdWrapper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Helpers of the SDK layer: the platform class, the ad wrappers' shared steps, and the calls to
 * the game's backend, whose address is the manifest meta-data {@link #SERVER_URL_KEY}.
 */
public class WdUtils {
    private static final String TAG = "WdUtils";

    /** Manifest meta-data holding the game backend's base address, e.g. "http://host:port". */
    public static final String SERVER_URL_KEY = "wd_server_url";

    /** The application given to getBase, for the backend calls that take no context. */
    private static Context sContext;

    /**
     * The platform class that WdSDKProxy forwards to.
     */
    public static BaseApi getBase(Application application) {
        sContext = application;
        return new WdSDKWrapper();
    }

    /**
     * Reports this install (package, version, channel, device) to the backend once; runs on the
     * caller's thread.
     */
    public static void statistical(Context context) {
        String url = serverUrl(context, "/wd/statistics");
        if (url == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("package", context.getPackageName());
            body.put("versionCode", AppUtils.getVersionCode(context));
            body.put("channel", WdSDKProxy.$().getChannel());
            body.put("model", Build.MODEL);
            body.put("sdkInt", Build.VERSION.SDK_INT);
            LogUtils.e(TAG, "statistical---result:" + request(url, body.toString()));
        } catch (Exception e) {
            LogUtils.e(TAG, "statistical---Exception:", e);
        }
    }

    /**
     * The device's ip as the backend sees it, or "" when it cannot be had; runs on the caller's
     * thread.
     */
    public static String getIp() {
        String url = sContext == null ? null : serverUrl(sContext, "/wd/ip");
        if (url == null) {
            return "";
        }
        try {
            return new JSONObject(request(url, null)).optString("ip");
        } catch (Exception e) {
            LogUtils.e(TAG, "getIp---Exception:", e);
            return "";
        }
    }

    /**
     * Destroys every wrapper of one ad kind and empties its map.
     */
    public static void onClean(Map<String, BaseAdWrapper> map) {
        for (BaseAdWrapper wrapper : map.values()) {
            wrapper.destroyAd();
        }
        map.clear();
    }

    /**
     * Fills an ad's bean with where it shows (openId, app version, ip) and applies its show limit:
     * -2 makes the ad free and hidden.
     */
    public static void newAdBean(AdBean adBean, String openId, int versionCode, String ip) {
        adBean.setOpenId(openId);
        adBean.setVersionCode(versionCode);
        adBean.setIp(ip);
        adBean.setFree(adBean.getShowLimit() == -2);
        adBean.setHide(adBean.getShowLimit() == -2);
        LogUtils.e(TAG, "newAdBean---" + adBean);
    }

    /**
     * The backend address of path, or null (logged) when the manifest names no backend.
     */
    static String serverUrl(Context context, String path) {
        String server = AppUtils.getApplicationMetaData(context, SERVER_URL_KEY);
        if (TextUtils.isEmpty(server)) {
            LogUtils.e(TAG, "'" + SERVER_URL_KEY + "' 未配置");
            return null;
        }
        return server + path;
    }

    /**
     * GET (body null) or POST of a JSON body; the answer's text, or IOException when the status
     * is not 200.
     */
    static String request(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    result.write(buffer, 0, n);
                }
            }
            return result.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
