/*
 * Shows the activity_my_coach layout; its initView and doBusiness do nothing.
 */
package com.jg.activity;

import com.jg.R;
import com.jg.base.BaseActivity;

public class MyCoachActivity extends BaseActivity {
    @Override
    public int inflateContentView() {
        return R.layout.activity_my_coach;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {

    }
}
