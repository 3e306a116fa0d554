/*
 * Lets a user turn points into a withdrawal request paid to an account they type in. A click on
 * either submit view reads the three fields and the stored session, then chains up to three
 * requests. The first is a profile check that sends users without an ID card number or real name
 * to InformationActivity. The second is the withdrawal itself. The last is a second profile fetch
 * whose wx_openid decides which success message shows before the screen closes; a withdrawal reply
 * code of 2 also opens LoginActivity.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;

import okhttp3.Call;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvTitle;
    private EditText account_edit;
    private EditText withdraw_jifen;
    private EditText password_edit;
    private TextView withdraw;
    private ImageView iv_left_operate;
    /**
     * These hold the trimmed field text from the latest click. They are fields rather than locals,
     * so the withdrawal callback reads whatever values were last assigned here when it runs.
     */
    private String Wxaccount;
    private String userpassword;
    private String amount;
    private RelativeLayout rl;
    private Userinfo userinfo;

    @Override
    public int inflateContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        account_edit = (EditText) findViewById(R.id.account_edit);
        withdraw_jifen = (EditText) findViewById(R.id.withdraw_jifen);
        password_edit = (EditText) findViewById(R.id.password_edit);
        withdraw = (TextView) findViewById(R.id.withdraw);
        iv_left_operate = (ImageView) findViewById(R.id.iv_left_operate);
        rl = (RelativeLayout) findViewById(R.id.rl);
        // The tixian_view listener is attached here and the withdraw listener in doBusiness; both
        // ids fall into the same branch of onClick.
        findViewById(R.id.tixian_view).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("积分提现");
        tvTitle.setTextColor(Color.WHITE);
        withdraw.setOnClickListener(this);


        iv_left_operate.setImageResource(R.mipmap.titile_layout_left_icon);
        // The hint reads Constant.jifenScore right after ConstantPlay.getintegral() is called, so
        // it shows whatever score that static holds at this moment.
        ConstantPlay.getintegral();
        withdraw_jifen.setHint("您当前可提现积分"+Constant.jifenScore+"分");

        iv_left_operate.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit:
                account_edit.setEnabled(true);
                break;
            case R.id.withdraw:
            case R.id.tixian_view:

                // Session values come from SPUtils with "0" as the fallback, so a missing token or
                // user id is sent as "0" rather than stopping here.
                final String tokenId = SPUtils.get(WithdrawActivity.this, "tokenId", "0").toString();
                final String userId = SPUtils.get(WithdrawActivity.this, "userid", "0").toString();
                Wxaccount = account_edit.getText().toString().trim();
                userpassword = password_edit.getText().toString().trim();
                amount = withdraw_jifen.getText().toString().trim();


                // All three fields must be non-empty after trimming; the amount is passed on as
                // text, with no numeric or range check in this method.
                if (StringUtils.isEmptyString(Wxaccount) || StringUtils.isEmptyString(userpassword) || StringUtils.isEmptyString(amount)) {
                    showToast("请填写完整信息");
                } else {

                    // This first request reads the profile by ConstantPlay.getUserid(), a
                    // different source from the SPUtils userid used for the withdrawal itself.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                // An empty ID card number or an empty real name blocks the
                                // withdrawal: the user is sent to InformationActivity with
                                // jointype "1" and this screen stays open.
                                if (!StringUtils.isNoEmptyString(userinfo.getId_card()) || !StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    showToastLong(R.string.byc_baoming_userinfo_notice);
                                    Intent intent = new Intent(WithdrawActivity.this, InformationActivity.class);
                                    intent.putExtra("jointype", "1");
                                    startActivity(intent);
                                } else {

                                    // Argument order is user id, token, password, account, amount;
                                    // the first two are the finals captured at click time, the
                                    // rest are read from the fields.
                                    okHttpService.IntegraulWithDrwals(userId, tokenId, userpassword,
                                            Wxaccount, amount, new ResponseCallbacksing<Wappper>() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Notice.InetErrorNotice(e.toString());
                                                }

                                                @Override
                                                public void onResponse(Wappper wappper, int id) {
                                                    // The server message is shown for every reply,
                                                    // before the code or success flag is looked at.
                                                    Notice.InetSuccedNotice(wappper.msg);
                                                    // Code 2 opens LoginActivity but does not return, so
                                                    // the success check below still runs on the same
                                                    // reply.
                                                    if (wappper.code == 2) {
                                                        startActivity(new Intent(WithdrawActivity.this, LoginActivity.class));
                                                    }
                                                    if (wappper.successful()) {

                                                        // After a successful withdrawal the profile is
                                                        // fetched again only to see whether a wx_openid is
                                                        // bound, which picks the message shown.
                                                        okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {
                                                                Notice.InetErrorNotice(e.toString());
                                                            }

                                                            @Override
                                                            public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                                                                Notice.InetSuccedNotice(userinfoWappper.msg);
                                                                Userinfo userinfo = userinfoWappper.data;
                                                                if (StringUtils.isNoEmptyString(userinfo.getWx_openid())) {
                                                                    showToast("提现申请成功，预计3个工作日到账");
                                                                    finish();
                                                                } else {
                                                                    showToast("提现申请提交成功，请先在必有车微信公众号登录哦，登陆成功后，积分预计3个工作日到账");
                                                                    // This screen closes after the toast whether or not
                                                                    // an openid is bound.
                                                                    finish();
                                                                }

                                                            }
                                                        });

                                                    } else {
                                                        showToast(wappper.msg);
                                                    }

                                                }
                                            });
                                }
                            } else {
                                // A failed first profile reply shows its message through ToolToast
                                // and ends the chain, so no withdrawal is sent.
                                ToolToast.showShort(userinfoWappper.msg);
                            }
                        }
                    });


                }
                break;
            // The back arrow closes the screen.
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
