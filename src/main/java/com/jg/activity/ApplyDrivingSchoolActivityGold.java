/*
 * Runs the same coach-confirmation and order flow as ApplyDrivingSchoolActivity, but takes the
 * school and coach from Constant.schoolCoach. doBusiness copies that coach's id and name into
 * Constant.selectid and Constant.selectname, and the next button submits the school id and name
 * from the same object. No empty-coach check is made before submitting, and both success branches
 * pass the school, coach and order details to the next screen. onDestroy empties
 * Constant.selectname as the other screen does.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SchoolCoach;
import com.jg.bean.mine.BaoMingOrderNumNew;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;

import okhttp3.Call;

/**
 * Shares the layout, the view ids and the picker target of ApplyDrivingSchoolActivity; what
 * differs is where the submitted school and coach come from.
 */
public class ApplyDrivingSchoolActivityGold extends BaseActivity {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.select_teach_tuijian)
    TextView selectTeachTuijian;
    @BindView(R.id.select_teach_school)
    TextView selectTeachSchool;
    @BindView(R.id.select_teach_text)
    TextView selectTeachText;
    @BindView(R.id.select_teach_rl)
    RelativeLayout select_teach_rl;

    /**
     * schoolid, taocanid and taocanfell come from the launching intent; taocanfell is read under
     * "schoolfell" and later sent as signupamount.
     */
    private String schoolid;
    private String schoolname;
    private String teacherName;
    private OKHttpService okHttpService;
    private String taocanid;
    private String taocanfell;
    private String selectid = "0000";
    private String selectname = "推荐明星教练";
    /**
     * Accepted result code in onActivityResult; it is compared with resultCode, not requestCode.
     */
    public static int TeachResult = 3;
    /**
     * Coach name returned by the picker; it only updates the label and is never submitted.
     */
    private String c_name;
    /**
     * Set in doBusiness from Constant.schoolCoach, which must be non-null then; the next button
     * dereferences it too, so doBusiness must run before any submit.
     */
    private SchoolCoach schoolCoach;
    private String cocah_id;

    @Override
    public int inflateContentView() {
        return R.layout.activity_apply_driving_school;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("选择教练");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("下一步");
        ivRight.setTextColor(Color.WHITE);
        okHttpService = OKHttpService.getInstance();
        // The invite code label is replaced only when ConstantPlay has a code.
        String tuijian = ConstantPlay.getInvite_code();
        if (tuijian != null) {
            selectTeachTuijian.setText(tuijian);
        }
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        teacherName = getIntent().getExtras().getString("teacherName");
        schoolid = getIntent().getExtras().getString("schoolid");
        taocanid = getIntent().getExtras().getString("taocanid");
        taocanfell = getIntent().getExtras().getString("schoolfell");
        schoolname = getIntent().getExtras().getString("schoolname");

        // Both extras must be present to overwrite the labels; one alone leaves the layout's text.
        if (schoolname != null && teacherName != null) {
            selectTeachSchool.setText(schoolname);
            selectTeachText.setText(teacherName);
        }
    }

    @Override
    public void doBusiness() {
        schoolCoach = Constant.schoolCoach;
        Log.i(TAG, "驾校id" + ": " + schoolCoach.getSc_id());
        Log.i(TAG, "驾校名称" + ": " + schoolCoach.getSc_name());
        Log.i(TAG, "教练id" + ": " + schoolCoach.getId());
        Log.i(TAG, "教练名称" + ": " + schoolCoach.getC_name());
        // Seeds the shared coach selection from schoolCoach, so a submit without visiting the
        // picker still sends this coach's id and name.
        Constant.selectid = schoolCoach.getId();
        Constant.selectname = schoolCoach.getC_name();
    }

    /**
     * select_teach_tuijian has no matching case, so a click on it does nothing.
     */
    @OnClick({R.id.select_teach_tuijian, R.id.iv_left_operate, R.id.select_teach_rl, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.select_teach_rl:
                Intent intent = new Intent(ApplyDrivingSchoolActivityGold.this, UserChooseTeachActivityInFoNew.class);
                intent.putExtra("schoolid", schoolid);
                intent.putExtra("schoolfell", taocanfell);
                intent.putExtra("taocanid", taocanid);
                // Request code 100 is not checked on return.
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_right:

                // Missing preferences fall back to "0.0" for the user id and token and "0000" for
                // the invite code, and these are sent as they are.
                String uid = SPUtils.get(this, Constant.userid, "0.0").toString();
                String token = SPUtils.get(this, Constant.tokenId, "0.0").toString();
                String Invite_code = SPUtils.get(this, Constant.Invite_code, "0000").toString();

                MapDrivingSchool mapDrivingSchools = Constant.mapDrivingSchools;

                // School id and name come from schoolCoach; the coach id and name come from
                // Constant, which doBusiness or the picker may have set. For example, picking
                // another coach changes only the label unless Constant.selectname was also
                // updated.
                UpChooseTeachData(uid, token,
                        schoolCoach.getSc_id(),
                        schoolCoach.getSc_name(),
                        Constant.selectid,
                        Constant.selectname,
                        Invite_code,
                        taocanfell,
                        taocanid,
                        String.valueOf(Constant.BAOMINTG_TYPE));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("result", "启动Fragmeny");
        Log.i("receiver", "启动Fragmeny.." + requestCode + "\t" + resultCode);
        // Only the result code is checked, and the returning intent must then have extras
        // containing "teachname".
        if (resultCode == TeachResult) {
            c_name = data.getExtras().getString("teachname");
            selectTeachText.setText(c_name);
        }
    }

    public void UpChooseTeachData(String uid, String tocken, String schoolid, String scname,
                                  String cid, String coachname, String invitecode, String signupamount, String packid, String signtype) {
        // Asynchronous; the method returns at once, and errors only show a notice with the
        // exception text.
        okHttpService.BaoMingChooseCoachConfirmNew(uid, tocken, schoolid, scname, cid, coachname, invitecode, signupamount, packid, signtype, new ResponseCallbacksing<BaoMingOrderNumNew>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(BaoMingOrderNumNew baoMingOrderNumWappper, int id) {
                String code = baoMingOrderNumWappper.getCode();
                // Code "2" opens LoginActivity without returning, so the success notice and the
                // error toast below still follow.
                if (TextUtils.equals("2",code)){
                    startActivity(new Intent(ApplyDrivingSchoolActivityGold.this,LoginActivity.class));
                }
                Notice.InetSuccedNotice(baoMingOrderNumWappper.getMsg());
                // Only code "0" continues; BAOMINTG_TYPE 0 leads to OrderZeroActivity and any
                // other type to the payment screen.
                if (TextUtils.equals("0", code)) {
                    Constant.code = 0;
                    if (Constant.BAOMINTG_TYPE == 0) {
                        Intent intent1 = new Intent(ApplyDrivingSchoolActivityGold.this, OrderZeroActivity.class);
                        // Unlike the other screen, the zero-amount branch also passes school id,
                        // coach id, coach name, order number and order type.
                        intent1.putExtra(Constant.SCHOOLID, schoolid);
                        intent1.putExtra("coach_id", cid);
                        intent1.putExtra("super_coach", coachname);
                        intent1.putExtra("order_num", baoMingOrderNumWappper.getData().getOrdersn());
                        intent1.putExtra("baomin_type", baoMingOrderNumWappper.getData().getOrder_type());
                        intent1.putExtra("from","ApplyDrivingSchoolActivity");
                        startActivity(intent1);
                    } else {
                        //非0元购车
                        if (baoMingOrderNumWappper != null) {
                            String ordersn = baoMingOrderNumWappper.getData().getOrdersn();
                            // Stored globally as well, so later screens can read the order number
                            // without this intent.
                            Constant.ordernum = ordersn;
                            String order_type = baoMingOrderNumWappper.getData().getOrder_type();
                            Intent intent = new Intent(ApplyDrivingSchoolActivityGold.this, WXPayEntryActivity.class);
                            intent.putExtra(WXPayEntryActivity.jointype, "0");
                            intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_xue);
                            intent.putExtra(Constant.SCHOOLID, schoolid);
                            intent.putExtra("coach_id", cid);
                            // The submitted coach name is passed on, not the label text from
                            // onActivityResult.
                            intent.putExtra("super_coach", coachname);
                            intent.putExtra("order_num", ordersn);
                            intent.putExtra("baomin_type", order_type);
                            startActivity(intent);
                            Constant.isWebPay = false;
                        }
                    }
                } else {
                    showToast(baoMingOrderNumWappper.getMsg());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared coach name so a later screen does not inherit this selection.
        Constant.selectname = "";
        super.onDestroy();
    }
}
