/*
 * Shows one coach's profile, passed in through the launching Intent, and lets a logged-in user
 * start signing up for one of that coach's first two course packages. initView reads the
 * SchoolCoach from the "bean" extra, and doBusiness must run after it because it fills the views
 * from that object. Each sign-up button checks login, stores the coach in static Constant fields
 * and fetches the user's profile over the network. Only when the profile has both an ID card
 * number and a real name does it open NormalTaoCanActivityGold with the chosen package; otherwise
 * it sends the user to InformationActivity to fill them in. Results coming back from started
 * activities are only logged.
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

//金牌教练
public class TrainerDetailInfoActivityGold extends BaseActivity {
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.chetaocan_ico)
    ImageView chetaocanIco;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.activity_trainer_detailinfo_head)
    CircleImageView activityTrainerDetailinfoHead;
    @BindView(R.id.c_name)
    TextView cName;
    @BindView(R.id.c_order_num)
    TextView cOrderNum;
    @BindView(R.id.activity_trainer_detailinfo_rell)
    RelativeLayout activityTrainerDetailinfoRell;
    @BindView(R.id.activity_trainer_detailinfo_rell1)
    RelativeLayout activityTrainerDetailinfoRell1;
    /**
     * Holds the package-privilege text, which initView fills from a string resource with a leading
     * indent.
     */
    @BindView(R.id.teach_tequan_text)
    TextView teach_tequan_textp;
    @BindView(R.id.c_service_score)
    TextView cServiceScore;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.c_age)
    RelativeLayout cAge;
    @BindView(R.id.tv_driver_time)
    TextView tvDriverTime;
    @BindView(R.id.c_teach_age)
    RelativeLayout cTeachAge;
    @BindView(R.id.c_train_car_type)
    TextView cTrainCarType;
    @BindView(R.id.c_teach_car_type)
    TextView cTeachCarType;
    @BindView(R.id.c_gender)
    RelativeLayout cGender;
    @BindView(R.id.c_train_car_number)
    TextView cTrainCarNumber;
    @BindView(R.id.activity_trainer_detailinfo_school_tv)
    TextView activityTrainerDetailinfoSchoolTv;
    @BindView(R.id.sc_address)
    TextView scAddress;
    @BindView(R.id.activity_trainer_detailinfo_service_score_tv)
    TextView activityTrainerDetailinfoServiceScoreTv;
    @BindView(R.id.activity_trainer_detailinfo_teaching_level_tv)
    TextView activityTrainerDetailinfoTeachingLevelTv;
    @BindView(R.id.activity_trainer_detailinfo_pice_tv)
    TextView activityTrainerDetailinfoPiceTv;
    @BindView(R.id.c_level_score)
    TextView cLevelScore;
    @BindView(R.id.normal_commit)
    TextView normalCommit;
    @BindView(R.id.super_commit)
    TextView superCommit;
    @BindView(R.id.taocan_type_text_normal)
    TextView taocanTypeTextNormal;
    @BindView(R.id.che_price_normal_one)
    TextView chePriceNormalOne;
    @BindView(R.id.address_icon)
    ImageView addressIcon;
    @BindView(R.id.che_price_market_one)
    TextView chePriceMarketOne;
    /**
     * Block for the first package, which doBusiness makes visible once the coach has at least one
     * package.
     */
    @BindView(R.id.normal_taocan_relative)
    RelativeLayout normalTaocanRelative;
    @BindView(R.id.taocan_type_text_super)
    TextView taocanTypeTextSuper;
    @BindView(R.id.che_price_normal_two)
    TextView chePriceNormalTwo;
    @BindView(R.id.che_price_market_two)
    TextView chePriceMarketTwo;
    /**
     * Block for the second package, which doBusiness makes visible only when the coach has two or
     * more packages.
     */
    @BindView(R.id.superr_taocan_relative)
    RelativeLayout superrTaocanRelative;
    @BindView(R.id.activity_trainer_detailinfo_iv)
    ImageView activityTrainerDetailinfoIv;
    @BindView(R.id.chetaocan_ico1)
    ImageView chetaocanIco1;
    @BindView(R.id.baozhang_i)
    TextView baozhangI;
    @BindView(R.id.pingfen_relative)
    RelativeLayout pingfenRelative;
    /**
     * Hidden by doBusiness unless the coach's getIsant() value equals "1".
     */
    @BindView(R.id.huabei_layout)
    LinearLayout huabeiLayout;

    /**
     * The result code onActivityResult waits for. It is public, static and not final, so any code
     * can change the value being compared.
     */
    public static int resultcode = 1000;
    /**
     * Set once in initView from the Intent. doBusiness and both sign-up handlers read it, and
     * those handlers also copy it into Constant.schoolCoach.
     */
    private SchoolCoach schoolCoach;
    @Override
    public int inflateContentView() {
        // Layout resource that holds every view bound above.
        return R.layout.activity_trainer_deatilinfo;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("教练详情");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        // Needs the launching Intent to carry a SchoolCoach under "bean". An extra of any other
        // type makes the cast throw ClassCastException.
        schoolCoach = (SchoolCoach) getIntent().getExtras().getSerializable("bean");
        // These static values hold whatever was stored last, for example by the sign-up handlers
        // below. Here they are only logged.
        Log.i(TAG, "金牌教练id: "+ Constant.selectid );
        Log.i(TAG, "金牌教练name: "+ Constant.selectname );
        // The four leading spaces indent the first line of the resource text.
        teach_tequan_textp.setText("    "+ getResources().getText(R.string.xueche_tequan_text));
    }

    @Override
    public void doBusiness() {
         // With no coach, every field keeps its layout default and no package block is shown.
         if (schoolCoach!=null) {
              cName.setText(schoolCoach.getC_name());
              cOrderNum.setText(schoolCoach.getC_order_num());
              cServiceScore.setText(schoolCoach.getC_service_score());
              tvSex.setText(schoolCoach.getC_gender()); //性别
              tvAge.setText(schoolCoach.getC_age());//年纪
              tvDriverTime.setText(schoolCoach.getC_teach_age());//驾龄
              cTeachCarType.setText(schoolCoach.getC_teach_car_type());//教车 车型
              cTrainCarType.setText(schoolCoach.getC_train_car_type());//培训车型
              activityTrainerDetailinfoSchoolTv.setText(schoolCoach.getSc_name());//驾校名字
              cLevelScore.setText(schoolCoach.getC_level_score());
              scAddress.setText(schoolCoach.getSc_address());
              ImageLoader.getInstance().displayImage(schoolCoach.getC_photo(), activityTrainerDetailinfoHead);
              // Only the first two packages are shown. With one package only the normal block is
              // filled, and with three the third is ignored.
              List<TaoCan> packge = schoolCoach.getPackge();
              Log.i("packge","packg"+packge.size());
             if (packge.size()>0) {
                 if (packge.size() >= 1) {
                     normalTaocanRelative.setVisibility(View.VISIBLE);
                     // Example: a tuition price of 3000 and a market price of 3500 show as "¥3000"
                     // and "市场价¥3500".
                     chePriceNormalOne.setText("¥" + schoolCoach.getPackge().get(0).getTuitionprice());
                     chePriceMarketOne.setText("市场价" + "¥" + schoolCoach.getPackge().get(0).getMarketprice());
                     // ORing the strike-through bit into the current flags keeps the paint's other
                     // flags, such as anti-aliasing, while striking out the market price.
                     chePriceMarketOne.getPaint().setFlags(chePriceMarketOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                     taocanTypeTextNormal.setText(schoolCoach.getPackge().get(0).getCourse_name());
                 }

                 if (packge.size() > 1) {
                       normalTaocanRelative.setVisibility(View.VISIBLE);
                       superrTaocanRelative.setVisibility(View.VISIBLE);

                       // The second package's values fill the super block the same way as the
                       // first, with the market price struck through.
                       chePriceNormalTwo.setText("¥" + schoolCoach.getPackge().get(1).getTuitionprice());
                       chePriceMarketTwo.setText("市场价" + "¥" + schoolCoach.getPackge().get(1).getMarketprice());
                       chePriceMarketTwo.getPaint().setFlags(chePriceMarketTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                       taocanTypeTextSuper.setText(schoolCoach.getPackge().get(1).getCourse_name());

                       // Writes the same first-package texts again, so the normal block looks the
                       // same as in the one-package case.
                       chePriceNormalOne.setText("¥" + schoolCoach.getPackge().get(0).getTuitionprice());
                       chePriceMarketOne.setText("市场价" + "¥" + schoolCoach.getPackge().get(0).getMarketprice());
                       chePriceMarketOne.getPaint().setFlags(chePriceMarketOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                 }
             }

             // Any value other than exactly "1" hides the layout. A value of "1" leaves it as the
             // layout defines it.
             if (!schoolCoach.getIsant().equals("1")){
                 huabeiLayout.setVisibility(View.GONE);
             }

        }
    }

    @OnClick({R.id.iv_left_operate, R.id.normal_commit, R.id.super_commit,R.id.address_icon})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. Ids without a case here do nothing.
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.normal_commit:
                //普通套餐
                if (!Constant.IsLogin()) {
                    // A user who is not logged in is sent to LoginActivity, and nothing is stored
                    // or requested.
                    showToast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The selection goes into the static Constant fields before the profile
                    // request, so it is kept even if that request fails or the user lacks profile
                    // data.
                    Constant.selectid = schoolCoach.getId();
                    Constant.selectname = schoolCoach.getC_name();
                    // Asynchronous request for the current user's profile. The next screen opens
                    // only from onResponse, after the reply arrives.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures only show a notice, and the user stays on this
                            // screen.
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                            // When the server reports failure, its message is shown in a short
                            // toast instead.
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                // Both the ID card number and the real name must be non-empty
                                // before signing up. If either one is missing, the user goes to
                                // InformationActivity.
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    Intent intent = new Intent(TrainerDetailInfoActivityGold.this, NormalTaoCanActivityGold.class);
                                    intent.putExtra("schoolid", schoolCoach.getSc_id());
                                    intent.putExtra("teacherName", schoolCoach.getC_name());
                                    intent.putExtra("schoolname", schoolCoach.getSc_name());
                                    // The whole coach is also shared through a static field,
                                    // alongside the Intent extras, for screens that read
                                    // Constant.schoolCoach.
                                    Constant.schoolCoach=schoolCoach;
                                    Bundle bundle = new Bundle();
                                    // The first package travels in the Bundle under the
                                    // Constant.PACKGE key.
                                    bundle.putSerializable(Constant.PACKGE, (Serializable) schoolCoach.getPackge().get(0));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    showToastLong(R.string.byc_baoming_userinfo_notice);
                                    Intent intent = new Intent(TrainerDetailInfoActivityGold.this, InformationActivity.class);
                                    // The "jointype" value "1" is what InformationActivity
                                    // receives when it is reached from this sign-up flow.
                                    intent.putExtra("jointype", "1");
                                    startActivity(intent);
                                }
                            } else {
                                ToolToast.showShort(userinfoWappper.msg);
                            }
                        }
                    });
                }
                break;
            case R.id.super_commit:
                //超级套餐
                if (!Constant.IsLogin()) {
                    showToast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Constant.selectid = schoolCoach.getId();
                    Constant.selectname = schoolCoach.getC_name();
                    // Same profile check as the normal-package button. Only the package index sent
                    // on differs.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    // Opens the same target activity as the normal button, with
                                    // the same three extras.
                                    Intent intent2 = new Intent(TrainerDetailInfoActivityGold.this, NormalTaoCanActivityGold.class);
                                    intent2.putExtra("schoolid", schoolCoach.getSc_id());
                                    intent2.putExtra("schoolname", schoolCoach.getSc_name());
                                    intent2.putExtra("teacherName", schoolCoach.getC_name());
                                    Bundle bundle = new Bundle();
                                    // Takes the second package, so it needs at least two packages,
                                    // which is the case in which doBusiness shows the super block.
                                    bundle.putSerializable(Constant.PACKGE, (Serializable) schoolCoach.getPackge().get(1));
                                    Constant.schoolCoach=schoolCoach;
                                    intent2.putExtras(bundle);
                                    startActivity(intent2);
                                } else {
                                    showToastLong(R.string.byc_baoming_userinfo_notice);
                                    Intent intent = new Intent(TrainerDetailInfoActivityGold.this, InformationActivity.class);
                                    intent.putExtra("jointype", "1");
                                    startActivity(intent);
                                }
                            } else {
                                // Shows the server's failure message, as the normal-package
                                // handler does.
                                ToolToast.showShort(userinfoWappper.msg);
                            }
                        }
                    });
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first so that the base activity and any fragments still receive
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("receiver","启动");
        Log.i("receiver","onActivityResult.."+requestCode+"\t"+resultCode);
        // Only a result code equal to the static resultcode (1000 unless changed) leads to the
        // detailed logging.
        if(resultCode==resultcode){
            Log.i("receiver","收到回调");
            // Reads the "key" string from the extras of the returned Intent, so this branch
            // expects the returning activity to have set result data.
            Log.i("receiver","收到回调值是"+data.getExtras().getString("key"));
            Log.i("receiver","resultCode"+resultCode);
            Log.i("receiver","requestCode"+requestCode);
        }
    }
}
