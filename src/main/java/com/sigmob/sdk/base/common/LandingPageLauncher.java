package com.sigmob.sdk.base.common;

import android.content.Context;
import android.net.Uri;

import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.common.util.Intents;
import com.sigmob.sdk.base.exceptions.IntentNotResolvableException;
import com.sigmob.sdk.base.models.BaseAdUnit;

/**
 * Opens an ad's landing page in the device's browser (or the app a deep link names). The caller
 * has already tracked the click, so the ad unit only names the ad in the log.
 */
public class LandingPageLauncher {

    public static void launch(Context context, String url, BaseAdUnit adUnit) {
        try {
            Intents.launchUri(context, Uri.parse(url));
        } catch (IntentNotResolvableException e) {
            SigmobLog.error("landing page of " + adUnit.getAdslot_id() + " not opened: " + url, e);
        }
    }
}
