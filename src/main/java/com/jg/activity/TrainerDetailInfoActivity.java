/*
 * Shows one trainer's profile, passed in through the launching Intent, and lets the user open a
 * sign-up dialog for that trainer's school. findViews binds the views and reads the user's stored
 * mobile, real name, ID card and city. init then reads the Intent extras, starts an asynchronous
 * load of the city's school list and fills in text, score, price and star rows. The loaded
 * schoolList is shared state: the load callback replaces it, and the sign-up click searches it for
 * the trainer's school. findViews must run before init, because init writes to the views it binds.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.bean.DriveingSchoolBean;
import com.jg.bean.SchoolListBean;
import com.jg.bean.TrainerListBean;
import com.jg.bean.Wrapper;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.service.FloatViewService;
import com.jg.utils.SPUtils;
import com.jg.views.CircleImageView;
import com.jg.views.SignUpDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TrainerDetailInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private CircleImageView ivHead;
    private TextView tvTitle;
    private Button btnLearnCar;
    private Button btnTuition;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvScore;
    private TextView tvSex;
    private TextView tvAge;
    private TextView tvCarTime;
    private TextView tvCarTypeOne;
    private TextView tvCarTypeTwo;
    private TextView tvCarNo;
    private TextView tvPrice;
    private TextView tvNum;
    private TextView tvPriceAdd;
    /**
     * Read once in findViews from SPUtils, with "" as the fallback; the sign-up click uses
     * realName, idcard and city to decide whether the profile is filled in.
     */
    private String phoneNo, realName, idcard, city;
    private TrainerListBean bean;
    private DriveingSchoolBean schoolBean;
    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private ImageView ivFour;
    private ImageView ivFive;
    private ImageView ivSix;
    private ImageView ivSeven;
    private ImageView ivEight;
    private ImageView ivNine;
    private ImageView ivTen;
    /**
     * Sum of the trainer's base price and price add-on, shown in tvPriceAdd; stays 0 when either
     * part is null.
     */
    private int price = 0;
    private ProgressDialog dialog;
    /**
     * Parsed from the "position" string extra and passed unchanged to SignUpDialog as the
     * trainer's index.
     */
    private int trainerPosition = 0;
    private String cityName = "";
    /**
     * Starts empty and is replaced only by a successful load in getSchoolList, so a sign-up click
     * before that sees an empty list.
     */
    private List<DriveingSchoolBean> schoolList = new ArrayList<DriveingSchoolBean>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_trainer_deatilinfo;
    }

    @Override
    public void findViews() {
        ivHead = (CircleImageView) findViewById(R.id.iv_head);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_left_operate);
        btnLearnCar = (Button) findViewById(R.id.btn_learn_car);
        btnTuition = (Button) findViewById(R.id.btn_tuition);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvScore = (TextView) findViewById(R.id.tv_score);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvCarTime = (TextView) findViewById(R.id.tv_driver_time);
        tvCarTypeOne = (TextView) findViewById(R.id.tv_car_type_one);
        tvCarTypeTwo = (TextView) findViewById(R.id.tv_car_type_two);
        tvCarNo = (TextView) findViewById(R.id.tv_car_no);
        tvPrice = (TextView) findViewById(R.id.tv_tuition_vip);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvPriceAdd = (TextView) findViewById(R.id.tv_price_add);
        ivOne = (ImageView) findViewById(R.id.iv_one);
        ivTwo = (ImageView) findViewById(R.id.iv_two);
        ivThree = (ImageView) findViewById(R.id.iv_three);
        ivFour = (ImageView) findViewById(R.id.iv_four);
        ivFive = (ImageView) findViewById(R.id.iv_five);
        ivSix = (ImageView) findViewById(R.id.iv_six);
        ivSeven = (ImageView) findViewById(R.id.iv_seven);
        ivEight = (ImageView) findViewById(R.id.iv_heigh);
        ivNine = (ImageView) findViewById(R.id.iv_nine);
        ivTen = (ImageView) findViewById(R.id.iv_ten);
        // These values are read here, not in init, so they are set before init or any click can
        // use them.
        phoneNo = SPUtils.get(TrainerDetailInfoActivity.this, "mobile", "").toString();
        realName = SPUtils.get(TrainerDetailInfoActivity.this, "realName", "").toString();
        idcard = SPUtils.get(TrainerDetailInfoActivity.this, "idCard", "").toString();
        city = SPUtils.get(TrainerDetailInfoActivity.this, "city", "").toString();
    }

    @Override
    public void init() {
        // Created before getSchoolList runs, which shows this dialog straight away.
        dialog = new ProgressDialog(TrainerDetailInfoActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        tvTitle.setText("教练详情");
        bean = (TrainerListBean) getIntent().getSerializableExtra("bean");
        schoolBean = (DriveingSchoolBean) getIntent().getSerializableExtra("schoolBean");
        // Integer.valueOf parses the string extra, so the caller must send "position" as a decimal
        // string, not as an int extra.
        trainerPosition = Integer.valueOf(getIntent().getStringExtra("position"));
        cityName = getIntent().getStringExtra("cityName");
        // The load only starts here; the rest of init fills the screen from the Intent bean
        // without waiting for the result.
        getSchoolList();
        tvName.setText(bean.cName);
        tvInfo.setText(bean.cSay);
        Float levlScore = Float.valueOf(bean.cLevelScore);
        Float serviceScore = Float.valueOf(bean.cServiceScore);
        // The displayed score is the mean of the level and service scores, e.g. level "8" and
        // service "6" give 14f / 2 = "7.0".
        float avgScore = levlScore + serviceScore;
        tvScore.setText(String.valueOf(avgScore / 2));
        tvSex.setText(bean.cGender);
        tvAge.setText(bean.cAge);
        tvCarTime.setText(bean.cTeachAge);
        tvCarTypeOne.setText(bean.cTeachCarType);
        tvCarTypeTwo.setText(bean.cTrainCarType);
        tvCarNo.setText(bean.cTrainCarNumber);
        // Both parts are needed to build the sum, e.g. "3000" and "200" give 3200. If either is
        // null, tvPrice gets a zero placeholder and tvPriceAdd shows "0".
        if (!(bean.cPrice == null || bean.cPriceAdd == null)) {
            price = Integer.valueOf(bean.cPrice) + Integer.valueOf(bean.cPriceAdd);
        } else {
            tvPrice.setText("0.0+￥0.0");
        }
        tvPriceAdd.setText(String.valueOf(price));
        tvNum.setText(bean.cOrderNum);
        // The photo is loaded only for a non-null, non-empty URL; otherwise ivHead keeps its
        // layout image.
        if (bean.cPhoto != null && !bean.cPhoto.equals("")) {
            ImageLoader.getInstance().displayImage(bean.cPhoto, ivHead);
        }

        // Level score 0-10 is drawn in half-star steps, mirrored on both star rows
        if (!bean.cLevelScore.equals("0")) {
            // Only the exact strings "1" to "10" are matched. Any other value, such as "7.5",
            // leaves every star at its layout default. An odd n gives (n-1)/2 full stars plus one
            // half star; for example "7" fills stars one to three, half-fills four, and does the
            // same on ivSix to ivNine.
            if (bean.cLevelScore.equals("1")) {
                ivOne.setImageResource(R.mipmap.star_half);
                ivSix.setImageResource(R.mipmap.star_half);
            } else if (bean.cLevelScore.equals("2")) {
                ivOne.setImageResource(R.mipmap.star);
                ivSix.setImageResource(R.mipmap.star);
            } else if (bean.cLevelScore.equals("3")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star_half);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star_half);
            } else if (bean.cLevelScore.equals("4")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
            } else if (bean.cLevelScore.equals("5")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star_half);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star_half);
            } else if (bean.cLevelScore.equals("6")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star);
            } else if (bean.cLevelScore.equals("7")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star);
                ivFour.setImageResource(R.mipmap.star_half);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star);
                ivNine.setImageResource(R.mipmap.star_half);
            } else if (bean.cLevelScore.equals("8")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star);
                ivFour.setImageResource(R.mipmap.star);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star);
                ivNine.setImageResource(R.mipmap.star);
            } else if (bean.cLevelScore.equals("9")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star);
                ivFour.setImageResource(R.mipmap.star);
                ivFive.setImageResource(R.mipmap.star_half);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star);
                // ivEight, set above, is bound to R.id.iv_heigh in findViews, not to an id
                // matching its field name.
                ivNine.setImageResource(R.mipmap.star);
                ivTen.setImageResource(R.mipmap.star_half);
            } else if (bean.cLevelScore.equals("10")) {
                ivOne.setImageResource(R.mipmap.star);
                ivTwo.setImageResource(R.mipmap.star);
                ivThree.setImageResource(R.mipmap.star);
                ivFour.setImageResource(R.mipmap.star);
                ivFive.setImageResource(R.mipmap.star);
                ivSix.setImageResource(R.mipmap.star);
                ivSeven.setImageResource(R.mipmap.star);
                ivEight.setImageResource(R.mipmap.star);
                ivNine.setImageResource(R.mipmap.star);
                ivTen.setImageResource(R.mipmap.star);
            }
        }
    }

    @Override
    public void addListeners() {
        // btnTuition is registered too, but onClick has no case for its id, so tapping it does
        // nothing.
        ivBack.setOnClickListener(this);
        btnLearnCar.setOnClickListener(this);
        btnTuition.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate:
                finish();
                // Leaving this screen also stops FloatViewService, so no floating view outlives
                // it.
                stopService(new Intent(this, FloatViewService.class));
                break;
            case R.id.btn_learn_car:
                int position=0;
                // The loop does not break, so it keeps the last school whose scName matches
                // schoolBean.scName. If there is no match, or the list has not loaded, position
                // stays 0.
                for(int i=0;i<schoolList.size();i++) {
                    if(schoolList.get(i).scName.equals(schoolBean.scName)){
                        position=i;
                    }
                }
                // The user is sent to fill in their profile only when all three of name, ID card
                // and city are empty; a single filled field is enough to reach the dialog.
                if (TextUtils.isEmpty(realName) && TextUtils.isEmpty(idcard) && TextUtils.isEmpty(city)) {
                    startActivity(new Intent(TrainerDetailInfoActivity.this, MyInformationActivity.class));
                    // This screen closes after the redirect, so the user must open the trainer
                    // again after filling in the profile.
                    finish();
                } else {

                    // This local dialog shadows the ProgressDialog field for the rest of this
                    // case.
                    SignUpDialog dialog = new SignUpDialog(TrainerDetailInfoActivity.this, schoolList, position, "", trainerPosition);
                    dialog.show();
                }
                break;
            case R.id.tv_tuition_vip:
                showToast("缴纳200元平台报名费可享有平台学车权益及必有车后续服务!");
                break;

        }
    }

    private void getSchoolList() {
        dialog.setMessage("正加载中...");
        // The progress dialog cannot be cancelled, so it blocks the screen until one of the two
        // callbacks dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The school search is scoped to cityName from the Intent, not to the city stored in
        // SPUtils.
        mEngine.getDiveringSchoolList("", cityName, "1", "500", new ResponseCallback<Wrapper<SchoolListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                showToast("加载失败，请检查网络");
            }

            @Override
            public void onResponse(Wrapper<SchoolListBean> response, int id) {
                dialog.dismiss();
                // A failed response only dismisses the dialog, with no message, and schoolList
                // keeps its earlier contents.
                if (response.succeed()) {
                    schoolList = response.data.list;
                }
            }
        });
    }

}
