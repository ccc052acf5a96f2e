/*
 * Volley request whose response body is zlib-compressed JSON: parseNetworkResponse inflates the
 * bytes, decodes them as UTF-8 and builds a JSONObject. Volley then calls deliverResponse, which
 * routes the object through deliverJsonResponse to the listener given at construction. The cache
 * entry comes from HttpHeaderParser.parseIgnoreCacheHeaders.
 */
package com.zallero.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ZipJsonRequest
	extends Request<JSONObject>
{
    /**
     * Raw listener that deliverJsonResponse hands each parsed JSONObject to.
     */
    private Listener listener;

    protected ZipJsonRequest(String url, Listener listener, Response.ErrorListener errorListener) {
		super(url, errorListener);
		this.listener = listener;
	}

	/**
	 * Protected hook between deliverResponse and the listener, so a subclass can change how the
	 * parsed object is delivered.
	 */
	protected void deliverJsonResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        deliverJsonResponse(response);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    	String result = "";
    	try {
    		InputStream inputStream;
    		inputStream = new InflaterInputStream(new ByteArrayInputStream(response.data));
    		
    		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    		// Copies in 10 KB chunks until read signals end of stream; the output stream grows as
    		// needed.
    		byte[] buffer = new byte[10240];
    		int len;
    		while ((len = inputStream.read(buffer)) > 0) {
    			outputStream.write(buffer, 0, len);
    		}
    		inputStream.close();
    		outputStream.close();
    		
    		result = outputStream.toString("UTF-8");
    	}
    	catch (Exception e) {
    		;
    	}
    	
    	try {
            return Response.success(new JSONObject(result),
                    HttpHeaderParser.parseIgnoreCacheHeaders(response));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
