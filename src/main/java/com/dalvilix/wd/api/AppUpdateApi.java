package com.dalvilix.wd.api;

import android.content.Context;

/**
 * App update: the receiver that installs a downloaded package, and the check against the
 * update server.
 */
public interface AppUpdateApi {
    void registerAppUpdateReceiver(Context context);

    void unregisterAppUpdateReceiver();

    void checkAppUpdate();
}
