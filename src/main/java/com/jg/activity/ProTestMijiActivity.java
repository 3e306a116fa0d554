/*
 * Shows the activity_pro_test_miji layout; both setup hooks are empty.
 */
package com.jg.activity;

import com.jg.R;
import com.jg.base.BaseActivity;

public class ProTestMijiActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_pro_test_miji;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {

    }
}
