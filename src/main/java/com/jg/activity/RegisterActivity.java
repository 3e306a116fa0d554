/*
 * Drives a phone-number sign-up screen: the user enters a number, gets an SMS code through a
 * picture-code dialog, sets a password and submits. Views come from ButterKnife bindings, and
 * every bound click lands in onClick, which dispatches on the view id. The send-code path loads a
 * picture code over Volley into the dialog's image view. It then posts the number and the typed
 * picture code through OKHttpService.getMSGCode, and a successful reply starts the 60-second
 * TimeCount that locks the send button. The next path checks the agreement flag, the number
 * pattern and empty fields before calling register2, and finishes the activity on success.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.CookieImageRequest;
import com.android.volley.toolbox.ImageRequest;
import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.RegisterBean;
import com.jg.bean.Wrapper2;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.HttpUrl;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtil;
import com.jg.utils.StringUtils;
import com.jg.utils.VolleyErrorHelper;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.activity_register_tv_title) TextView tvTitle;
    @BindView(R.id.activity_register_iv_left_operate) ImageView backImage;
    @BindView(R.id.register_phone_nb_edit) EditText phone_nm_edit;
    @BindView(R.id.register_delete) ImageButton deleteBtn;
    @BindView(R.id.check_codes) EditText checkCode_edit;
    @BindView(R.id.send_codes) Button send_code;
    @BindView(R.id.register_password_edit) EditText pwd_edit;
    @BindView(R.id.show_pwd) ImageView show_pwd_Btn;
    @BindView(R.id.checked) ImageView checkBox;
    @BindView(R.id.protccol_view) TextView protccol;
    @BindView(R.id.next) Button nextBtn;
    @BindView(R.id.invite_edit) EditText invite_edit;

    private AwesomeValidation mAwesomeValidation;
    /**
     * Holds only the two phone-field rules, so the send-code branch can check the number before
     * the dialog opens without the other fields being filled in.
     */
    private AwesomeValidation mAwesomeValidationCheck;

    /**
     * Agreement flag, starting true and flipped only by the checkbox listener in initView; the
     * next branch refuses to register while it is false.
     */
    private boolean isChecked =true;
    private HttpEngine engine;
    private OKHttpService okHttpService;
    private RegisterBean registerBeans;
    /**
     * Re-read from the phone field on each send-code click and on each picture refresh, so it
     * always holds the latest trimmed number.
     */
    private String mobilenum;
    /**
     * The picture code last typed into the dialog, passed to getMSGCode.
     */
    private String inputCode;
