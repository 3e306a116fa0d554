/*
 * Lets the user confirm a school, coach and invite code, then submits a sign-up order and opens
 * either OrderZeroActivity or the WXPayEntryActivity payment screen. initView fills the labels
 * from the launching intent's extras and from static values in Constant and ConstantPlay. Tapping
 * the coach row starts UserChooseTeachActivityInFoNew for a result, and the returned coach name
 * arrives in onActivityResult. The next button reads Constant.selectname, selectid,
 * mapDrivingSchools and BAOMINTG_TYPE, plus the user id, token and invite code from SPUtils, and
 * posts them through UpChooseTeachData. onDestroy empties Constant.selectname, so the next screen
 * of this kind starts with no coach chosen.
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
import com.jg.bean.mine.BaoMingOrderNumNew;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;

import okhttp3.Call;

/**
 * Screen state is split between the fields below and shared statics in Constant, which other
 * screens read and write too.
 */
public class ApplyDrivingSchoolActivity extends BaseActivity {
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
     * schoolid, taocanid and taocanfell come from the launching intent and are forwarded unchanged
     * to the coach picker; taocanfell is read from the "schoolfell" key and later sent as
     * signupamount.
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
     * Result code that onActivityResult accepts; it is compared with resultCode, not requestCode.
     */
    public static int TeachResult = 3;
    /**
     * Coach name returned by the picker; it stays null until a result with code 3 arrives, and it
     * is passed as the super_coach extra.
     */
    private String name;

