/*
 * Hands out view ids for views built in code, so that layout rules can refer to them.
 */
package com.sigmob.sdk.base.common.util;

import android.view.View;

public final class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    /**
     * Returns an id that no other generated view id in this process uses.
     */
    public static int nextId() {
        return View.generateViewId();
    }
}
