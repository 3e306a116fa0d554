package com.jg.activity;

import com.jg.R;
import com.jg.base.BaseActivity;

/**
 * Shows the insurance terms that the sign-up dialog asks the user to accept.
 */
public class InsuranceInfoActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_insurance_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {
        setTitleText("保险说明");
    }
}
