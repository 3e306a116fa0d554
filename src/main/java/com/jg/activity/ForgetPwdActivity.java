/*
 * Lets a user reset a forgotten password by phone number in three steps: fetch a picture captcha
 * for the number, submit that captcha to have an SMS code sent, then submit the SMS code with the
 * new password typed twice. The send-code button opens a dialog whose image view is kept in a
 * field, so the asynchronous Volley image request can fill it. A successful SMS request starts a
 * 60-second countdown that keeps the button unclickable. Phone numbers are checked locally with
 * isMobileNO before either request, and both password entries must match before the reset request
 * goes out through okHttpService.
 */
package com.jg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.CookieImageRequest;
import com.android.volley.toolbox.ImageRequest;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.Wrapper2;
import com.jg.bean.checkCodeBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.HttpUrl;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.VolleyErrorHelper;

import java.util.UUID;

import okhttp3.Call;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{

    private Button nextBtn;
    private EditText check_codes,phone_nb_edit;
    private TextView login;
    private TextView tvTitle;
    private ImageButton deleteBtn;
    private Button send_code;
    private TimeCount time;
    private ImageView backImage;
    private ImageView first_show_pwd,second_show_pwd;
    private EditText first_pwd_edit,second_pwd_edit;
    AwesomeValidation mAwesomeValidation;
    AwesomeValidation mAwesomeValidationCheck;
    checkCodeBean checkCodeBeans;
    HttpEngine engine;
    private String valiCodes;

    //有输入时显示删除按钮
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs after every edit of the phone field and shows the delete button only while the
            // field holds text, so clearing the field through the delete button also hides that
            // button again.
            if (s.length() > 0) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public int inflateContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        // Only looks the views up; doBusiness reads these fields, so it relies on this having run
        // first.
        login = (TextView) findViewById(R.id.iv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        nextBtn = (Button) findViewById(R.id.fog_reset_pwd);
        phone_nb_edit = (EditText) findViewById(R.id.fog_phone_nb_edit);
        first_pwd_edit= (EditText) findViewById(R.id.first_pwd_edit);
        second_pwd_edit= (EditText) findViewById(R.id.second_pwd_edit);
        check_codes = (EditText) findViewById(R.id.fog_check_codes);
        send_code= (Button) findViewById(R.id.forget_send_code);
        deleteBtn = (ImageButton) findViewById(R.id.fog_delete);
        backImage= (ImageView) findViewById(R.id.iv_left_operate);
        first_show_pwd= (ImageView) findViewById(R.id.first_show_pwd);
        second_show_pwd= (ImageView) findViewById(R.id.second_show_pwd);
    }


    @Override
    public void doBusiness() {
        tvTitle.setText("忘记密码");
        login.setTextColor(getResources().getColor(R.color.black));
        login.setText("登录");
        // Counts down 60 000 ms in 1 000 ms ticks. It is created once here but only started after
        // a successful SMS request, so a failed send leaves the button usable.
        time=new TimeCount(60000L,1000L);
        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        mAwesomeValidationCheck= new AwesomeValidation(ValidationStyle.BASIC);
        // The phone rule accepts an optional leading plus followed by any mix of digits,
        // parentheses and hyphens. The next rule's lookahead demands at least one non-space
        // character, so "   " fails while " 7" passes.
        mAwesomeValidation.addValidation(this, R.id.fog_phone_nb_edit, "(^\\+)?[0-9()-]*", R.string.validator_phone);
        mAwesomeValidation.addValidation(this, R.id.fog_phone_nb_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.check_codes, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.first_pwd_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        mAwesomeValidation.addValidation(this, R.id.second_pwd_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);

        mAwesomeValidationCheck.addValidation(this, R.id.fog_phone_nb_edit, "(^\\+)?[0-9()-]*", R.string.validator_phone);
        mAwesomeValidationCheck.addValidation(this, R.id.fog_phone_nb_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
        engine=HttpEngine.getInstance();

        login.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        backImage.setOnClickListener(this);
        send_code.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        phone_nb_edit.addTextChangedListener(watcher);
        backImage.setOnClickListener(this);
        first_show_pwd.setOnClickListener(this);
        second_show_pwd.setOnClickListener(this);
        first_show_pwd.setOnClickListener(this);
        second_show_pwd.setOnClickListener(this);
    }

    /**
     * Points at the captcha image in the most recently opened dialog. getIamge's callbacks write
     * into whatever this refers to when the response arrives, so a pending image lands in the
     * newest dialog.
     */
    private ImageView imageview;
    /**
     * Queues a captcha image request for the current number on the app-wide Volley queue. The
     * trimmed number is appended as is, so " 13812345678 " gives BYC_PIC_CODE_URL +
     * "?mobile=13812345678". imageview must already be set when the response comes back.
     */
    public void getBitImageFresh() {
        UUID.randomUUID().toString();
        String url = HttpUrl.BYC_PIC_CODE_URL+ "?mobile=" + phone_nb_edit.getText().toString().trim() ;
        Log.i("simple",url);
        App.getHttpQueues().add(getIamge(url));
    }
    //判断是否为有效的手机号
    public static boolean isMobileNO(String mobiles) {
        // matches requires the whole string to fit: a 1, then one of 7, 3, 5 or 8, then exactly
        // nine digits, eleven characters in all. "13812345678" passes and "12812345678" fails on
        // its second digit. Callers pass untrimmed text, so a trailing space also fails. Empty or
        // null input returns false without matching.
        String telRegex = "[1][7358]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Single dispatcher for every registered click. Both the right-hand title text and the back
     * image open LoginActivity without finishing this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_right:
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.forget_send_code:
                // An invalid number gets focus and an inline error instead of a dialog, so no
                // captcha or SMS request is made.
                if(!isMobileNO(phone_nb_edit.getText().toString())){
                    CharSequence cr = getResources().getString(R.string.validator_phone);
                    phone_nb_edit.setFocusable(true);
                    phone_nb_edit.setFocusableInTouchMode(true);
                    phone_nb_edit.requestFocus();
                    phone_nb_edit.requestFocusFromTouch();
                    phone_nb_edit.setError(cr);

                }else {
                    final Dialog dialog = new Dialog(this, R.style.Dialog);
                    dialog.setContentView(R.layout.dialog_normal_layout);
                    // 初始化控件
                    imageview = (ImageView) dialog.findViewById(R.id.code_tv);
                    TextView code_tv1=(TextView) dialog.findViewById(R.id.code_tv1);
                    final EditText code_editText=(EditText) dialog.findViewById(R.id.code_editText);
                    Button button= (Button) dialog.findViewById(R.id.code_btn);
                    // The captcha is requested before show, so the image can arrive while the
                    // dialog appears. Tapping code_tv1 fetches a fresh one for the same number.
                    getBitImageFresh();
                    code_tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             getBitImageFresh();
                        }
                    });
                    dialog.show();

                    dialog.findViewById(R.id.code_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SPUtils.get(ForgetPwdActivity.this,"forget_types","").toString();
                            Log.i("simple","lsjgl"+ code_editText.getText().toString().trim()+"输入的图形验证码是：" + code_editText.getText().toString().trim());
                            // Sends the number with the captcha typed in the dialog. The dialog is
                            // dismissed right after this call, before any callback runs, so the
                            // callbacks use only the activity's toasts and timer.
                            okHttpService.getMSGCode(phone_nb_edit.getText().toString().trim(), code_editText.getText().toString().trim(), "2",
                                    new ResponseCallback<Wrapper2>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            showToast(R.string.byc_notice_duanxinerror);
                                            Log.i("simple","lsjgl"+e.getMessage()+"sldfjslj"+call.toString()+"sjlfsljf"+ e.toString());
                                        }

                                        @Override
                                        public void onResponse(Wrapper2 response, int id) {
                                            if (response.succeed()) {
                                                Log.i("simple", "返回参数111：" + response.msg);
                                                showToast(R.string.byc_notice_duanxinsuccess);
                                                // Starting the countdown here keeps the button
                                                // disabled only after an SMS has actually been sent.
                                                time.start();
                                            } else {
                                                Log.i("simple", "返回参数：" + response.msg);
                                                showToast(response.msg);
                                            }
                                        }
                                    });
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.first_show_pwd:
                // A field shows plain text exactly when its transformation method is the shared
                // HideReturnsTransformationMethod instance. Each tap flips between that and the
                // password mask, and swaps the eye icon to match.
                boolean show_pwd=first_pwd_edit.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance());
                if (!show_pwd){
                    first_pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    first_show_pwd.setBackgroundResource(R.mipmap.login_eye_nor);
                }else{
                    first_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    first_show_pwd.setBackgroundResource(R.mipmap.login_eye_no_nor);
                }

            break;
            case  R.id.second_show_pwd:
                boolean second_show=second_pwd_edit.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance());
                if (!second_show){
                    second_pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    second_show_pwd.setBackgroundResource(R.mipmap.login_eye_nor);
                }else{
                    second_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    second_show_pwd.setBackgroundResource(R.mipmap.login_eye_no_nor);
                }
                break;
            case R.id.fog_reset_pwd:
                if (isMobileNO(phone_nb_edit.getText().toString())){
                    CharSequence cr = getResources().getString(R.string.validator_password);
                    // Compares the untrimmed texts, while the request below sends trimmed ones, so
                    // "abc " and "abc" count as different here.
                    if(!first_pwd_edit.getText().toString().equals(second_pwd_edit.getText().toString())){
                        second_pwd_edit.setFocusable(true);
                        second_pwd_edit.setFocusableInTouchMode(true);
                        second_pwd_edit.requestFocus();
                        second_pwd_edit.requestFocusFromTouch();
                        second_pwd_edit.setError(cr);
                    }else{
                        // Carries the trimmed phone, both password entries and the SMS code from
                        // check_codes.
                        okHttpService.UserForgetPassword(phone_nb_edit.getText().toString().trim(),first_pwd_edit.getText().toString().trim(),
                                second_pwd_edit.getText().toString().trim(), check_codes.getText().toString().trim(),  new ResponseCallback<Wrapper2>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Notice.InetErrorNotice(e.toString());
                                    }

                                    @Override
                                    public void onResponse(Wrapper2 response, int id) {
                                        // This notice appears for any server reply. Only a
                                        // succeed() reply closes the screen; a failed one leaves
                                        // the form filled for another try.
                                        Notice.InetSuccedNotice(response.msg);
                                        if (response.succeed()) {
                                            Log.i("simple", "返回参数111：" + response.msg);
                                            showToast("修改密码成功");
                                            finish();
                                        } else {
                                            Log.i("simple", "返回参数：" + response.msg);
                                            showToast(response.msg);
                                        }
                                    }
                                });
                    }
                }else {
                        // Reached only when the number failed isMobileNO, so it shows the same
                        // focus and inline phone error as the send-code path.
                        if(!isMobileNO(phone_nb_edit.getText().toString())){
                            CharSequence cr = getResources().getString(R.string.validator_phone);
                            phone_nb_edit.setFocusable(true);
                            phone_nb_edit.setFocusableInTouchMode(true);
                            phone_nb_edit.requestFocus();
                            phone_nb_edit.requestFocusFromTouch();
                            phone_nb_edit.setError(cr);
                        }
                }
                break;
            case R.id.fog_delete:
                // Clearing the text fires the watcher, which hides this button.
                phone_nb_edit.setText("");
                break;
            case R.id.iv_left_operate:
                startActivity(new Intent(this,LoginActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick or finish callback writes to the send button after the
        // activity is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Builds the cookie-carrying image request but does not queue it. RGB_565 stores two bytes per
     * pixel with no alpha, half the memory of ARGB_8888. A failure shows the ic_add drawable in
     * place of the captcha, and the shared retry policy is applied before returning.
     */
    private ImageRequest getIamge(String path) {
        Log.i("testche","获取验证的地址是： "+path);
        ImageRequest imageRequest =
                new CookieImageRequest(path,
                        new Response.Listener<Bitmap>() {
                            @Override
                            public void onResponse(Bitmap response) {
                                imageview.setImageBitmap(response);
                            }
                        },  Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        imageview.setImageResource(R.mipmap.ic_add);
                    }
                });
        VolleyErrorHelper.setVolleyRetry(imageRequest);
        return imageRequest;
    }
    /**
     * Drives the send button's label: each tick disables the button and shows whole seconds left,
     * and finishing restores the original text and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            send_code.setText("发送验证码");
            send_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            send_code.setClickable(false);
            // Integer division truncates, so 59 400 ms left shows "59s".
            send_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
