/*
 * Shows the activity_join_fee layout and does nothing else, since both setup hooks are empty.
 */
package com.jg.activity;

import com.jg.R;
import com.jg.base.BaseActivity;

public class JoinFeeActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_join_fee;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {

    }
}
