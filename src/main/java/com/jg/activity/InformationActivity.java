/*
 * Shows and edits the signed-in user's profile for a driving-school sign-up. initView picks which
 * school and city rows are visible from the "jointype" extra. doBusiness then registers the
 * id-card watcher and loads the profile, filling the form and the school and coach ids. The
 * watcher and caridIsChange decide whether submit sends the full number kept from the load or the
 * text the user typed. Clicks go through onViewClicked to submit, back, the coach picker and other
 * screens, and picker results come back through onActivityResult to update the coach or school
 * shown.
 */
package com.jg.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.NewUserinfo;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.utils.VeSingScreen;

import okhttp3.Call;

public class InformationActivity extends BaseActivity {
    /**
     * Set by the watcher once the id-card field changes after the masked fill. Submit reads the
     * field text only when this is true; otherwise it keeps the full number from the load.
     */
    private boolean caridIsChange = false;
    /**
     * Result codes the picker screens return. onActivityResult matches resultCode, not
     * requestCode, against 4 for a coach and 5 for a school.
     */
    public static int TeachResult = 4;
    public static int SchoolResult = 5;
    /**
     * True until the watcher has seen its first text change, which is the masked number being
     * filled in by the load, or until the load finds no number to fill in.
     */
    private boolean first = true;
    @BindView(R.id.activity_information_title)
    TextView activityInformationTitle;
    @BindView(R.id.activity_information_back)
    ImageView activityInformationBack;
    @BindView(R.id.activity_information_submit)
    TextView activityInformationSubmit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.activity_information_xing)
    TextView activityInformationXing;
    @BindView(R.id.user_input_name)
    EditText userInputName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.user_idcard)
    EditText userIdcard;
    @BindView(R.id.user_city)
    EditText userCity;
    @BindView(R.id.city_edit_jijinka)
    EditText cityEditJijinka;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.user_school)
    TextView userSchool;
    @BindView(R.id.select_city_layout)
    RelativeLayout selectCityLayout;
    @BindView(R.id.user_teacher)
    TextView userTeacher;
    @BindView(R.id.school_layout)
    RelativeLayout schoolLayout;
    @BindView(R.id.info_line_two)
    View info_line_two;
    @BindView(R.id.info_line_one)
    View info_line_one;
    @BindView(R.id.user_buy_card)
    EditText user_buy_card;
    @BindView(R.id.select_school_img)
    ImageView select_school_img;
    @BindView(R.id.apply_notice_layout)
    LinearLayout apply_notice_layout;
    @BindView(R.id.apply_change_layout)
    LinearLayout apply_change_layout;
    @BindView(R.id.select_teach)
    ImageView select_teach;
    private Userinfo userinfo;
    private String acid;
    private String schoolname;
    /**
     * Holds the jointype from the launching Intent, compared with type_one ("0") and type_two
     * ("1") to choose which rows show.
     */
    private String type ="0";
    private String type_one ="0";
    private String type_two ="1";
    /**
     * Coach id of the loaded profile ("0" while the school recommends one), or the one chosen in
     * the coach picker; it is sent as-is on submit.
     */
    private String teachercode ="";
    /**
     * School id from the loaded profile. The click checks treat "0" like empty; it gates the coach
     * picker and is sent on submit.
     */
    private String driveid ="";
    /**
     * Set only from a school picker result; submit sends driveid, not this.
     */
    private String schooolid ="";
    private String coachid ="";
    private String name;
    private String phone;
    String password;
    private String idcard;
    private String teacher;
    private String city;
    private String buycard;
    private String chooseTeach;
    Intent intent;
    @BindView(R.id.tv_baokao_info)
    TextView tv_baokao_info;
    @BindView(R.id.info_change_school)
    TextView info_change_school;

    /**
     * Set true when a school result arrives in onActivityResult.
     */
    boolean ischoooseSchool = false;

    @Override
    public int inflateContentView() {
        return R.layout.activity_information;
    }

    @Override
    public void initView() {
        // Values other than "0" and "1" leave every row as the layout declares it.
        type = getIntent().getExtras().getString("jointype");
        if(type_one.equals(type)){
            schoolLayout.setVisibility(View.VISIBLE);
            selectCityLayout.setVisibility(View.VISIBLE);
            info_line_one.setVisibility(View.VISIBLE);
            info_line_two.setVisibility(View.VISIBLE);
        }else if(type_two.equals(type)){
            schoolLayout.setVisibility(View.GONE);
            selectCityLayout.setVisibility(View.GONE);
            info_line_one.setVisibility(View.GONE);
            tv_baokao_info.setVisibility(View.GONE);
            apply_notice_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() {
        activityInformationTitle.setText("个人信息");
        activityInformationSubmit.setText("提交");
        // Registered before the request so that the masked number written by the load is the
        // watcher's first change, which it ignores.
        userIdcard.addTextChangedListener(watcher);
        // Asynchronous: the form stays empty until onResponse runs, and on error only a notice is
        // shown.
        okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {

                Notice.InetSuccedNotice(userinfoWappper.msg);
                Notice.InetSuccedNotice(userinfoWappper.msg + "code信息是11111111111：" + userinfoWappper.code);

                Notice.InetSuccedNotice("个人信息是:" + userinfoWappper.data);
                // Code 2 is checked before successful(); it sends the user to login and closes
                // this screen.
                if (userinfoWappper.code == 2) {
                    startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                    finish();
                } else if (userinfoWappper.successful()) {
                    userinfo = userinfoWappper.data;
                    userTeacher.setText(userinfo.getCoachName());
                    // chooseTeach keeps the coach name as loaded, before the recommended-coach
                    // text below may replace the label.
                    chooseTeach = userinfo.getCoachName();
                    userCity.setText(userinfo.getCity());
                    userInputName.setText(userinfo.getRealname());
                    userPhone.setText(userinfo.getMobile());
                    schoolname = userinfo.getSchoolname();
                    // idcard holds the full number from here on; only the field shows it masked.
                    idcard = userinfo.getId_card();
                    acid = userinfo.getAcid();
                    // A non-null coach id is written to preferences; a null one removes the
                    // earlier stored value.
                    if (acid != null) {
                        SPUtils.put(App.gainContext(), "acid", acid);
                    } else {
                        SPUtils.remove(App.gainContext(), "acid");
                    }
                    Log.i("acid", "教练id 是：" + acid);
                    // Show the id card number with its middle part masked
                    if (StringUtils.isNoEmptyString(idcard)) {
                        // Keeps the first four characters, eight asterisks and whatever follows
                        // index 16. An 18-character number gives 4 + 8 + 2 = 14 characters, and a
                        // 15-character one gives 4 + 8 + 0 = 12.
                        String showidCard = idcard.substring(0, 4) + "********" + idcard.substring(Math.min(16, idcard.length()));
                        userIdcard.setText(showidCard);
                    } else {
                        // No text will be set, so the watcher must count the user's first
                        // keystroke as a real change.
                        first = false;
                    }
                    if (StringUtils.isNoEmptyString(schoolname)) {
                        userSchool.setText(schoolname);
                    }
                    if (StringUtils.isNoEmptyString(userinfo.getBuycarnumber())) {
                        // A stored number is shown but made non-focusable so it cannot be edited;
                        // its text is still read back on submit.
                        user_buy_card.setFocusable(false);
                            user_buy_card.setText(userinfo.getBuycarnumber());

                    } else {
                        user_buy_card.setFocusable(true);
                    }
                    driveid =userinfo.getDriverid();
                    teachercode =userinfo.getCoach_id();


                    // Only the empty string counts as no school, so a null name also shows the
                    // change layout.
                    if(!"".equals(userinfo.getSchoolname())){
                        apply_notice_layout.setVisibility(View.GONE);
                        apply_change_layout.setVisibility(View.VISIBLE);
                    }else {
                        apply_change_layout.setVisibility(View.GONE);
                    }
                    // A set school with coach id "0" shows the selector icon and replaces the
                    // coach name with "推荐明星教练" (recommended star coach).
                    if (!"0".equals(driveid) && "0".equals(teachercode)) {
                        select_teach.setVisibility(View.VISIBLE);
                        userTeacher.setText("推荐明星教练");
                    }
                }
            }
        });


    }

    /**
     * Tracks edits of the id-card field. Only onTextChanged acts; the other two callbacks just
     * log.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("passidcard", "证件id 是beforeTextChanged：");

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("passidcard", "证件id onTextChanged：");
            // The first change is the masked number being filled in, not a user edit
            int loadsize = 0;
            if (first) {
                first = false;
                loadsize = s.length();
            }
            if (s.length() != loadsize) {
                caridIsChange = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("passidcard", "证件id afterTextChanged：");

        }
    };

    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X, x, Y or y, and returns
     * false for null. A 14-character masked string fails, so an edited field must hold a whole
     * number.
     */
    public static boolean isIDCard(String IDCard) {
        String IDCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)";
        return IDCard != null && IDCard.matches(IDCardRegex);
    }

    @OnClick({R.id.activity_information_submit, R.id.activity_information_back,
             R.id.info_apply_school, R.id.select_city_layout,R.id.info_change_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_information_back:
                finish();
                break;
            case R.id.activity_information_submit:
                name = userInputName.getText().toString().trim();
                phone = userPhone.getText().toString().trim();

                buycard = user_buy_card.getText().toString().trim();
                // Without an edit, the full number from the load is sent instead of the masked
                // text in the field.
                if (caridIsChange) {
                    idcard = userIdcard.getText().toString().trim();
                }
                Log.i("passidcard", "证件id 是：" + idcard);
                // The visible coach text is sent as the name, so a recommended placeholder or a
                // picker choice goes out as shown.
                teacher = userTeacher.getText().toString().trim();
                city = userCity.getText().toString().trim();
                // Replaces the field with the shared client instance before the update request.
                okHttpService = OKHttpService.getInstance();
                // An invalid number only shows the idcard_confirm toast, and nothing is sent.
                if (isIDCard(idcard)) {
                    okHttpService.UserChangeInfo(ConstantPlay.getUserid(), ConstantPlay.getToken(), name,
                                                 idcard, teacher, city,
                                                 driveid, teachercode, buycard,
                                                 new ResponseCallbacksing<Wappper<NewUserinfo>>() {
                                             @Override
                                             public void onError(Call call, Exception e, int id) {
                                                 Notice.InetErrorNotice(e.toString());
                                             }

                                             @Override
                                             public void onResponse(Wappper<NewUserinfo> newUserinfoWappper, int id) {
                                                 Notice.InetSuccedNotice(newUserinfoWappper.msg + newUserinfoWappper.code);
                                                 // On success the keyboard is hidden and the screen
                                                 // closes. Code 2 goes to login, and any other
                                                 // failure shows the server message.
                                                 if (newUserinfoWappper.successful()) {
                                                     showToast("提交成功，请勿重复提交");
                                                     VeSingScreen.hideIputKeyboard(InformationActivity.this);
                                                     finish();
                                                 } else {
                                                     if (newUserinfoWappper.code == 2) {
                                                         startActivity(new Intent(InformationActivity.this, LoginActivity.class));
                                                         finish();
                                                     } else {
                                                         showToast(newUserinfoWappper.msg);
                                                     }
                                                 }
                                             }
                                         });


                } else {
                    showToast(getResources().getString(R.string.idcard_confirm));
                }

                break;
            case R.id.school_layout:
                // The school picker opens only while the profile has no school ("0" or empty),
                // with request code 102.
                if ("0".equals(driveid)||StringUtils.isEmptyString(driveid)) {
                    Intent intent = new Intent(this, UserChooseSchoolActivityInFo.class);
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.select_city_layout:
                // Opens only when the profile school is neither "0" nor empty and teachercode is
                // exactly "0". The school id is passed under "schoolid" with request code 101.
                if (!"0".equals(driveid) && !StringUtils.isEmptyString(driveid) && "0".equals(teachercode)) {
                    Intent intent = new Intent(this, UserChooseTeachActivityInFo.class);
                    intent.putExtra("schoolid", driveid);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.info_apply_school:
                // finish removes this screen from the back stack, so back from the school list
                // does not return here.
                startActivity(new Intent(this, DrivingSchoolActivity.class));
                finish();
                break;
            case R.id.info_change_school:
                Log.i("ppress", "点击");
                Log.i("ppress", "点击");
                // Reads the coach text at click time, so the change screen receives the picked or
                // recommended name under "scoach_name_key".
                teacher = userTeacher.getText().toString().trim();
                Intent intent = new Intent(this, UserChangeInFoActivity.class);
                intent.putExtra("school_name_key", schoolname);
                intent.putExtra("scoach_name_key", teacher);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回的回调信息
        Log.i("result", "启动Fragmeny");
        Log.i("receiver", "启动Fragmeny.." + requestCode + "\t" + resultCode);
        // data is read only when a known result code arrives; other codes, such as RESULT_CANCELED
        // (0), change nothing.
        if (resultCode == TeachResult) {
            String name = data.getExtras().getString("teachname");
            // The picked coach id replaces teachercode, so the next submit sends it.
            teachercode = data.getExtras().getString("teachercode");
            userTeacher.setText(name);
        } else if (resultCode == SchoolResult) {

            String schoolName = data.getExtras().getString("schoolname");
            // A school pick updates the label and schooolid; driveid, which submit sends, stays as
            // loaded.
            schooolid = data.getExtras().getString("schoolcode");
            userSchool.setText(schoolName);
            ischoooseSchool = true;
        }

    }
}
