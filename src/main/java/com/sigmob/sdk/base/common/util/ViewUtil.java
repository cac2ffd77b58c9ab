/*
 * Small helpers for views built in code.
 */
package com.sigmob.sdk.base.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Detaches {@code view} from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
