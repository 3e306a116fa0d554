/*
 * Shows the intro page for a subject one or subject four mock exam, then starts TestCarActivity
 * for that subject. initView reads the exam type from the launching intent into a static field and
 * fills in the title, question count, time limit and any stored best score for that subject. The
 * start button opens a SimpleDialog notice with this activity passed as its
 * DialogBackOnClickPratice listener. confirmPratice launches the test with the practice-test flag
 * and the matching project type.
 */
package com.jg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.car.TestCarActivity;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.views.SimpleDialog;

public class PraticeActivity extends BaseActivity implements SimpleDialog.DialogBackOnClickPratice {

    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.pratice_question_num)
    TextView praticeQuestionNum;
    @BindView(R.id.pratice_question_time)
    TextView praticeQuestionTime;
    @BindView(R.id.pratice_notice)
    TextView pratice_notice;
    @BindView(R.id.start_kemu_test_btn)
    TextView start_kemu_test_btn;
    private boolean isfirst = true;
    /**
     * Replaced with a new dialog on every tap of the start button.
     */
    private SimpleDialog simpleDialog;
    //模拟考试类型
    public static int PraticeTestType;
    public static final int PARTICETESTONE = 0;//科目一模拟考试
    public static final int PARTIVETESTFOUT = 1;//科目四模拟考试
    /**
     * The extra name that initView reads the exam type from; a launcher has to put the type under
     * this same key.
     */
    public static String PraticeTestType_key;


    @Override
    public int inflateContentView() {
        return R.layout.activity_pratice;
    }

    @Override
    public void initView() {
        // A missing extra defaults to PARTIVETESTFOUT, subject four; any other value falls to subject
        // one. The value goes into a static field, so the last instance to run initView decides
        // what the click handlers and confirmPratice see.
        PraticeTestType = getIntent().getIntExtra(PraticeTestType_key, PARTIVETESTFOUT);
        if (PraticeTestType == PARTIVETESTFOUT) {
            tvTitle.setText("科目四模拟考试");
            praticeQuestionNum.setText("50");
            praticeQuestionTime.setText("30");
            // Each subject keeps its own stored best score; when it is empty, pratice_notice keeps
            // the text it had from the layout.
            String scorefour = SPUtils.get(this, "scorefour", "").toString();
            if (StringUtils.isNoEmptyString(scorefour)) {
                pratice_notice.setText("你今天的最好的成绩是" + scorefour + "分");
            }
        }else {
            tvTitle.setText("科目一模拟考试");
            praticeQuestionNum.setText("100");
            praticeQuestionTime.setText("45");
            String scoreone = SPUtils.get(this, "scoreone", "").toString();
            if(StringUtils.isNoEmptyString(scoreone)){
                pratice_notice.setText("你今天的最好的成绩是" + scoreone + "分");
            }
        }
    }

    @Override
    public void doBusiness() {

    }

    /**
     * The tv_right case has no action, so tapping that view does nothing.
     */
    @OnClick({R.id.iv_left_operate, R.id.start_kemu_test_btn, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_kemu_test_btn:
                // Both branches build the same kind of dialog; only the subject named in the
                // notice text differs.
                if (PraticeTestType == PARTIVETESTFOUT) {
                    simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                    simpleDialog.CreateSimpleNoticeDialog("温馨提示", "按照驾管部门通知，科目四考试系统全面更新。模拟考试不能修改答案，每做一题，系统自动计算错题数，及格标准为90分",PraticeActivity.this);
                }else {
                    simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                    simpleDialog.CreateSimpleNoticeDialog("温馨提示", "按照驾管部门通知，科目一考试系统全面更新。模拟考试不能修改答案，每做一题，系统自动计算错题数，及格标准为90分",PraticeActivity.this);
                }
                break;
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

    @Override
    public void confirmPratice() {
        // Neither branch finishes, so leaving the test returns to this intro page; a new intent is
        // built for each confirmation.
        if (PraticeTestType == PARTIVETESTFOUT) {
            Intent kemu = new Intent(this, TestCarActivity.class);
            kemu.putExtra("randomTest", TestCarActivity.practiceTest);
            kemu.putExtra("projectType", TestCarActivity.projiect_four);
            startActivity(kemu);
        }else {
            Intent kemu = new Intent(this, TestCarActivity.class);
            kemu.putExtra("randomTest", TestCarActivity.practiceTest);
            kemu.putExtra("projectType", TestCarActivity.projiect_one);
            startActivity(kemu);
        }
    }

}
