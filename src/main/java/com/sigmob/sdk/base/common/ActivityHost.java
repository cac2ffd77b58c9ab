/*
 * Lets a container drive the activity that hosts it: install its content view, start another
 * activity for a result, finish, and set orientation.
 */
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface ActivityHost {
    /**
     * @param viewGroup the content view container
     */
    void onSetContentView(View viewGroup);

    void startActivityForResult(Class<? extends Activity> activityClass,
                                int requestCode, Bundle extras);

    void finishActivity();

    void setRequestedOrientation(int requestedOrientation);
}
