/*
 * Startup runs in two stages. First, on the caller's thread, SdkConfig gets the application
 * context, the app id and the config saved by the last run, so the SDK has values before any
 * answer arrives. Then, if the manifest names a config address, an encoded request is posted on
 * Networking's executor. A failed post or an undecodable answer is only logged, and the config
 * already in place stays. A good answer is applied and saved through a Handler on the main looper,
 * as the raw answer bytes in Base64, which decode reads back on the next run.
 */
package com.sigmob.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.sigmob.sdk.base.common.SdkConfig;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.ssp.pb.SdkConfigRequest;
import com.sigmob.sdk.base.network.Networking;
import com.sigmob.windad.common.SharedPreferencesUtil;

import java.io.IOException;
import java.util.Locale;

/**
 * Starts the Sigmob SDK: puts the context, the app id and the config kept from the last run into SdkConfig,
 * then asks the config address (the app's manifest meta-data {@link #CONFIG_URL_KEY}) for a new
 * config with an SdkConfigRequest, off the main thread. The SdkConfig that comes back is put in
 * place on the main thread and kept for the next run.
 */
public final class SdkInitializer {

    /**
     * The manifest meta-data that holds the config address.
     */
    public static final String CONFIG_URL_KEY = "sigmob_config_url";

    /**
     * Preference key for the Base64 (NO_WRAP) form of the last config answer that decoded without
     * error.
     */
    static final String SAVED_CONFIG_KEY = "sdk_config";

    /**
     * Only static methods; no instance is ever made.
     */
    private SdkInitializer() {
    }

    public static void initialize(String appId, Context context) {
        // Only the application context is kept, so SdkConfig and the background task below hold no
        // Activity.
        final Context appContext = context.getApplicationContext();
        final SharedPreferences preferences = SharedPreferencesUtil.getSharedPreferences(appContext);
        SdkConfig.getInstance().setContext(appContext);
        SdkConfig.getInstance().setAppId(appId);
        // No saved value, or an unreadable one, gives null, and update(null) leaves the defaults
        // in place.
        SdkConfig.getInstance().update(decode(preferences.getString(SAVED_CONFIG_KEY, null)));

        final String url = configUrl(appContext);
        // Without an address no request goes out, and the saved or default config stays for this
        // run.
        if (TextUtils.isEmpty(url)) {
            SigmobLog.warn("no " + CONFIG_URL_KEY + " meta-data: the config defaults hold");
            return;
        }
        SigmobLog.info("initialize appId: " + appId);
        // The request is encoded here on the caller's thread, so the task only sends bytes; it
        // carries the default Locale's language and country and the ANDROID_ID, with every other
        // field null.
        final byte[] request = SdkConfigRequest.ADAPTER.encode(new SdkConfigRequest(Locale.getDefault().getLanguage(),
                null, null, Locale.getDefault().getCountry(), null,
                Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID), null, null));
        // Bound to the main looper whatever thread initialize runs on.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Networking.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final byte[] answer;
                final com.sigmob.sdk.base.models.ssp.pb.SdkConfig config;
                // The post and the decode share one try, so a malformed answer is handled like a
                // failed post: nothing is applied or saved.
                try {
                    answer = Networking.post(url, "application/x-protobuf", request);
                    config = com.sigmob.sdk.base.models.ssp.pb.SdkConfig.ADAPTER.decode(answer);
                } catch (IOException e) {
                    SigmobLog.error("config request failed: " + url, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SdkConfig.getInstance().update(config);
                        // The bytes as received are saved, not a re-encoding, so the next run
                        // decodes exactly what the server sent.
                        preferences.edit().putString(SAVED_CONFIG_KEY, Base64.encodeToString(answer, Base64.NO_WRAP)).apply();
                    }
                });
            }
        });
    }

    /**
     * Base64.decode throws IllegalArgumentException on bad Base64 and the adapter throws
     * IOException on bad protobuf; either way the saved value is ignored.
     */
    private static com.sigmob.sdk.base.models.ssp.pb.SdkConfig decode(String saved) {
        if (saved == null) {
            return null;
        }
        try {
            return com.sigmob.sdk.base.models.ssp.pb.SdkConfig.ADAPTER.decode(Base64.decode(saved, Base64.NO_WRAP));
        } catch (IOException | IllegalArgumentException e) {
            SigmobLog.error("saved config unreadable", e);
            return null;
        }
    }

    private static String configUrl(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the app has no meta-data bundle or the key is absent.
            return info.metaData != null ? info.metaData.getString(CONFIG_URL_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
