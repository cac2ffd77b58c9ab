/*
 * Builds the intent for a URI and starts it, turning each way this can fail into
 * IntentNotResolvableException: a malformed intent: URI, no activity that resolves the intent, or
 * ActivityNotFoundException at start.
 */
package com.sigmob.sdk.base.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.sigmob.sdk.base.common.AdConstants;
import com.sigmob.sdk.base.exceptions.IntentNotResolvableException;

import java.net.URISyntaxException;

/**
 * Starts the activity that views a URI: the browser for http(s), the app for a deep link, the
 * described intent for an intent: URI.
 */
public class Intents {

    public static void launchUri(@NonNull Context context, @NonNull Uri uri) throws IntentNotResolvableException {
        Intent intent;
        if (AdConstants.INTENT_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            try {
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException e) {
                throw new IntentNotResolvableException(e);
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Checked before starting, so a URI nothing on the device handles fails with a message
        // naming it rather than at startActivity.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new IntentNotResolvableException("No activity to view " + uri);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new IntentNotResolvableException(e);
        }
    }
}
