/*
 * Builds a Volley image request that sends extra HTTP headers, including an MD5-hashed device
 * identifier. The first constructor seeds the header map from the base request's headers and
 * merges caller headers into it. Each call to getHeaders then adds the device-id entry to that
 * same shared map before returning it.
 */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.MD5Util;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public class CookieImageRequest extends ImageRequest {

	/**
	 * The short constructor leaves this empty map in place, so its requests send only the deviceId
	 * header.
	 */
	private Map<String, String> mHeaders = new HashMap<String, String>();

	public CookieImageRequest(String url, Response.Listener<Bitmap> listener,int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config decodeConfig,Response.ErrorListener errorListener, HashMap<String, String> headers) {
		
		super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
		
			try {
				// Caller headers are merged over the base headers, so a caller key that matches a
				// base key wins.
				mHeaders = super.getHeaders();
				mHeaders.putAll(headers);
			} catch (AuthFailureError e) {
				e.printStackTrace();
			}
		
	}

	public CookieImageRequest(String url, Response.Listener<Bitmap> listener,Bitmap.Config bitmapConfig, Response.ErrorListener errorListener) {
		// A maxWidth and maxHeight of 0 ask the base request to decode the bitmap without scaling
		// it down.
		super(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, bitmapConfig, errorListener);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// MD5 hash of the device id
		String md5Encode = MD5Util.MD5Encode(AndroidOnyId.getUniquePsuedoID(), "utf-8");
		// Runs on every call and overwrites any caller-supplied deviceId value.
		mHeaders.put("deviceId", md5Encode);
		return mHeaders;
	}
}
