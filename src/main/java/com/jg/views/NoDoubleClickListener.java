/*
 * Passes a click on to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME milliseconds have
 * passed since the last accepted click.
 */
package com.jg.views;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 100;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged, so rapid taps cannot extend the block.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {

            lastClickTime = currentTime;

            onNoDoubleClick(v);

        }
    }

    protected abstract void onNoDoubleClick(View v);
}
