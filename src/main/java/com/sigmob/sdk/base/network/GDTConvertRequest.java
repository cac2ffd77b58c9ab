package com.sigmob.sdk.base.network;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The conversion request of an ad from source channel "2000": a GET of the ad's click URL with the
 * action type, whose JSON reply holds the real download link and a click id.
 */
public class GDTConvertRequest extends Request<JSONObject> {

    private final GDTConvertListener listener;

    public GDTConvertRequest(String url, final GDTConvertListener listener, int actType) {
        super(Method.GET, Uri.parse(url).buildUpon().appendQueryParameter("acttype", String.valueOf(actType)).build().toString(),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onErrorResponse(error);
                    }
                });
        this.listener = listener;
        setShouldCache(false);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONObject(json), null);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
