/*
 * Converts density-independent sizes to pixels for views built in code.
 */
package com.sigmob.sdk.base.common.util;

import android.content.Context;
import android.util.TypedValue;

public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Returns {@code dip} in pixels on the screen of {@code context}, rounded to the nearest pixel.
     */
    public static int dipToPx(float dip, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }
}