    @Override
    public int inflateContentView() {
        return R.layout.activity_apply_driving_school;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("选择教练");
        tvTitle.setTextColor(Color.WHITE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("下一步");
        ivRight.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        okHttpService = OKHttpService.getInstance();
        // The invite code label is only overwritten when ConstantPlay holds a code; otherwise the
        // layout's text remains.
        String tuijian = ConstantPlay.getInvite_code();
        if (tuijian != null) {
            selectTeachTuijian.setText(tuijian);
        }
        // Constant.ChooseSchoolName fills the school label first, but the schoolname extra
        // replaces it below when both schoolname and teacherName are present.
        if (Constant.ChooseSchoolName != null) {
            selectTeachSchool.setText(Constant.ChooseSchoolName);
        }
        // getExtras() is dereferenced directly, so the launching intent must carry extras; missing
        // keys just give null strings.
        schoolid = getIntent().getExtras().getString("schoolid");
        taocanid = getIntent().getExtras().getString("taocanid");
        taocanfell = getIntent().getExtras().getString("schoolfell");
        teacherName = getIntent().getExtras().getString("teacherName");
        schoolname = getIntent().getExtras().getString("schoolname");
        // Both extras must be non-null; with only one of them, both labels keep their earlier
        // text.
        if (schoolname != null && teacherName != null) {
            selectTeachSchool.setText(schoolname);
            selectTeachText.setText(teacherName);
        }
    }

    @Override
    public void doBusiness() {
    }

    /**
     * select_teach_tuijian is bound but has no case in the switch, so a click on it does nothing
     * here.
     */
    @OnClick({R.id.select_teach_tuijian, R.id.iv_left_operate, R.id.select_teach_rl, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.select_teach_rl:
                // Request code 100 is not checked when the result returns; only the result code
                // matters.
                Intent intent = new Intent(ApplyDrivingSchoolActivity.this, UserChooseTeachActivityInFoNew.class);
                intent.putExtra("schoolid", schoolid);
                intent.putExtra("schoolfell", taocanfell);
                intent.putExtra("taocanid", taocanid);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_right:
                // isEmpty treats null and "" alike, and onDestroy sets "", so submitting is
                // blocked until something sets Constant.selectname again.
                if (TextUtils.isEmpty(Constant.selectname)) {
                    showToast("请先选择教练");
                    return;
                } else {
                    // Missing preferences fall back to "0.0" for the user id and token and "0000"
                    // for the invite code, and these fallbacks are sent to the server as they are.
                    String uid = SPUtils.get(this, Constant.userid, "0.0").toString();
                    String token = SPUtils.get(this, Constant.tokenId, "0.0").toString();
                    String Invite_code = SPUtils.get(this, Constant.Invite_code, "0000").toString();

                    // The school id and name sent come from Constant.mapDrivingSchools, not from
                    // the schoolid extra handed to the coach picker.
                    MapDrivingSchool mapDrivingSchool = Constant.mapDrivingSchools;
                    PrintLog(mapDrivingSchool.toString());
                    Log.i("sing", "xskfkh" + Constant.mapDrivingSchools.getId());
                    Log.i(TAG, "uid: " + uid);
                    Log.i(TAG, "schoolid: " + Constant.mapDrivingSchools.getId());

                    Log.i(TAG, "scname: " + mapDrivingSchool.getSc_name());
                    Log.i(TAG, "cid: " + Constant.selectid);
                    Log.i(TAG, "coachname: " + Constant.selectname);
                    Log.i(TAG, "invitecode: " + Invite_code);
                    Log.i(TAG, "signupamount: " + taocanfell);
                    Log.i(TAG, "packid: " + taocanid);
                    Log.i(TAG, "signtype: " + Constant.BAOMINTG_TYPE);
                    // Arguments map in order to uid, token, school id, school name, coach id,
                    // coach name, invite code, amount, package id and sign type; for example,
                    // BAOMINTG_TYPE 1 is sent as "1".
                    UpChooseTeachData(uid, token,
                            Constant.mapDrivingSchools.getId(),
                            mapDrivingSchool.getSc_name(),
                            Constant.selectid,
                            Constant.selectname,
                            Invite_code,
                            taocanfell,
                            taocanid,
                            String.valueOf(Constant.BAOMINTG_TYPE));
                }
                break;
        }
    }

    /**
     * Fires the request asynchronously and returns at once; all navigation happens inside the
     * callbacks. A network failure only shows a notice with the exception text.
     */
    public void UpChooseTeachData(String uid, String tocken, String schoolid, String scname,
                                  String cid, String coachname, String invitecode, String signupamount, String packid, String signtype) {
        okHttpService.BaoMingChooseCoachConfirmNew(uid, tocken, schoolid, scname, cid, coachname, invitecode, signupamount, packid, signtype, new ResponseCallbacksing<BaoMingOrderNumNew>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(BaoMingOrderNumNew baoMingOrderNumWappper, int id) {
                String code = baoMingOrderNumWappper.getCode();
                // Code "2" opens LoginActivity but does not return: the success notice still
                // shows, and since "2" is not "0", the error toast below also runs.
                if (TextUtils.equals("2",code)){
                    startActivity(new Intent(ApplyDrivingSchoolActivity.this,LoginActivity.class));
                }
                Notice.InetSuccedNotice(baoMingOrderNumWappper.getMsg());
                // Only code "0" continues the flow; BAOMINTG_TYPE 0 goes to OrderZeroActivity with
                // just a "from" extra, and any other type goes to the payment screen.
                if (TextUtils.equals("0", code)) {
                    Constant.code = 0;
                    if (Constant.BAOMINTG_TYPE == 0) {
                        Intent intent = new Intent(ApplyDrivingSchoolActivity.this, OrderZeroActivity.class);
                        intent.putExtra("from","ApplyDrivingSchoolActivity");
                        startActivity(intent);
                    } else {
                        if (baoMingOrderNumWappper != null) {
                            String ordersn = baoMingOrderNumWappper.getData().getOrdersn();
                            // The order number is also stored in Constant.ordernum so later
                            // screens can read it without the intent.
                            Constant.ordernum = ordersn;
                            String order_type = baoMingOrderNumWappper.getData().getOrder_type();
                            Intent intent = new Intent(ApplyDrivingSchoolActivity.this, WXPayEntryActivity.class);
                            intent.putExtra(WXPayEntryActivity.jointype, "0");
                            intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_xue);
                            intent.putExtra(Constant.SCHOOLID, schoolid);
                            intent.putExtra("coach_id", cid);
                            // Sends the coach name from onActivityResult, which differs from the
                            // coachname argument if the user never returned from the picker with
                            // code 3.
                            intent.putExtra("super_coach", name);
                            intent.putExtra("order_num", ordersn);
                            intent.putExtra("baomin_type", order_type);
                            startActivity(intent);
                            Constant.isWebPay = false;
                        }
                        //非0元购车
                    }
                } else {
                    showToast(baoMingOrderNumWappper.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("result", "启动Fragmeny");
        Log.i("receiver", "启动Fragmeny.." + requestCode + "\t" + resultCode);
        if (resultCode == TeachResult) {
            // Assumes the returning intent has extras containing "teachname" whenever the result
            // code is 3.
            name = data.getExtras().getString("teachname");
            selectTeachText.setText(name);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared coach name before the base class tears down, so the next screen starts
        // from an empty selection.
        Constant.selectname = "";
        Log.i(TAG, "ApplyDrivingSchoolActivity销毁");
        super.onDestroy();
    }
}
