/*
 * Shows the registration agreement in a scrollable text view with the title bar's right button
 * hidden. The "userid" and "phone" extras passed from registration are read and only logged, and
 * the back icon closes the screen.
 */
package com.jg.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;

public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    private TextView register;
    private ImageView backImage;

    private TextView protocol_text;

    private TextView tvTitle;
    String id,phoneNo;//注册后传递的用户id，手机号
    @Override
    public int inflateContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        register = (TextView)findViewById(R.id.iv_right);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        backImage = (ImageView)findViewById(R.id.iv_left_operate);

        protocol_text=(TextView)findViewById(R.id.protocol_text);
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("注册协议");
        register.setVisibility(View.GONE);
        // A ScrollingMovementMethod lets the TextView scroll its own long text without a
        // ScrollView.
        protocol_text.setMovementMethod(new ScrollingMovementMethod());

        Intent intent = getIntent();
        id=intent.getStringExtra("userid");//注册协议，接的是注册id
        phoneNo=intent.getStringExtra("phone");
        // Both values are null when the launching intent lacks the extra.
        Log.d("lt","id1 = "+id);
        Log.d("lt","phoneNo 1= "+phoneNo);
        // Only the back icon gets this listener, which is why onClick handles that one id.
        backImage.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

}
