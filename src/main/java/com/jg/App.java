/*
 * Application subclass that, on creation, stores itself as a static instance and builds the
 * app-wide Volley queue and the image loader. The static getters return null until onCreate has
 * run.
 */
package com.jg;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jg.utils.ImageLoaderUtil;

public class App extends Application {

	private static App mInstance;

	private static RequestQueue mQueue;

	Gson mGson;
	/**
	 * Returns null until onCreate has run.
	 */
	public static App getInstance() {
		return mInstance;
	}

	public Gson getGson() {
		return mGson;
	}

	public static Context gainContext() {
		return mInstance;
	}

	public static RequestQueue getHttpQueues() {
		return mQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// This is set before the queue and loader are built, so gainContext already works for code
		// that runs during their setup.
		mInstance = this;

		mQueue = Volley.newRequestQueue(this);
		ImageLoaderUtil.initImageLoader(this);
	}

}
