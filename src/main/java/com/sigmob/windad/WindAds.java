package com.sigmob.windad;

import android.app.Application;
import android.content.Context;

import com.sigmob.sdk.SdkInitializer;

/**
 * The app's entry to the ad SDK. startWithOptions is called once, before any ad is loaded: it
 * keeps the app id and the application context, hands the activity lifecycle to
 * WindAdLifecycleManager and starts the Sigmob SDK, which fetches its config.
 */
public final class WindAds {

    /**
     * True once startWithOptions has run; ads refuse to load before.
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

    public void startWithOptions(Context context, WindAdOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
        if (this.context instanceof Application) {
            Application application = (Application) this.context;
            application.unregisterActivityLifecycleCallbacks(WindAdLifecycleManager.getInstance());
            application.registerActivityLifecycleCallbacks(WindAdLifecycleManager.getInstance());
        }
        SdkInitializer.initialize(options.getAppId(), this.context);
        isInited = true;
    }

    public WindAdOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }
}
