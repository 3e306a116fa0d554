/*
 * Shows the app guide screen: a title, a back button, and two entries that each open
 * WebViewActivity with a different page type. initView looks up the views and doBusiness gives
 * them listeners, so doBusiness depends on initView having run first. Every click goes through the
 * single onClick switch.
 */
package com.jg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.utils.Constant;

/**
 * 陪练指南
 */
public class CompanionActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout equity;
    private RelativeLayout integration;
    private TextView tvTitle;
    private ImageView backImage;

    @Override
    public int inflateContentView() {
        return R.layout.companion_activity_view;
    }

    @Override
    public void initView() {
        equity = (RelativeLayout) findViewById(R.id.companion_activity_equity_view);
        integration = (RelativeLayout) findViewById(R.id.companion_activity_integration_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("App指南");
        equity.setOnClickListener(this);
        integration.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            // Both entries open the same WebViewActivity and differ only in the value they put
            // under Constant.WEB_TYPPE.
            case R.id.companion_activity_equity_view:
                Intent intent1 = new Intent(CompanionActivity.this, WebViewActivity.class);
                intent1.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_QUANYI);
                startActivity(intent1);
                break;
            case R.id.companion_activity_integration_view:
                Intent intent = new Intent(CompanionActivity.this, WebViewActivity.class);
                intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_INTEGRAL);
                startActivity(intent);
                break;
        }
    }
}
