/*
 * Volley request that sends an optional JSON object as its body and parses the reply as a JSON
 * array, passing it to the listener together with a cache entry built from the response headers.
 */
package com.zallero.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectArrayRequest
	extends JsonRequest<JSONArray>
{
    public JsonObjectArrayRequest(int method, String url, JSONObject
            jsonRequest, Listener<JSONArray> listener, ErrorListener errorListener) {
        // A null object sends no body; otherwise the object's string form becomes the request
        // body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(),
            listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes with the charset named in the response headers; an unknown
            // encoding or bad JSON becomes a ParseError result instead of an exception.
            String jsonString =
                    new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
