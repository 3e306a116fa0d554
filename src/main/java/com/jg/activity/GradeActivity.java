/*
 * Shows the result of a timed practice exam, with the score and the remaining time arriving as
 * intent extras. The score is compared with a stored best, the time used is derived from the
 * remaining time, and a pass or fail verdict is shown. Subject type 0 uses a 45-minute limit and
 * the "scoreone" preference key, while subject type 1 uses a 30-minute limit and "scorefour". All
 * of this work happens in initView. The click handler then offers going back, reviewing wrong
 * answers for the same subject, or retaking the exam.
 */
package com.jg.activity;

import android.content.Intent;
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
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;

public class GradeActivity extends BaseActivity {


    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.sub_grade_num)
    TextView subGradeNum;
    @BindView(R.id.sub_isgood)
    TextView subIsgood;
    @BindView(R.id.sub_good_name)
    TextView subGoodName;
    @BindView(R.id.sub_good_notice)
    TextView subGoodNotice;
    @BindView(R.id.sub_grade_use_time)
    TextView subGradeUseTime;
    @BindView(R.id.sub_show_error_layout)
    LinearLayout subShowErrorLayout;
    @BindView(R.id.sub_retest_layout)
    LinearLayout subRetestLayout;
    private int subjectType;
    /**
     * Public extra keys that the launching screen uses to pass the score and the remaining-time
     * string.
     */
    public static String UseQuestionNum_key = "UseQuestionNum";
    public static String TEST_TIME = "test_time";
    private int UseQuestionNum;
    private int reScore;
    private String text_test_time;

    @Override
    public int inflateContentView() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView() {
        // The score defaults to 0 when the extra is missing, which then counts as a fail below.
        UseQuestionNum = getIntent().getIntExtra(UseQuestionNum_key, 0);
        subjectType = getIntent().getIntExtra(PraticeActivity.PraticeTestType_key, PraticeActivity.PARTICETESTONE);
        text_test_time = getIntent().getStringExtra(TEST_TIME);
        Log.i("sings","传人的时间是："+text_test_time);
        reScore = UseQuestionNum;
        // The subject-0 branch runs only when a time string was passed. It expects "MM:SS", with
        // two-digit minutes at indexes 0-1 and seconds at 3-4, and a non-numeric part throws
        // NumberFormatException.
        if (StringUtils.isNoEmptyString(text_test_time) && subjectType == 0) {
            subGradeNum.setText("" + reScore);
            String scoreone = SPUtils.get(this, "scoreone", "").toString();

            // The best score is stored as a string. It is replaced only when the new score is
            // strictly higher, or written outright when nothing is stored yet, so a tie keeps the
            // old value.
            if (StringUtils.isNoEmptyString(scoreone)) {
                if (Integer.valueOf(scoreone) < reScore) {
                    SPUtils.put(this, "scoreone", "" + reScore);

                }
            } else {

                SPUtils.put(this, "scoreone", "" + reScore);
            }
            String miaoshu = text_test_time.substring(3, 5);
            String fengzhong = text_test_time.substring(0, 2);

            Log.i("time", "fengzhong"+fengzhong+"   miaoshu  "+miaoshu);

            int  i=Integer.valueOf(fengzhong);
            // Time used is 45:00 minus the remaining time, borrowing one minute when the seconds are not zero.
            // Example: remaining "40:15" gives minutes 45-40-1 = 4 and seconds 60-15 = 45, so
            // "04:45".
            int timemiao = (60 - Integer.valueOf(miaoshu)) % 60;
            int timefen = 45 - Integer.valueOf(fengzhong) - (timemiao > 0 ? 1 : 0);

            String timefenstr = "";
            String timemiaostr = "";
            // Minutes and seconds below 10 get a leading zero so the result keeps the "MM:SS"
            // shape.
            if (timefen < 10) {
                timefenstr = "0" + timefen;
            } else {
                timefenstr = "" + timefen;
            }
            if (timemiao < 10) {
                timemiaostr = "0" + timemiao;
            } else {
                timemiaostr = "" + timemiao;
            }



            String real_time = timefenstr + ":" + timemiaostr;

            // A "44:60" result is shown as the full "45:00".
            if ("44:60".equals(real_time)) {
                subGradeUseTime.setText("45:00");
            } else {
                subGradeUseTime.setText(real_time);
            }
        }


        // Same steps as subject 0 against a 30-minute limit. This branch reads the time string
        // unconditionally, so the extra must be present and at least five characters long.
        if (1 == subjectType) {
            subGradeNum.setText(String.valueOf(reScore));

            String scorefour = SPUtils.get(this, "scorefour", "").toString();

            if (StringUtils.isNoEmptyString(scorefour)) {
                if (Integer.valueOf(scorefour) < reScore) {
                    SPUtils.put(this, "scorefour", "" + reScore);

                }
            } else {

                SPUtils.put(this, "scorefour", "" + reScore);
            }
            String miaoshu = text_test_time.substring(3, 5);
            String fengzhong = text_test_time.substring(0, 2);
            // Example: remaining "12:00" gives seconds (60-0)%60 = 0, so no minute is borrowed,
            // and minutes 30-12 = 18, shown as "18:00".
            int timemiao = (60 - Integer.valueOf(miaoshu)) % 60;
            int timefen = 30 - Integer.valueOf(fengzhong) - (timemiao > 0 ? 1 : 0);
            String timefenstr = "";
            String timemiaostr = "";
            if (timefen < 10) {
                timefenstr = "0" + timefen;
            } else {
                timefenstr = "" + timefen;
            }

            if (timemiao < 10) {
                timemiaostr = "0" + timemiao;
            } else {
                timemiaostr = "" + timemiao;
            }

            String real_time = timefenstr + ":" + timemiaostr;
            Log.i("time", "fengzhong" + fengzhong + "   miaoshu  " + miaoshu);

            // A "29:60" result is shown as "30:00".
            if ("29:60".equals(real_time)) {
                subGradeUseTime.setText("30:00");
            } else {
                subGradeUseTime.setText(real_time);

            }
        }
        // The pass mark of 90 applies to both subject types.
        if (reScore >= 90) {
            subIsgood.setText("合格");
            subGoodName.setText("木仓车神");
            subGoodNotice.setText("拿到驾照指日可待了~");
        } else {
            subIsgood.setText("不合格");
            subGoodName.setText("马路杀手");
            subGoodNotice.setText("多做题，早日脱离杀手行列哦~");
        }
    }

    @Override
    public void doBusiness() {

    }


    @OnClick({R.id.iv_left_operate1, R.id.sub_show_error_layout, R.id.sub_retest_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.sub_show_error_layout:
                // The error-review screen receives the subject under the plain key "subject_type",
                // not PraticeActivity's key.
                Intent intent1=new Intent(this,ErrorExceriseActivity.class);
                intent1.putExtra("subject_type",subjectType);
                startActivity(intent1);
                break;
            case R.id.sub_retest_layout:
                Intent intent=new Intent(this,PraticeActivity.class);
                intent.putExtra(PraticeActivity.PraticeTestType_key,subjectType);
                startActivity(intent);
                // Finishing after starting the retake keeps this result screen out of the back
                // stack.
                finish();
                break;
        }
    }


}
