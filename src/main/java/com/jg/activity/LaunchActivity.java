/*
 * Picks the first screen after launch. It reads the is_first flag from the user_info preferences,
 * which defaults to true. It then opens GuideActivity on a first run or WelcomeActivity otherwise,
 * and finishes so Back does not return here.
 */
package com.jg.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.jg.R;
import com.jg.base.BaseActivity;

public class LaunchActivity extends BaseActivity {

	private ImageView ivWelcome;
	private SharedPreferences sp;
	private boolean isFirst;
	private Handler mHandler = new Handler();

	@Override
	public int inflateContentView() {
		return R.layout.activity_launch;
	}

	@Override
	public void initView() {
		ivWelcome = (ImageView) findViewById(R.id.iv_welcome);
	}

	@Override
	public void doBusiness() {
		sp = getSharedPreferences("user_info", MODE_PRIVATE);
		isFirst = sp.getBoolean("is_first", true);
		// Posting the task instead of calling it lets doBusiness return first. The runnable field
		// is already set, because instance fields are initialized when the object is built.
		mHandler.post(runnable);
	}
	/**
	 * 首次启动进入引导页，否则进入欢迎页
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isFirst) {
				startActivity(new Intent(LaunchActivity.this,
						GuideActivity.class));
				finish();
			} else {
				Intent intent = new Intent(LaunchActivity.this,WelcomeActivity.class);
				startActivity(intent);
				finish();
			}
		}
	};

}
