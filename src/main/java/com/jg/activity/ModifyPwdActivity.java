/*
 * Lets the user change their password. Tapping commit reads the old, new and confirm fields and
 * sends them through OKHttpService with the stored token and user id. On success it opens the
 * login screen, clears all saved preferences and closes itself. The @BindView fields and the
 * onViewClicked handler are wired up by ModifyPwdActivity_ViewBinding, which sends back and commit
 * clicks here.
 */
package com.jg.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;

import okhttp3.Call;

public class ModifyPwdActivity extends BaseActivity {

    private EditText phone_nb_edit;
    private EditText old_pwd_edit;
    private EditText first_pwd_edit;
    private EditText second_pwd_edit;
    private Button resetBtn;
    private TextView login;
    private ImageView backImage;
    private ImageButton deleteBtn;
    private ImageButton old_show_pwd;
    private ImageButton first_show_pwd;
    private ImageButton second_show_pwd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.old_passwd_text)
    TextView oldPasswdText;
    @BindView(R.id.input_old_password)
    EditText inputOldPassword;
    @BindView(R.id.old_pass_layout)
    RelativeLayout oldPassLayout;
    @BindView(R.id.new_passwd_text)
    TextView newPasswdText;
    @BindView(R.id.input_new_password)
    EditText inputNewPassword;
    @BindView(R.id.new_password_layout)
    RelativeLayout newPasswordLayout;
    @BindView(R.id.new_passwd_confirm_text)
    TextView newPasswdConfirmText;
    @BindView(R.id.new_password_layout_confirm)
    RelativeLayout newPasswordLayoutConfirm;
    @BindView(R.id.pass_notice)
    TextView passNotice;
    @BindView(R.id.password_commit)
    Button passwordCommit;
    @BindView(R.id.next_view)
    RelativeLayout nextView;
    @BindView(R.id.new_passwd_confirm)
    EditText newPasswdConfirm;

    AwesomeValidation mAwesomeValidation;
    private OKHttpService okHttpService;

    @Override
    public int inflateContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView() {
        // Obtained here so the commit handler in onViewClicked can use it.
        okHttpService = OKHttpService.getInstance();
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.iv_left_operate, R.id.password_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.password_commit:
                //请求数据
                String tokenId = SPUtils.get(this, "tokenId", "0.0").toString();
                String userId = SPUtils.get(this, "userid", "0.0").toString();
                Log.i(TAG, "change password request");
                // Inputs are only trimmed. Nothing here compares new and confirm, so the outcome
                // depends on the response's successful().
                String realinputoldpwd = inputOldPassword.getText().toString().trim();
                String realinputnewpwd = inputNewPassword.getText().toString().trim();
                String realinputnewpwdcofirm = newPasswdConfirm.getText().toString().trim();
                okHttpService.ChangePassword(tokenId, userId, realinputoldpwd, realinputnewpwd, realinputnewpwdcofirm, new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int id) {
                        // A notice with the server message is shown for every response, before the
                        // toast that depends on the outcome.
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            showToast("修改密码成功");
                            // SPUtils.clear wipes tokenId, userid and every other saved key, so
                            // the user has to log in again on the screen just started.
                            startActivity(new Intent(ModifyPwdActivity.this, LoginActivity.class));
                            SPUtils.clear(ModifyPwdActivity.this);
                            finish();
                        } else {
                            showToast(wappper.msg);
                        }
                    }
                });

                break;
        }
    }
}
