package com.sigmob.windad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.sdk.SdkInitializer;
import com.sigmob.sdk.base.common.logging.SigmobLog;

/**
 * The app's entry to the ad SDK. startWithOptions is called once, before any ad is loaded: it
 * keeps the app id and the application context, hands the activity lifecycle to
 * WindAdLifecycleManager and starts the Sigmob SDK, which fetches its config.
 */
public final class WindAds {

    /**
     * True once startWithOptions has succeeded; ads refuse to load before.
     */
    public static volatile boolean isInited;

    private static final WindAds sharedAds = new WindAds();

    private WindAdOptions options;
    private Context context;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return sharedAds;
    }

    /**
     * Returns false, and leaves the SDK as it was, for a null context or an options without app
     * id.
     */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (context == null || options == null || TextUtils.isEmpty(options.getAppId())) {
            SigmobLog.error("WindAds start needs a context and an app id");
            return false;
        }
        this.context = context.getApplicationContext();
        this.options = options;
        if (this.context instanceof Application) {
            Application application = (Application) this.context;
            application.unregisterActivityLifecycleCallbacks(WindAdLifecycleManager.getInstance());
            application.registerActivityLifecycleCallbacks(WindAdLifecycleManager.getInstance());
        }
        SdkInitializer.initialize(options.getAppId(), this.context);
        isInited = true;
        return true;
    }

    public WindAdOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }
}
