/*
 * A settings screen with links to feedback, password change and an about page, plus a sign-out
 * action. initView looks up the views by id, and doBusiness sets the title and wires the
 * listeners, so it relies on initView having filled those fields. The three rows and the sign-out
 * text share onClick, while the back image has its own listener that only closes the screen.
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
import com.jg.utils.SPUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageView backImage;
    private RelativeLayout users_Layout, pwd_Layout, about_Layout;
    private TextView out_login;

    @Override
    public int inflateContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
        tv_title = (TextView) findViewById(R.id.tv_title);

        users_Layout = (RelativeLayout) findViewById(R.id.fankui_view);
        pwd_Layout = (RelativeLayout) findViewById(R.id.setting_password_view);
        about_Layout = (RelativeLayout) findViewById(R.id.setting_about_view);

        out_login = (TextView) findViewById(R.id.activity_setting_unsingin_tv);
    }

    @Override
    public void doBusiness() {
        //点击后退


        tv_title.setText("设置");

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        users_Layout.setOnClickListener(this);
        pwd_Layout.setOnClickListener(this);
        about_Layout.setOnClickListener(this);

        out_login.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fankui_view:
                Intent intent_feedback = new Intent(this, UserFeedBack.class);
                startActivity(intent_feedback);
                break;
            case R.id.setting_password_view:
                Intent intent_pwd = new Intent(this, ModifyPwdActivity.class);
                startActivity(intent_pwd);
                break;
            case R.id.setting_about_view:
                Intent intent_about = new Intent(this, WebViewActivity.class);
                // The about row reuses WebViewActivity and chooses its content through the
                // WEB_TYPPE extra.
                intent_about.putExtra(Constant.WEB_TYPPE,Constant.WEB_TYPE_ABOUT);
                startActivity(intent_about);
                break;

            case R.id.activity_setting_unsingin_tv:
                Intent intent = new Intent(this, LoginActivity.class);

                // The stored mobile number is read before SPUtils.clear wipes the preferences, so
                // it can still be handed to LoginActivity as PhoneNB; when nothing is stored the
                // default gives an empty string.
                String phoneNumber = SPUtils.get(this, "mobile", "").toString();
                intent.putExtra("PhoneNB", phoneNumber);
                startActivity(intent);
                finish();

                // This runs after finish(); finish only marks the activity to close, so the
                // clearing and the toast still take place.
                SPUtils.clear(SettingActivity.this);
                showToast("账号已经注销成功！");
                break;
        }
    }

}
