/*
 * Shows one coach's details and up to two lesson packages, and starts enrollment in the package
 * the user picks. initView reads a SchoolCoach from the launching intent's "bean" extra.
 * doBusiness then copies its fields into the bound views and shows package rows by list size, so
 * it relies on initView having run first. Tapping a package's commit button checks login, stores
 * the coach id and name in static Constant fields, and asks the server for the current user's
 * profile. Only a profile with both an ID card and a real name goes on to NormalTaoCanActivity
 * with that package; any other profile is sent to InformationActivity, and onActivityResult only
 * logs results whose code equals resultcode.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SchoolCoach;
import com.jg.beam.TaoCan;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.jg.views.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/*教练明细 */
public class TrainerDetailInfomyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    /**
     * Declared as a TextView despite its name; nothing in this class reads it.
     */
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.activity_trainer_detailinfo_iv)
    ImageView activityTrainerDetailinfoIv;
    @BindView(R.id.activity_trainer_detailinfo_head)
    CircleImageView activityTrainerDetailinfoHead;
    @BindView(R.id.activity_trainer_detailinfo_school_tv)
    TextView activityTrainerDetailinfoSchoolTv;
    @BindView(R.id.c_name)
    TextView cName;
    @BindView(R.id.c_order_num)
    TextView cOrderNum;
    @BindView(R.id.c_service_score)
    TextView cServiceScore;
    @BindView(R.id.c_gender)
    RelativeLayout cGender;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.c_age)
    RelativeLayout cAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.c_teach_age)
    RelativeLayout cTeachAge;
    @BindView(R.id.tv_driver_time)
    TextView tvDriverTime;
    @BindView(R.id.c_level_score)
    TextView cLevelScore;
    @BindView(R.id.sc_address)
    TextView scAddress;
    @BindView(R.id.address_icon)
    ImageView addressIcon;
    @BindView(R.id.c_teach_car_type)
    TextView cTeachCarType;
    @BindView(R.id.c_train_car_type)
    TextView cTrainCarType;
    @BindView(R.id.c_train_car_number)
    TextView cTrainCarNumber;
    /**
     * Tuition and market price of package 0; the market price is drawn struck through.
     */
    @BindView(R.id.che_price_normal_one)
    TextView chePriceNormalOne;
    @BindView(R.id.che_price_market_one)
    TextView chePriceMarketOne;
    /**
     * Same pair for package 1, filled only when at least two packages exist.
     */
    @BindView(R.id.che_price_normal_two)
    TextView chePriceNormalTwo;
    @BindView(R.id.che_price_market_two)
    TextView chePriceMarketTwo;
    @BindView(R.id.pingfen_relative)
    RelativeLayout pingfenRelative;
    @BindView(R.id.chetaocan_ico)
    ImageView chetaocanIco;
    @BindView(R.id.taocan_type_text_normal)
    TextView taocanTypeTextNormal;
    @BindView(R.id.normal_commit)
    TextView normalCommit;
    /**
     * Row for package 0, made visible by doBusiness when the package list has at least one entry.
     */
    @BindView(R.id.normal_taocan_relative)
    RelativeLayout normalTaocanRelative;
    @BindView(R.id.chetaocan_ico1)
    ImageView chetaocanIco1;
    @BindView(R.id.taocan_type_text_super)
    TextView taocanTypeTextSuper;
    @BindView(R.id.super_commit)
    TextView superCommit;
    /**
     * Row for package 1, made visible only when the list has two or more entries.
     */
    @BindView(R.id.superr_taocan_relative)
    RelativeLayout superrTaocanRelative;
    @BindView(R.id.activity_trainer_detailinfo_service_score_tv)
    TextView activityTrainerDetailinfoServiceScoreTv;
    @BindView(R.id.activity_trainer_detailinfo_teaching_level_tv)
    TextView activityTrainerDetailinfoTeachingLevelTv;
    @BindView(R.id.activity_trainer_detailinfo_pice_tv)
    TextView activityTrainerDetailinfoPiceTv;
    @BindView(R.id.activity_trainer_detailinfo_rell)
    RelativeLayout activityTrainerDetailinfoRell;
    @BindView(R.id.activity_trainer_detailinfo_rell1)
    RelativeLayout activityTrainerDetailinfoRell1;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    /**
     * Filled once in initView with the string resource, indented by four leading spaces.
     */
    @BindView(R.id.teach_tequan_text)
    TextView teach_tequan_textp;
    @BindView(R.id.baozhang_i)
    TextView baozhangI;
    /**
     * Hidden by doBusiness unless the coach's getIsant() is exactly "1".
     */
    @BindView(R.id.huabei_layout)
    LinearLayout huabeiLayout;

    /**
     * Set once in initView and read by doBusiness and both commit callbacks; if it is null,
     * doBusiness leaves every view as laid out.
     */
    private SchoolCoach schoolCoach;
    /**
     * Mutable static; onActivityResult compares incoming result codes against it, 1000 unless
     * changed elsewhere.
     */
    public static int resultcode = 1000;

    @Override
    public int inflateContentView() {
        // Layout that must contain every id named in the @BindView fields.
        return R.layout.activity_trainer_deatilinfo;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("教练详情");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        // getExtras() returns null for an intent without extras, so the caller must put a
        // Serializable SchoolCoach under "bean"; any other type fails the cast.
        schoolCoach =
            (SchoolCoach) this.getIntent().getExtras().getSerializable("bean");
        teach_tequan_textp.setText("    "+getResources().getText(R.string.xueche_tequan_text));
    }

    @Override
    public void doBusiness() {


        // A null coach skips all filling, and huabeiLayout keeps its layout visibility.
        if (schoolCoach != null) {
            cName.setText(schoolCoach.getC_name());
            cOrderNum.setText(schoolCoach.getC_order_num());
            cServiceScore.setText(schoolCoach.getC_service_score());
            tvSex.setText(schoolCoach.getC_gender());
            tvAge.setText(schoolCoach.getC_age());
            tvDriverTime.setText(schoolCoach.getC_teach_age());
            cLevelScore.setText(schoolCoach.getC_level_score());
            scAddress.setText(schoolCoach.getSc_address());
            cTeachCarType.setText(schoolCoach.getC_teach_car_type());
            cTrainCarType.setText(schoolCoach.getC_train_car_type());
            activityTrainerDetailinfoSchoolTv.setText(schoolCoach.getSc_name());
            ImageLoader.getInstance()
                .displayImage(schoolCoach.getC_photo(),
                    activityTrainerDetailinfoHead);
            // The list must be non-null here, because size() is called on it directly.
            List<TaoCan> packge = schoolCoach.getPackge();
            // For an int size, "> 0" and the inner ">= 1" are the same test, so package 0 is shown
            // whenever one exists; for example, size 1 shows only the normal row, size 2 shows
            // both rows, and size 3 ignores the third entry.
            if (packge.size() > 0) {

                if (packge.size() >= 1) {//普通套餐
                    normalTaocanRelative.setVisibility(View.VISIBLE);
                    // Example: a tuition price of 3000 is shown as "¥3000"; the market price gets
                    // its own prefix text before the "¥".
                    chePriceNormalOne.setText("¥"+schoolCoach.getPackge()
                            .get(0)
                            .getTuitionprice());
                    chePriceMarketOne.setText("市场价¥"+schoolCoach.getPackge()
                            .get(0)
                            .getMarketprice());
                    // setFlags keeps the paint's existing flags and adds the
                    // strike-through to them.
                    chePriceMarketOne.getPaint()
                            .setFlags(chePriceMarketOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    // The package's course name labels the row.
                    taocanTypeTextNormal.setText(schoolCoach.getPackge()
                            .get(0)
                            .getCourse_name());
                }

                // Besides filling package 1, this block sets the package 0 row and texts again
                // with the same values, and ORing the strike flag a second time leaves the paint
                // unchanged.
                if (packge.size() > 1) {//超级套餐
                    normalTaocanRelative.setVisibility(View.VISIBLE);
                    superrTaocanRelative.setVisibility(View.VISIBLE);
                    chePriceNormalTwo.setText("¥"+schoolCoach.getPackge()
                        .get(1)
                        .getTuitionprice());
                    chePriceMarketTwo.setText("市场价¥"+schoolCoach.getPackge()
                        .get(1)
                        .getMarketprice());
                    chePriceMarketTwo.getPaint()
                            .setFlags(chePriceMarketTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    taocanTypeTextSuper.setText(schoolCoach.getPackge()
                            .get(1)
                            .getCourse_name());
                    chePriceNormalOne.setText("¥"+schoolCoach.getPackge()
                            .get(0)
                            .getTuitionprice());
                    chePriceMarketOne.setText("市场价¥"+schoolCoach.getPackge()
                            .get(0)
                            .getMarketprice());
                    chePriceMarketOne.getPaint()
                            .setFlags(chePriceMarketOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }
            }
            // getIsant() must be non-null; any value other than the exact string "1", including an
            // empty one, hides huabeiLayout.
            if (!schoolCoach.getIsant()
                    .equals("1")) {
                huabeiLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({
            R.id.iv_left_operate, R.id.normal_commit, R.id.super_commit, R.id.huabei_layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                // Closes this screen and returns to whatever launched it.
                finish();
                break;

            /*普通套餐提交*/
            case R.id.normal_commit:

                // Without a login, no request is made: the user gets a toast and LoginActivity
                // instead.
                if (Constant.IsLogin()) {
                    // These statics are written before the request, so they stay set even when the
                    // request fails or the profile is incomplete.
                    Constant.selectid = schoolCoach.getId();
                    Constant.selectname = schoolCoach.getC_name();

                    // The request is asynchronous; schoolCoach is read again inside the callback
                    // when the response arrives.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Network failures are reported with only the exception's string form.
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int i) {
                            // When the server reports no success, its msg is shown as a short
                            // toast and nothing is launched.
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                // Both fields must count as non-empty for StringUtils; if either
                                // is missing, the user is told and sent to InformationActivity
                                // with jointype "1".
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    Intent intent = new Intent(TrainerDetailInfomyActivity.this,
                                            NormalTaoCanActivity.class);
                                    intent.putExtra("teacherName", schoolCoach.getC_name());
                                    intent.putExtra("schoolname", schoolCoach.getSc_name());

                                    Bundle b = new Bundle();
                                    // Only this branch writes Constant.can2, and it writes the
                                    // same package 0 object that goes into the bundle.
                                    Constant.can2 = schoolCoach.getPackge().get(0);
                                    // get(0) requires a non-empty package list; the package
                                    // travels under the key Constant.PACKGE.
                                    b.putSerializable(Constant.PACKGE, schoolCoach.getPackge().get(0));
                                    intent.putExtras(b);
                                    startActivity(intent);
                                } else {
                                    showToast(R.string.byc_baoming_userinfo_notice);
                                    Intent userinfo1 = new Intent(TrainerDetailInfomyActivity.this, InformationActivity.class);
                                    userinfo1.putExtra("jointype", "1");
                                    startActivity(userinfo1);
                                }
                            } else {
                                ToolToast.showShort(userinfoWappper.msg);
                            }

                        }
                    });

                } else {
                    showToast("请先登录");
                    startActivity(new Intent(TrainerDetailInfomyActivity.this,LoginActivity.class));
                }

                break;

            /*超级套餐提交*/
            case R.id.super_commit:
                // Same login, profile check and routing as the normal case, but for package 1.
                if (Constant.IsLogin()) {
                    Constant.selectid = schoolCoach.getId();
                    Constant.selectname = schoolCoach.getC_name();
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int i) {
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    Intent intent = new Intent(TrainerDetailInfomyActivity.this,
                                            NormalTaoCanActivity.class);
                                    intent.putExtra("teacherName", schoolCoach.getC_name());
                                    intent.putExtra("schoolname", schoolCoach.getSc_name());
                                    Bundle b = new Bundle();
                                    // get(1) requires at least two packages in the list.
                                    b.putSerializable(Constant.PACKGE, schoolCoach.getPackge().get(1));
                                    b.putSerializable(Constant.MapDrivingSchool, schoolCoach);
                                    intent.putExtras(b);
                                    startActivity(intent);

                                } else {
                                    showToast(R.string.byc_baoming_userinfo_notice);
                                    Intent upInformationActivity = new Intent(TrainerDetailInfomyActivity.this, InformationActivity.class);
                                    upInformationActivity.putExtra("jointype", "1");
                                    startActivity(upInformationActivity);
                                }
                            } else {
                                ToolToast.showShort(userinfoWappper.msg);
                            }

                        }
                    });

                } else {
                    showToast("请先登录");
                    startActivity(new Intent(TrainerDetailInfomyActivity.this,LoginActivity.class));
                }

                break;
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // The base class handles the result first; everything after it only writes to the log.
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("receiver", "启动");
        Log.i("receiver", "onActivityResult.." + requestCode + "\t" + resultCode);
        // Any result code other than resultcode is logged above and otherwise ignored.
        if (resultCode == resultcode) {

            Log.i("receiver", "收到回调");
            // For a matching code, data and its extras must be non-null; the logged value is the
            // string under "key", or null if that key is absent.
            Log.i("receiver", "收到回调值是" + data.getExtras()
                    .getString("key"));
            Log.i("receiver", "resultCode" + resultCode);
            Log.i("receiver", "requestCode" + requestCode);
        }
    }
}
