/*
 * Updates exam information for one student or for a chosen set of students: subject, exam state,
 * exam time and exam address. The entry type read from the intent decides where the student ids
 * come from: type 1 brings a fixed student name and id, while other types let the user pick
 * students in ScoachChooseUserListActivity, which share their picks through Constant.hashids and
 * Constant.names; onResume reads those sets back. The three popup callbacks store the chosen
 * subject, state and time in fields. The confirm button checks those fields and the typed address
 * in a fixed order, turns the labels into codes and sends them with the student ids through
 * OKHttpService, closing the screen once the server reports success.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jg.R;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.jg.views.ScoachPopupWindow;
import com.jg.views.ScoachStatePopupWindow;

import java.text.SimpleDateFormat;

import okhttp3.Call;

/**
 * 更新学生信息
 */

public class UpdateStudentInfoActivityTwo extends AppCompatActivity implements ScoachPopupWindow.WindowPopOnClickListener, ScoachStatePopupWindow.WindowPopOnClickListenerTwo, ScoachPopupWindow.WindowPopOnClickListenerThere {
    /**
     * Extras key that callers use to pass the entry type; the value 1 means a single student is
     * already fixed.
     */
    public static String type_key = "jumtype";
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.user_after_school)
    TextView userAfterSchool;
    @BindView(R.id.select_school_img_four)
    ImageView selectSchoolImgFour;
    @BindView(R.id.select_school_img)
    ImageView selectSchoolImg;
    @BindView(R.id.school_after_layout)
    RelativeLayout schoolAfterLayout;
    @BindView(R.id.test_subject)
    TextView testSubject;
    @BindView(R.id.select_school_img_two)
    ImageView selectSchoolImgTwo;
    @BindView(R.id.school_after_subject_one)
    RelativeLayout schoolAfterSubjectOne;
    @BindView(R.id.test_subject_state)
    TextView testSubjectState;
    @BindView(R.id.select_school_img_there)
    ImageView selectSchoolImgThere;
    @BindView(R.id.school_after_state_two)
    RelativeLayout schoolAfterStateTwo;
    @BindView(R.id.test_subject_time)
    TextView testSubjectTime;
    @BindView(R.id.select_school_img_five)
    ImageView selectSchoolImgFive;
    @BindView(R.id.school_after_time_there)
    RelativeLayout schoolAfterTimeThere;
    @BindView(R.id.test_subject_address)
    EditText testSubjectAddress;
    @BindView(R.id.school_after_time_address)
    RelativeLayout schoolAfterTimeAddress;
    @BindView(R.id.update_view_layout)
    LinearLayout updateViewLayout;
    private ScoachPopupWindow menuWindow;
    private ScoachStatePopupWindow scoachStatePopupWindow;//考试状态选择
    /**
     * The empty string means "not chosen yet"; the confirm handler tests these fields with
     * StringUtils.isEmptyString.
     */
    private String testSubjects = ""; //获取的科目
    private String testState = "";//获取考试状态
    private String testTime = "";//考试时间格式化
    /**
     * Set only when a future time is accepted, at the same moment as testTime, so the two always
     * describe the same instant.
     */
    private String resulttime;//考试具体时间
    private int type = 0;//区分入口
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat formatsim;
    /**
     * For type 1 this holds the id from the intent; otherwise the confirm handler rebuilds it from
     * Constant.hashids on every press.
     */
    private String lastids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题栏
        setContentView(R.layout.activity_update_student_info);
        ButterKnife.bind(this);
        testSubjectAddress.setCursorVisible(false);
        rl.setBackgroundColor(Color.parseColor("#189acc"));//#189acc
        tvTitle.setText("更新科目信息");
        tvTitle.setTextColor(Color.WHITE);
        ivRight.setText("确定");
        ivRight.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        // The selection sets are shared through Constant, so they are emptied here to stop picks
        // made on an earlier visit from showing up in onResume or being sent.
        Constant.hashids.clear();
        Constant.names.clear();
        // Display pattern month-day, weekday, hour:minute; the second pattern is the full form
        // that is uploaded. Both use the default locale.
        sdfTime = new SimpleDateFormat("MM-dd EEE HH:mm");//中间展示
        formatsim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//上传
        // The activity must be started with extras, or getExtras returns null and this fails; a
        // missing key reads as 0, which takes the non-1 path.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt(type_key); //获取界面参数
        if (1 == type) {
            String name = getIntent().getExtras().getString("name");
            if (StringUtils.isNoEmptyString(name)) {
                userAfterSchool.setText(name);
            }
            // The student is fixed for type 1, so the arrow is hidden and the row is made
            // unclickable. This must follow ButterKnife.bind, because setting the click listener
            // there makes the row clickable again.
            selectSchoolImg.setVisibility(View.INVISIBLE);
            schoolAfterLayout.setClickable(false);
            lastids = getIntent().getExtras().getString("id");
        } else if (2 == type) {

        }
        // The address cursor stays hidden until the first touch; returning false still lets the
        // EditText handle the touch itself, so it takes focus and opens the keyboard.
        testSubjectAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                testSubjectAddress.setCursorVisible(true);
                return false;
            }
        });
    }


    @Override
    public void cancelWindowPop() {

    }

    @Override
    public void confirmWindowPop(String vealue) {
        Log.i("getss", "获取到点击的值是：" + vealue);
        testSubjects = vealue;
        testSubject.setText(vealue);
    }

    @Override
    public void confirmWindowPopTwo(String vealue) {
        Log.i("getss", "获取到点击的值是：" + vealue);
        testSubjectState.setText(vealue);
        testState = vealue;

    }

    @Override
    public void confirmWindowPopThere(String vealue) {
        Log.i("getss", "获取到点击的值是：" + vealue);
        // The popup passes epoch milliseconds as text; a non-numeric value makes Long.valueOf
        // throw NumberFormatException.
        long sveale = Long.valueOf(vealue);

        // A time at or before now is rejected with a toast, and testTime and resulttime keep
        // whatever they held before.
        if (sveale <= System.currentTimeMillis()) {
            Toast.makeText(UpdateStudentInfoActivityTwo.this, "请选择有效时间", Toast.LENGTH_SHORT).show();
        } else {
            String str = sdfTime.format(Long.valueOf(sveale));
            Log.i("getss", "格式化后：" + str);
            testSubjectTime.setText(str);
            // The same instant formatted twice: testTime gets the short display text and
            // resulttime the full date and time, and both are sent to the server.
            resulttime = formatsim.format(Long.valueOf(sveale));//常规时间格式
            testTime = str;
            Log.i("getss", "格式化后resulttime：" + resulttime);
        }


    }

    @OnClick({R.id.iv_left_operate, R.id.iv_right, R.id.school_after_layout,
            R.id.school_after_subject_one, R.id.school_after_state_two, R.id.school_after_time_there,
            R.id.school_after_time_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.iv_right:
                Log.i("choose", "点击获取ids" + Constant.hashids + " names  " + Constant.names);

                OKHttpService okHttpService = OKHttpService.getInstance();
                String testAddress = testSubjectAddress.getText().toString().trim();

                // The student check runs before the field checks, so with no student chosen only
                // that toast shows and break ends the handler.
                if (1 == type) {
                    if (StringUtils.isEmptyString(lastids)) {
                        ToolToast.showShort("请选择学员");
                        break;
                    }
                } else {
                    if (Constant.hashids.isEmpty()) {
                        ToolToast.showShort("请选择学员");
                        break;
                    } else {
                        // Each id is followed by a comma, so the ids a and b become "a,b," with a
                        // trailing comma, in the set's iteration order.
                        StringBuilder builder = new StringBuilder();
                        for (String names : Constant.hashids) {
                            String build = names + ",";
                            builder.append(build);//这就是 ids数组中的所有id
                        }
                        lastids = builder.toString();
                        Log.i("idss", "学员id 集合是：" + lastids);
                    }
                }


                // Checks run in the order subject, state, time, address; only the first missing
                // value gets a toast, and nothing is sent until all four are set.
                if (StringUtils.isEmptyString(testSubjects)) {
                    ToolToast.showShort("请选择科目");
                } else {
                    if (StringUtils.isEmptyString(testState)) {
                        ToolToast.showShort("请选择考试状态");
                    } else {
                        if (StringUtils.isEmptyString(testTime)) {
                            ToolToast.showShort("请选择考试时间");
                        } else {
                            if (StringUtils.isEmptyString(testAddress)) {
                                ToolToast.showShort("请输入考试地址");
                            } else {
                                //all true
                                String subject = "";
                                String state = "";
                                // Subject labels for subjects one to four map to the codes "1" to
                                // "4"; any other label leaves subject as "".
                                if ("科目一".equals(testSubjects)) {
                                    subject = "1";
                                } else if ("科目二".equals(testSubjects)) {
                                    subject = "2";
                                } else if ("科目三".equals(testSubjects)) {
                                    subject = "3";
                                } else if ("科目四".equals(testSubjects)) {
                                    subject = "4";
                                }

                                // Only two state labels are mapped, the resit label to "2" and the
                                // pending label to "0"; any other state is sent as "".
                                if ("补考".equals(testState)) {
                                    state = "2";
                                } else if ("待考".equals(testState)) {
                                    state = "0";
                                }

                                okHttpService.ProUpdateStudentInfo(ConstantPlay.getToken(), ConstantPlay.getUserid(), subject, testTime, state, resulttime,
                                        testAddress, lastids, new ResponseCallbacksing<Wappper>() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Notice.InetErrorNotice(e.toString());
                                            }

                                            @Override
                                            public void onResponse(Wappper response, int id) {
                                                Notice.InetSuccedNotice(response.msg);
                                                Log.i("update", "推送成功");
                                                // On success the screen closes; on failure it stays
                                                // open and shows the server's msg so the user can
                                                // change the input and try again.
                                                if (response.successful()) {
                                                    ToolToast.showShort("");
                                                    ToolToast.showShort("发送成功");
                                                    finish();
                                                } else {
                                                    ToolToast.showShort("");
                                                    ToolToast.showShort(response.msg);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
            // Opens the student picker; its picks come back through Constant.hashids and
            // Constant.names, and onResume shows them when this screen returns.
            case R.id.school_after_layout:
                startActivity(new Intent(UpdateStudentInfoActivityTwo.this, ScoachChooseUserListActivity.class));
                break;
            case R.id.school_after_subject_one:
                // The popup is anchored at the bottom of the root layout, and a new instance
                // replaces menuWindow on each tap.
                menuWindow = new ScoachPopupWindow(this, this);
                menuWindow.showAtLocation((View) findViewById(R.id.update_view_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.school_after_state_two:
                scoachStatePopupWindow = new ScoachStatePopupWindow(this, this, "");
                scoachStatePopupWindow.showAtLocation((View) findViewById(R.id.update_view_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.school_after_time_there:
                menuWindow = new ScoachPopupWindow(this, this, 2);
                menuWindow.showAtLocation((View) findViewById(R.id.update_view_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StringBuilder builder = new StringBuilder();
        // Emptiness is checked on hashids, but the text shown comes from names, so the two sets
        // are expected to be filled together.
        if (!Constant.hashids.isEmpty()) {
            // Removes the first and last characters of the set's text form; assuming the standard
            // bracketed form, "[a, b]" becomes "a, b".
            String setName = Constant.names.toString().substring(1);
            String lastName = setName.substring(0, setName.length() - 1);
            // Right-aligned so the chosen names line up with the row's value column.
            userAfterSchool.setGravity(Gravity.RIGHT);
            userAfterSchool.setText(lastName);

        }
    }
}
