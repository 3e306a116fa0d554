package com.jg.activity;

import android.content.Intent;
import android.os.Handler;

import com.jg.R;
import com.jg.base.BaseActivity;

/**
 * Welcome screen shown on every launch after the first: it stays for two seconds, then opens
 * MainActivity and closes.
 */
public class WelcomeActivity extends BaseActivity {

    private static final long SHOW_TIME = 2000;
    private Handler mHandler = new Handler();

    @Override
    public int inflateContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {
        mHandler.postDelayed(runnable, SHOW_TIME);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Leaving early with back must not open the main screen afterwards.
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
