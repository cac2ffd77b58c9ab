/*
 * Walks the ad unit's tracking entries and picks those whose event type equals the event's value.
 * Each non-empty URL of those entries goes out as a GET through the shared request queue after
 * macro substitution. Response bodies are ignored; success or failure is only logged.
 */
package com.sigmob.sdk.base.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.sigmob.sdk.base.common.AdEventType;
import com.sigmob.sdk.base.common.logging.SigmobLog;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.sigdsp.pb.Tracking;

/**
 * Fires the tracking URLs that an ad carries for one of its events, with the macros set so far
 * (the ad unit's RewardVideoMacroCommon) put in.
 */
public class AdEventSender {

    public static void send(@NonNull BaseAdUnit adUnit, @NonNull AdEventType event) {
        // Without a tracking list, or for an event with no value, nothing is sent.
        if (adUnit.getAd_tracking() == null || event.getValue() == null) {
            return;
        }
        for (Tracking tracking : adUnit.getAd_tracking()) {
            // Event types are matched by string equality, and an entry that has no URL list is
            // skipped.
            if (!event.getValue().equals(tracking.tracking_event_type) || tracking.tracking_url == null) {
                continue;
            }
            for (String url : tracking.tracking_url) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                final String finalUrl = adUnit.getMacroCommon().macroProcess(url);
                Request<Void> request = new Request<Void>(Request.Method.GET, finalUrl, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SigmobLog.warn("tracking failed: " + finalUrl + " " + error);
                    }
                }) {
                    @Override
                    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
                        // The body is thrown away, and the null cache entry means nothing from the
                        // answer is stored.
                        return Response.success(null, null);
                    }

                    @Override
                    protected void deliverResponse(Void response) {
                        SigmobLog.debug("tracking sent: " + finalUrl);
                    }
                };
                // Turning caching off keeps every firing going out as its own request.
                request.setShouldCache(false);
                Networking.getRequestQueue().add(request);
            }
        }
    }
}
