/*
 * Logs the user in with a phone number and password. Input is checked twice, by the
 * AwesomeValidation rules set up in initView and by the stricter isMobileNO pattern, and login2 is
 * called only when both pass. On a successful reply the user fields are copied into members and
 * written to preferences by saveInfo. A device id is then sent, a JPush alias is set and the
 * screen finishes. The screen also has a show-password toggle, a clear button tied to the phone
 * field's text, and links to registration and password recovery.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.bean.LoginBeanDetails;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.push.ExampleUtil;
import com.jg.push.TagAliasOperatorHelper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SHA;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtil;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_left_operate1)
	ImageView backImage;
	@BindView(R.id.login)
	Button loginBtn;


	@BindView(R.id.phone_nb_edit)
	EditText phone_nb_edit;
	@BindView(R.id.show_pwd1)
	ImageView showPwdBtn;
	@BindView(R.id.show_pwd_layout)
	LinearLayout show_pwd_layout;
	@BindView(R.id.login_password)
	EditText pwd_edit;
	@BindView(R.id.delete)
	ImageButton deleteBtn;
	@BindView(R.id.forget_pwd)
	TextView forgetPwd;
	private HttpEngine engine;
	private AwesomeValidation mAwesomeValidation;

	private OKHttpService okHttpService;

	private String userType;
	private String tokenId;
	private String id;
	private String privilege;
	private String integral;
	private String qrcode;
	private String mobile;
	private String idCard;
	private String buycode;
	private String Invite_code;
	private String realName;
	private String CoachName;
	private String city;
	private String aboutusurl;
	private String studyinteresturl;
	private String interrulesurl;
	private String schoolname;
	private String user_type;
	private String driverid;
	private LoginBeanDetails loginBeanDetails;
	private String inviteCode;

	private String password;
	private String uid;

	@BindView(R.id.activity_login_regist_tv)
	TextView register;

	private boolean isBackPressed = false;//判断是否点击了back


	@Override
	public int inflateContentView() {
		return R.layout.activity_login;
	}

	@Override
	public void initView() {

		engine = HttpEngine.getInstance();
		okHttpService = OKHttpService.getInstance();
		forgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetPwd.getPaint().setAntiAlias(true);
		forgetPwd.setTextColor(Color.parseColor("#fefefe"));

		// BASIC style reports failures per field, and validate() below checks every rule added
		// here.
		mAwesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
		//验证 是不是手机号
		mAwesomeValidation.addValidation(this, R.id.phone_nb_edit, "(^\\+)?[0-9()-]*", R.string.validator_phone);
		//验证不能为空
		mAwesomeValidation.addValidation(this, R.id.phone_nb_edit, "^(?=\\s*\\S).*$", R.string.validator_empty);
		// The pattern needs at least one non-whitespace character, so a password of only spaces
		// fails. The same rule is applied to the phone field above.
		mAwesomeValidation.addValidation(this,R.id.login_password,"^(?=\\s*\\S).*$",R.string.validator_empty);

		//传入注册传过来的手机号
		String phoneNB = getIntent().getStringExtra("PhoneNB");
		// Fills in the number passed under PhoneNB. When the extra is absent, the field keeps what
		// the layout gave it.
		if (phoneNB != null) {
			phone_nb_edit.setText(phoneNB);
		}




		String SSH = SHA.getSHA1(this);
		Log.i("text",SSH);

		//添加监听
		phone_nb_edit.addTextChangedListener(watcher);
	}

	@Override
	public void doBusiness() {

	}


	/**
	 * @param mobiles
	 * @return 验证手机正则表达式
	 */
	public static boolean isMobileNO(String mobiles) {
		// The whole string must be eleven digits: a 1, then one of 7, 3, 4, 5 or 8, then nine
		// more. For example, 13800000000 passes, 12800000000 fails on the second digit and
		// 1380000000 fails with ten digits. Spaces are not trimmed, so " 13800000000" fails too.
		String telRegex = "[1][73458]\\d{9}";
		// Null and empty input both return false without running the pattern.
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);

	}

	/**
	 * ButterKnife binds this method to the listed ids, so the activity sets no click listeners
	 * itself.
	 */
	@OnClick({R.id.iv_left_operate1, R.id.iv_right, R.id.delete, R.id.show_pwd_layout,R.id.forget_pwd,R.id.login,R.id.activity_login_regist_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left_operate1:
				finish();
				break;
			// Opens the same RegisterActivity as the register text further down the switch.
			case R.id.iv_right:
				startActivity(new Intent(this, RegisterActivity.class));
				break;
			case R.id.delete:
				// Clearing the text fires the watcher, which then hides this delete button.
				phone_nb_edit.setText("");
				break;
			case R.id.show_pwd_layout:
				// Both transformation methods are shared instances from getInstance(), so equals
				// tells which one is active. Any other method, such as the password mask, counts
				// as hidden.
				boolean isVisible = pwd_edit.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance());
				if (!isVisible) {
					pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					// login_eye_nor marks the visible state and login_eye_no_nor the masked one.
					showPwdBtn.setBackgroundResource(R.mipmap.login_eye_nor);
				} else {
					pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
					showPwdBtn.setBackgroundResource(R.mipmap.login_eye_no_nor);
				}
				break;
			case R.id.forget_pwd:

				startActivity(new Intent(this,ForgetPwdActivity.class));

				break;
			// validate() runs first and short-circuits the &&, and when it fails isMobileNO is
			// checked again below. For example, "abc" fails both checks and gets the phone error.
			// A good number with an empty password fails only validate(), so neither branch here
			// runs.
			case R.id.login:

				//登录
				if (mAwesomeValidation.validate() && isMobileNO(phone_nb_edit.getText().toString())) {
					//验证成功


						String loginusername = phone_nb_edit.getText().toString().trim();
						// The trimmed values are sent, while validation and isMobileNO saw the
						// untrimmed text.
						String loginuserpassword = pwd_edit.getText().toString().trim();
						if (StringUtil.isEmpty(loginusername)) {

							showToast("请输入用户名称");

						} else if (StringUtil.isEmpty(loginuserpassword)) {

							showToast("请输入登录密码");

						} else {


							okHttpService.login2(loginusername, loginuserpassword, new ResponseCallbacksing<Wappper<Userinfo>>() {
								@Override
								public void onError(Call call, Exception e, int i) {

									// On a network error only a notice is shown, and the screen
									// stays as it is.
									Notice.InetErrorNotice(e.toString());

								}

								@Override
								public void onResponse(Wappper<Userinfo> userinfoWappper, int i) {
									Notice.InetSuccedNotice("登录成功获得到的后台信息是：" + userinfoWappper.msg);
									//此处是 用的成功了之后的返回值
									if (userinfoWappper.successful()) {

										Userinfo userinfo = userinfoWappper.data;
										//在这儿存入本地 等于空的时候 不存 避免存入Null的数据

										// The fields are copied first and written by saveInfo();
										// a null value removes its key there.
										tokenId = userinfo.getToken();
										id = userinfo.getId();
										privilege = userinfo.getPrivilege();
										integral = userinfo.getIntegral();
										qrcode = userinfo.getQrcode();
										mobile = userinfo.getMobile();
										idCard= userinfo.getId_card();
										buycode= userinfo.getBuycode();
										Invite_code= userinfo.getInvite_code();
										realName= userinfo.getRealname();
										CoachName= userinfo.getCoachName();
										city= userinfo.getCity();
										aboutusurl= userinfo.getAboutusurl();
										studyinteresturl= userinfo.getStudyinteresturl();
										interrulesurl= userinfo.getInterrulesurl();
										schoolname= userinfo.getSchoolname();
										driverid= userinfo.getDriverid();
										user_type= userinfo.getUser_type();
										userinfo.getInvite_code();


										// Must come after the copies above, because saveInfo reads
										// the member fields rather than the Userinfo object.
										saveInfo();

										showToast("登录成功！");

										Constant.isFrist = true;
										ConstantPlay.SendDevoiceId();

										// In JPush, setAlias takes a sequence number that is
										// matched in its result callback. Here that number is
										// always 1, while the shared
										// TagAliasOperatorHelper.sequence counter is advanced
										// separately.
										JPushInterface.setAlias(LoginActivity.this, 1, ExampleUtil.getDeviceId());
										TagAliasOperatorHelper.sequence++;

										// Closes the login screen and returns to whichever screen
										// started it.
										finish();

									} else{


										// Every reply that is not successful gets this same
										// message, whatever the server's code.
										showToast("登录失败，请验证手机号和密码是否正确！");
									}
								}
							});
						}
					
				} else if (!isMobileNO(phone_nb_edit.getText().toString())) {

						// Runs only when isMobileNO fails. Focus is forced onto the phone field so
						// the error shows there.
						String error = getResources().getString(R.string.validator_phone);
						phone_nb_edit.setFocusable(true);
						phone_nb_edit.setFocusableInTouchMode(true);
						phone_nb_edit.requestFocus();
						phone_nb_edit.requestFocusFromTouch();
						phone_nb_edit.setError(error);

				}
				break;
			case R.id.activity_login_regist_tv:
				//跳转注册

				startActivity(new Intent(this,RegisterActivity.class));
				break;

			default:
				break;
		}
	}


	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Only the length matters: any text, even spaces, shows the delete button, and an
			// empty field hides it.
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







	/**
	 * A null value removes its key, so a field the server omits does not keep what an earlier
	 * login stored. The keys must match the readers, for example "userid", "tokenId",
	 * "mobile" and "idCard" in IntegralMainActivity.
	 */
	public void saveInfo(){

		// The token is logged only as a mask or as null, while the user id is logged in full.
		PrintLog("保存的tokenid 是：" + (tokenId != null ? "***" : null) + "id \u662f"+id);
		// IntegralMainActivity reads tokenId and userid with the defaults "0" and "wu", so
		// removing them here makes its next request send those defaults.
		if (tokenId!= null){
			SPUtils.put(this,"tokenId",tokenId);
		}else{
			SPUtils.remove(this,"tokenId");
		}
		if (id!= null){
			SPUtils.put(this,"userid",id);
		}else{
			SPUtils.remove(this,"userid");
		}
		if (privilege!= null){
			SPUtils.put(this,"privilege",privilege);
		}else{
			SPUtils.remove(this,"privilege");
		}
		if (integral!= null){
			SPUtils.put(this,"integral",integral);
		}else{
			SPUtils.remove(this,"integral");
		}
		if (qrcode!= null){
			SPUtils.put(this,"qrcode",qrcode);
		}else{
			SPUtils.remove(this,"qrcode");
		}
		// IntegralMainActivity also reads mobile, idCard, realName and city, with an empty string
		// as the default.
		if (mobile!= null){
			SPUtils.put(this,"mobile",mobile);
		}else{
			SPUtils.remove(this,"mobile");
		}
		if (idCard!= null){
			SPUtils.put(this,"idCard",idCard);
		}else{
			SPUtils.remove(this,"idCard");
		}
		if (buycode!= null){
			SPUtils.put(this,"buycode",buycode);
		}else{
			SPUtils.remove(this,"buycode");
		}
		if (Invite_code!= null){
			SPUtils.put(this,"Invite_code",Invite_code);
		}else{
			SPUtils.remove(this,"Invite_code");
		}
		if (realName!= null){
			SPUtils.put(this,"realName",realName);
		}else{
			SPUtils.remove(this,"realName");
		}
		if (CoachName!= null){
			SPUtils.put(this,"CoachName",CoachName);
		}else{
			SPUtils.remove(this,"CoachName");
		}
		if (city!= null){
			SPUtils.put(this,"city",city);
		}else{
			SPUtils.remove(this,"city");
		}
		if (aboutusurl!= null){
			SPUtils.put(this,"aboutusurl",aboutusurl);
		}else{
			SPUtils.remove(this,"aboutusurl");
		}
		if (studyinteresturl!= null){
			SPUtils.put(this,"studyinteresturl",studyinteresturl);
		}else{
			SPUtils.remove(this,"studyinteresturl");
		}
		if (interrulesurl!= null){
			SPUtils.put(this,"interrulesurl",interrulesurl);
		}else{
			SPUtils.remove(this,"interrulesurl");
		}
		if (schoolname!= null){
			SPUtils.put(this,"schoolname",schoolname);
		}else{
			SPUtils.remove(this,"schoolname");
		}
		if (driverid!= null){
			SPUtils.put(this,"driverid",driverid);
		}else{
			SPUtils.remove(this,"driverid");
		}
		if (user_type!= null){
			SPUtils.put(this,"user_type",user_type);
		}else{
			SPUtils.remove(this,"user_type");
		}






	}
}
