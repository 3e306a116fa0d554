package com.jg;

import android.app.Application;

import com.google.gson.Gson;

public class MyApplication extends Application {

	private static MyApplication mInstance;

	Gson mGson;
	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return mInstance;
	}

	public Gson getGson() {
		return mGson;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mInstance = this;

	}

}
