/*
 * Lets a user ask to move to another driving school and coach. initView shows the current school
 * and coach names passed in the launching intent. The user first picks a school in
 * UserChooseSchoolActivityInFo, then a coach from that school in UserChooseTeachActivityInFo.
 * onActivityResult stores the returned ids and names, and the submit button sends them to
 * ProChangeScoach. Choosing a school clears any chosen coach, so a coach can only be kept with the
 * school it was picked for.
 */
package com.jg.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;

import okhttp3.Call;

public class UserChangeInFoActivity extends BaseActivity {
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
    @BindView(R.id.select_school_img)
    ImageView selectSchoolImg;
    @BindView(R.id.school_after_layout)
    RelativeLayout schoolAfterLayout;
    @BindView(R.id.user_after_scoach)
    TextView userAfterScoach;
    @BindView(R.id.select_school_img1)
    ImageView selectSchoolImg1;
    @BindView(R.id.scoach_after_layout)
    RelativeLayout scoachAfterLayout;
    @BindView(R.id.change_notice)
    TextView changeNotice;
    @BindView(R.id.user_driving_shcool)
    TextView userDrivingShcool;
    @BindView(R.id.user_driving_scoach)
    TextView userDrivingScoach;
    @BindView(R.id.activity_information_xing)
    TextView activityInformationXing;
    /**
     * Empty until a coach is returned; reset to empty whenever a new school is chosen.
     */
    private String teachercode = "";//选择教练后返回的教练ID
    /**
     * Empty until a school is returned; the coach picker needs it.
     */
    private String schooolid = "";//selectSchool。id   学校ID
    private String driveid = "";//    更改前教练ID
    public static final String SCOACH_NAME_KEY = "scoach_name_key";//带进来的教练
    public static final String SCHOOL_NAME_KEY = "school_name_key";//带进来的学校
    /**
     * Compared with resultCode, not requestCode, in onActivityResult.
     */
    public static int TeachResult = 4;//教练
    public static int SchoolResult = 5;//学校

    @Override
    public int inflateContentView() {
        return R.layout.activity_user_change_in_fo;
    }

    @Override
    public void initView() {
        // 接收数据接受接收学校和 教练名字
        String school = getIntent().getExtras().getString(SCHOOL_NAME_KEY);
        // Both lookups need the launching intent to carry extras; a missing or empty name leaves
        // that text view as the layout sets it.
        String scoach = getIntent().getExtras().getString(SCOACH_NAME_KEY);
        if (StringUtils.isNoEmptyString(school)) {
            userDrivingShcool.setText(school);
        }
        if (StringUtils.isNoEmptyString(scoach)) {
            userDrivingScoach.setText(scoach);
        }

        tvTitle.setText("申请修改信息");
        ivRight.setText("提交");
    }

    @Override
    public void doBusiness() {


    }

    /**
     * One handler for four views, dispatched by view id.
     */
    @OnClick({R.id.iv_left_operate, R.id.iv_right, R.id.school_after_layout, R.id.scoach_after_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate://返回
                finish();

                break;
            case R.id.iv_right://提交


                //提交到网络

                String afterscoachname = userAfterScoach.getText().toString().trim();
                String afterschoolname = userAfterSchool.getText().toString().trim();
                // The coach is checked before the school, so with nothing chosen the user is first
                // asked for the coach.
                if (StringUtils.isEmptyString(teachercode)) {
                    showToast("请先选择修改后的教练");
                } else if (StringUtils.isEmptyString(schooolid)) {
                    showToast("请先选择修改后的驾校");
                } else {
                    // Submission requires a logged-in user; the user id and token come from
                    // ConstantPlay.
                    if (Constant.IsLogin()) {
                        //申请修改信息

                        okHttpService.ProChangeScoach(ConstantPlay.getUserid(), ConstantPlay.getToken(), schooolid, afterschoolname, teachercode, afterscoachname, new ResponseCallbacksing<Wappper>() {
                            // A network failure leaves the screen open so the user can retry.
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());
                                showToast("申请失败");
                            }

                            @Override
                            public void onResponse(Wappper wappper, int i) {
                                // On a server-side refusal the server's own message is shown and
                                // the screen stays open.
                                Notice.InetSuccedNotice(wappper.msg);
                                if (wappper.successful()) {
                                    showToast("申请成功");
                                    finish();
                                } else {
                                    showToast(wappper.msg);
                                }

                            }
                        });
                    } else {
                        showToast("请先登录");
                    }
                }
                break;
            case R.id.school_after_layout:


                // 跳转到学校
                Intent intent = new Intent(this, UserChooseSchoolActivityInFo.class);
                // The request code is not checked on return; only the result code picks the
                // branch.
                startActivityForResult(intent, 102);

                break;
            case R.id.scoach_after_layout:// 需先选中驾校
                // The coach list depends on the school, so the school id is passed to the picker
                // and a coach cannot be picked first.
                if (StringUtils.isNoEmptyString(schooolid)) {// 根据当前的id 跳转到教练
                    Intent intent1 = new Intent(this, UserChooseTeachActivityInFo.class);
                    intent1.putExtra("schoolid", schooolid);
                    startActivityForResult(intent1, 101);
                } else {
                    showToast("请先选择驾校");
                }
                break;
        }
    }

    /**
     * Branches only on resultCode. A cancelled picker returns RESULT_CANCELED (0), which matches
     * neither 4 nor 5, so nothing changes and the null data is never read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.i("result", "启动Fragmeny");

        Log.i("receiver", "启动Fragmeny.." + requestCode + "\t" + resultCode);

        // 判断码和信息
        if (resultCode == TeachResult) {

            // The coach picker must put teachname and teachercode into its result extras.
            String name = data.getExtras().getString("teachname");

            // 接收teachercodeid
            teachercode = data.getExtras().getString("teachercode");// 教练ID
            Log.i("result", "启动Fragmeny返回的teachname" + name + "  teachercodeid是 ：" + teachercode);
            // 设置教练
            userAfterScoach.setText(name);

        } else if (resultCode == SchoolResult) {
            // The school picker returns its result under InformationActivity.SchoolResult, so this
            // branch runs only when that constant also equals 5.
            String schoolName = data.getExtras().getString("schoolname");
            schooolid = data.getExtras().getString("schoolcode");//学校ID
            userAfterSchool.setText(schoolName);
            // The old coach belongs to the old school, so the pick is cleared and must be made
            // again.
            teachercode = "";
            userAfterScoach.setText("");
            Log.i("result", "启动Fragmeny返回的学校是" + schoolName + "  学校id是 ：" + schooolid);

        }
    }
}
