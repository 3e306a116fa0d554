/*
 * A red-envelope promotion screen. initView reads the invite code, user id, phone, real name, ID
 * card and city from SPUtils once. Tapping the image goes to MainActivity. Tapping the text runs
 * redwarsHttp, which checks the cached fields and requests an order for the fixed sign-up amount.
 * The response status then enables or disables that text, opens the profile screen, or sends the
 * user to login.
 */
package com.jg.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.RedRubBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;

import okhttp3.Call;

public class RedWarsActivity extends BaseActivity {

    private static final String TAG = "RedWarsActivity";

    @BindView(R.id.red_wars_view_iv)
    ImageView redWarsViewIv;
    @BindView(R.id.red_wars_view_tv3)
    TextView redWarsViewTv3;

    /***
     * 邀请码，userid，手机号，姓名，身份证号，报名费，市
     */

    private String inviteCode;
    private String userid;
    private String phone;
    private String realName;
    private String prices;
    private double price;
    /**
     * Sent as String.valueOf(200.0), which gives "200.0".
     */
    private double signupAmount = 200;
    private String orderNos;
    private String city;
    private String orderNo;
    private String idcard;

    @Override
    public int inflateContentView() {
        return R.layout.red_wars_activity_view;
    }

    @Override
    public void initView() {

        // Values are read only here, so changes saved while this activity exists are not seen
        // until it is recreated.
        inviteCode = SPUtils.get(this, Constant.Invite_code, "").toString();
        userid = SPUtils.get(this, "userid", "").toString();
        phone = SPUtils.get(this, "mobile", "").toString();
        realName = SPUtils.get(this, "realName", "").toString();
        idcard = SPUtils.get(this, "idCard", "").toString();
        city = SPUtils.get(this, "city", "").toString();

    }

    @Override
    public void doBusiness() {
    }

    @OnClick({R.id.red_wars_view_iv, R.id.red_wars_view_tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_wars_view_iv:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.red_wars_view_tv3:

                redwarsHttp();

                break;
        }
    }


    public void redwarsHttp() {

        // The token is read at tap time rather than in initView, and it is not part of the empty
        // check below.
        String tokenIds = SPUtils.get(this, "tokenId", "").toString();

        // String.valueOf on a double never returns an empty string, so only the first four fields
        // can fail this check.
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(String.valueOf(signupAmount))) {


            mEngine.getTnNumber(userid, tokenIds, realName, phone, inviteCode, String.valueOf(signupAmount), "1", new ResponseCallback<RedRubBean>() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(RedRubBean response, int id) {

                    // Status 0 re-enables the button and keeps the returned order number. The
                    // profile screen opens only when both the ID card and the real name are empty.
                    if (response.getStatus() == 0) {
                        redWarsViewTv3.setEnabled(true);
                        orderNo = response.getData().getResultmap().getOrderNo();
                        if (TextUtils.isEmpty(idcard) && TextUtils.isEmpty(realName)) {
                            startActivity(new Intent(RedWarsActivity.this, MyInformationActivity.class));
                            finish();
                        }

                    } else if (response.getStatus() == 1) {
                        // Status 1 disables the tapped text, so it stays disabled for this
                        // activity instance unless a later status 0 re-enables it.
                        redWarsViewTv3.setEnabled(false);
                        Toast.makeText(RedWarsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    } else if (response.getStatus() == 2) {
                        startActivity(new Intent(RedWarsActivity.this, LoginActivity.class));
                        finish();

                    }

                }
            });


        } else {

            // Shown when any of user id, real name, phone or invite code is empty.
            Toast.makeText(RedWarsActivity.this, "没有登录注册！", Toast.LENGTH_SHORT).show();
        }
    }
}
