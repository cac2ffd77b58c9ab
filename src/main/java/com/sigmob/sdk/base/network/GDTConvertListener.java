package com.sigmob.sdk.base.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The answer of a conversion request: the JSON the conversion server sent, or the error.
 */
public interface GDTConvertListener {

    void onSuccess(JSONObject jsonObject);

    void onErrorResponse(VolleyError volleyError);
}