/*
 倒计时
*/
    private TimeCount time;
    private String id;

    @Override
    public int inflateContentView() {
        return R.layout.activity_register;
    }

    /**
     * Returns false for null or empty input; otherwise the whole string must match 1, then one of
     * 7, 3, 4, 5 or 8, then nine digits, which is 11 characters in all. For example 13812345678
     * passes, 12812345678 fails on its second digit, and 1381234567 fails because it is one digit
     * short.
     */
    public static boolean isMobileNO(String mobiles) {

        /**
         第一位为1，第二位为7、3、4、5、8中的一个，后面是9位0-9的数字
         */
        String telRegex = "[1][73458]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }


    @Override
    public void initView() {
        engine = HttpEngine.getInstance();
        okHttpService=OKHttpService.getInstance();
        tvTitle.setText("注册");

        // Sixty seconds in one-second steps; onTick shows the remaining whole seconds on the send
        // button.
        time = new TimeCount(60000, 1000);

        mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        mAwesomeValidationCheck = new AwesomeValidation(ValidationStyle.BASIC);
        // The phone field gets two rules: its characters are limited to an optional leading +
        // followed by digits, parentheses and hyphens, and it must contain at least one non-blank
        // character.
        mAwesomeValidation.addValidation(this,R.id.register_phone_nb_edit,"(^\\+)?[0-9()-]*",R.string.validator_phone);
        mAwesomeValidation.addValidation(this,R.id.register_phone_nb_edit,"^(?=\\s*\\S).*$",R.string.validator_empty );
        mAwesomeValidation.addValidation(this,R.id.check_codes,"^(?=\\s*\\S).*$",R.string.validator_empty );
        mAwesomeValidation.addValidation(this,R.id.password_edit,"^(?=\\s*\\S).*$",R.string.validator_empty );
        // The same two phone rules again, in the validator the send-code branch runs.
        mAwesomeValidationCheck.addValidation(this,R.id.register_phone_nb_edit,"(^\\+)?[0-9()-]*",R.string.validator_phone);
        mAwesomeValidationCheck.addValidation(this,R.id.register_phone_nb_edit,"^(?=\\s*\\S).*$",R.string.validator_empty );


        // Unticking disables the next button and swaps in its inactive background, and ticking
        // reverses both, so the button's state always follows isChecked.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChecked) {
                    isChecked = false;
                    checkBox.setImageResource(R.mipmap.activity_regist_unchoose_icon);
                    nextBtn.setEnabled(false);
                    nextBtn.setBackgroundResource(R.mipmap.register_next_no_icon);
                }else{
                    isChecked = true;
                    checkBox.setImageResource(R.mipmap.activity_regist_choose_icon);
                    nextBtn.setEnabled(true);
                    nextBtn.setBackgroundResource(R.mipmap.register_next);
                }
            }
        });

    }

    @Override
    public void doBusiness() {
        // Keeps deleteBtn visible only while the phone field has text.
        phone_nm_edit.addTextChangedListener(watcher);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so the timer no longer updates send_code after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the length after the edit, so clearing the field, including through deleteBtn,
            // hides the button.
            if (s.length() > 0)
                deleteBtn.setVisibility(View.VISIBLE);
            else
                deleteBtn.setVisibility(View.GONE);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    /**
     * 请求图形验证码
     */
    private ImageRequest getIamge(String path) {
        Log.i("testche","获取验证的地址是： "+path);
        ImageRequest imageRequest = new CookieImageRequest(path,new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {

                imageview.setImageBitmap(response);
            }
        }, Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                imageview.setImageResource(R.mipmap.ic_add);
                }
        });
        VolleyErrorHelper.setVolleyRetry(imageRequest);
        return imageRequest;
    }


    /**
     * Reassigned each time the send-code dialog is built, and read later by the asynchronous image
     * callbacks.
     */
    private ImageView imageview;

    /**
     * Appends the number as a query parameter, for example mobile 13812345678 gives
     * BYC_PIC_CODE_URL + "?mobile=13812345678". It then adds the request to the app's Volley
     * queue; the bitmap arrives later through getIamge's listener.
     */
    public void getBitImageFresh(String mobile) {
        String imageUri = HttpUrl.BYC_PIC_CODE_URL;
        Log.i("simple", "输出地址是：" + imageUri);
        Log.i("simple", "链接地址是：" + HttpUrl.BYC_PIC_CODE_URL + "?mobile=" + mobile);
        App.getHttpQueues().add(getIamge(imageUri + "?mobile=" + mobile));
    }



    /**
     * One handler for every bound clickable view; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.activity_register_iv_left_operate,R.id.register_delete,R.id.send_codes,
            R.id.show_pwd,R.id.protccol_view,R.id.next
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_register_iv_left_operate:
                finish();
                break;
            case R.id.register_delete:
                phone_nm_edit.setText("");
                break;

            case R.id.send_codes:
                // A new dialog is built on every click, and its image view replaces imageview
                // before any picture request is made.
                final Dialog dialog = new Dialog(this, R.style.Dialog);
                dialog.setContentView(R.layout.dialog_normal_layout);
                imageview = (ImageView) dialog.findViewById(R.id.code_tv);
                TextView code_tv1 = (TextView) dialog.findViewById(R.id.code_tv1);
                final EditText code_editText = (EditText) dialog.findViewById(R.id.code_editText);
                Button button = (Button) dialog.findViewById(R.id.code_btn);
                mobilenum = phone_nm_edit.getText().toString().trim();
                if (StringUtils.isEmptyString(mobilenum)) {
                    showToast(R.string.byc_notice_phone);
                } else {

                    // The picture is requested once the number is non-empty, before the pattern
                    // checks below decide whether the dialog is shown.
                    getBitImageFresh(mobilenum);
                    // Tapping code_tv1 re-reads the number and asks for another picture, with the
                    // same toast if the field is now empty.
                    code_tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mobilenum = phone_nm_edit.getText().toString().trim();
                            if (StringUtils.isEmptyString(mobilenum)) {
                                showToast(R.string.byc_notice_phone);
                            } else {
                                Log.i("simple", "点击换图");

                                getBitImageFresh(mobilenum);

                            }
                        }
                    });

                    // Both the validator rules and the stricter isMobileNO pattern must pass. For
                    // example 138-1234-5678 passes the character rule but fails isMobileNO, so the
                    // dialog stays hidden and the else branch flags the field.
                    if (mAwesomeValidationCheck.validate() && isMobileNO(phone_nm_edit.getText().toString())) {

                        dialog.show();
                        dialog.findViewById(R.id.code_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("simple", "点击是十七届");
                                // An empty picture code is rejected with a toast, and the dialog
                                // stays open.
                                inputCode = code_editText.getText().toString().trim().trim();
                                if (TextUtils.isEmpty(inputCode)) {
                                    showToast("请输入验证码!");
                                } else {
                                    SPUtils.get(RegisterActivity.this, "types", "").toString();
                                    String userphone = phone_nm_edit.getText().toString().trim();
                                    Log.i("simple", "lsjgl" + userphone + "输入的图形验证码是：" + inputCode);


                                    // Sends the trimmed number, the picture code and the fixed
                                    // value "1". Only a succeed() reply starts the countdown; any
                                    // other reply shows the server's msg.
                                    okHttpService.getMSGCode(phone_nm_edit.getText().toString().trim(), inputCode, "1", new ResponseCallback<Wrapper2>() {
                                                @Override
                                                public void onError(Call call, Exception e, int i) {

                                                    showToast(R.string.byc_notice_duanxinerror);
                                                    Log.i("simple", "lsjgl" + e.getMessage() + "sldfjslj" + call.toString() + "sjlfsljf" + e.toString());

                                                }

                                                @Override
                                                public void onResponse(Wrapper2 wrapper2, int i) {
                                                    if (wrapper2.succeed()) {
                                                        Log.i("simple", "返回参数111：" + wrapper2.msg);
                                                        showToast(R.string.byc_notice_duanxinsuccess);
                                                        time.start();
                                                    } else {
                                                        Log.i("simple", "返回参数：" + wrapper2.msg);
                                                        showToast(wrapper2.msg);
                                                    }
                                                }
                                            }

                                    );

                                    // The dialog closes as soon as the request is issued, without
                                    // waiting for the reply, so any retry needs a new send-code
                                    // click.
                                    dialog.dismiss();
                                }
                            }
                        });

                    } else {


                        // Focus is moved to the phone field before setError so that the error text
                        // is shown there.
                        if (!isMobileNO(phone_nm_edit.getText().toString())) {

                            CharSequence cr = getResources().getString(R.string.validator_phone);
                            phone_nm_edit.setFocusable(true);
                            phone_nm_edit.setFocusableInTouchMode(true);
                            phone_nm_edit.requestFocus();
                            phone_nm_edit.requestFocusFromTouch();
                            phone_nm_edit.setError(cr);
                        }

                    }
                }

                break;
            case R.id.show_pwd :
                // The field counts as shown only when its method is the
                // HideReturnsTransformationMethod singleton, and any other method counts as
                // hidden. Each tap therefore switches between that and
                // PasswordTransformationMethod and swaps the eye icon to match.
                boolean show_pwd = pwd_edit.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance());
                if(!show_pwd){
                    pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show_pwd_Btn.setBackgroundResource(R.mipmap.login_eye_nor);
                }else{
                    show_pwd_Btn.setBackgroundResource(R.mipmap.login_eye_no_nor);
                    pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.protccol_view :
                Log.d("lt","xieyi");
                Intent intent = new Intent(this,ProtocolActivity.class);
                startActivity(intent);
                break;

            case R.id.next : {

                Log.d("lt","next");
                // Sent untrimmed, and possibly empty, as the invite code.
                String invite_code = invite_edit.getText().toString();
                if (invite_code.length() == 0)  {

                }
                if(isChecked){

                   // The number must be 11 characters long and match isMobileNO; otherwise nothing
                   // is sent and the block below flags the field.
                   if(phone_nm_edit.getText().length() == 11 && isMobileNO(phone_nm_edit.getText().toString())){

                       SPUtils.get(RegisterActivity.this, "types", "").toString();
                       String phone = phone_nm_edit.getText().toString().trim();
                       String password = pwd_edit.getText().toString().trim();
                       String code = checkCode_edit.getText().toString().trim();
                       // Fields are checked in the order phone, password, SMS code, and only the
                       // first empty one is reported.
                       if (StringUtil.isEmpty(phone)) {
                           showToast("请输入正确手机");
                       } else if (StringUtil.isEmpty(password)) {
                           showToast("请输入登录密码");
                       } else if (StringUtil.isEmpty(code)) {
                           showToast("请输入短信验证码");
                       } else {
                           // Each field is read and trimmed again for the request, so the values
                           // sent match those just checked.
                           okHttpService.register2(phone_nm_edit.getText().toString().trim(), pwd_edit.getText().toString().trim(), checkCode_edit.getText().toString().trim(), invite_code, new ResponseCallback<Wrapper2>() {
                               @Override
                               public void onError(Call call, Exception e, int i) {
                                   // Failures are logged and reported by toast.
                                   Log.i("simple", "注册失败" + e.toString());
                                   showToast("注册失败");

                               }

                               @Override
                               public void onResponse(Wrapper2 wrapper2, int i) {
                                   // A successful reply shows a toast and closes this screen; any
                                   // other reply shows the server's msg and leaves the form as it
                                   // is.
                                   if (wrapper2.succeed()) {

                                       showToast("注册成功");
                                       finish();
                                   } else {
                                       showToast(wrapper2.msg);

                                   }
                               }

                           });


                       }

                   }
                    // Runs whether or not the length branch sent a request. A number that fails the
                    // pattern is not submitted and is marked with the error.
                    if (!isMobileNO(phone_nm_edit.getText().toString())) {

                        CharSequence cr = getResources().getString(R.string.validator_phone);
                        phone_nm_edit.setFocusable(true);
                        phone_nm_edit.setFocusableInTouchMode(true);
                        phone_nm_edit.requestFocus();
                        phone_nm_edit.requestFocusFromTouch();
                        phone_nm_edit.setError(cr);
                    }

                }else{
                    // With the agreement unticked no field is checked and nothing is sent.
                    showToast("请先阅读示例出行注册协议！");
                }
            }
                break;


            default:
                break;
        }
    }


    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        /**
         * Started only after a successful SMS-code request; calling start again while it runs
         * begins a new countdown.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            send_code.setText("发送验证码");
            send_code.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is cleared on every tick, so the button stays locked for the whole
            // countdown. Integer division floors the value, so 42500 ms left shows 42s.
            send_code.setClickable(false);

            send_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
