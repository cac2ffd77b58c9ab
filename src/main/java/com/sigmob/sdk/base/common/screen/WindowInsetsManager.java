package com.sigmob.sdk.base.common.screen;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Keeps the top inset of the app's window (status bar or display cutout) as it was when an ad was
 * last shown, so that the ad's screen keeps its buttons out of it.
 */
public class WindowInsetsManager {

    private static final WindowInsetsManager instance = new WindowInsetsManager();

    private volatile int safeInsetTop;

    public static WindowInsetsManager getInstance() {
        return instance;
    }

    public void applyInsets(WindowInsets insets) {
        int top = insets.getSystemWindowInsetTop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                top = Math.max(top, cutout.getSafeInsetTop());
            }
        }
        safeInsetTop = top;
    }

    /**
     * In pixels; 0 until insets are applied.
     */
    public int getSafeInsetTop() {
        return safeInsetTop;
    }
}
