/*
 * Opens SharedPreferences in private mode, either a fixed default file or one named by the caller,
 * and checks the arguments through Preconditions first.
 */
package com.sigmob.windad.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.util.Preconditions;

public final class SharedPreferencesUtil {

    /**
     * Calling the named accessor with this same name opens the same file as the one-argument
     * accessor.
     */
    public final static String DEFAULT_PREFERENCE_NAME = "WindAdSettings";

    private SharedPreferencesUtil() {
    }

    public static SharedPreferences getSharedPreferences(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        return context.getSharedPreferences(DEFAULT_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(@NonNull Context context, @NonNull String name) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(name);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
