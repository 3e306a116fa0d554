/*
 * Shows the logged-in learner's exam notice from their coach and lets them report whether they
 * passed. initView fetches the coach info, chooses which layouts are visible and stores messageId.
 * A tap on the pass or fail button stores result and opens a SimpleDialog whose confirm callback
 * posts messageId and result to the server. On success the answer buttons in orginExameState are
 * hidden and changeExameState shows the outcome. The activity itself is the dialog's callback, so
 * confirm and cancel act on whichever dialog was created last.
 */
package com.jg.activity;

import android.content.Intent;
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
import com.jg.beam.ScoachInfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.views.SimpleDialog;

import okhttp3.Call;

public class MyScoachTestNoticeActivity extends BaseActivity implements SimpleDialog.DialogOnClick {
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.examsubject)
    TextView examsubject;//考试科目
    @BindView(R.id.examstate)
    TextView examstate;
    @BindView(R.id.examtime)
    TextView examtime;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.examaddress)
    TextView examaddress;
    @BindView(R.id.exam_fail)
    TextView examFail;
    @BindView(R.id.exam_sure)
    TextView examSure;
    private ScoachInfo scoachInfo;
    @BindView(R.id.orgin_exame_state)
    LinearLayout orginExameState;
    @BindView(R.id.change_exam_sure)
    TextView changeExamSure;
    @BindView(R.id.change_exam_fail)
    TextView changeExamFail;
    @BindView(R.id.change_exame_state)
    LinearLayout changeExameState;
    @BindView(R.id.scoach_has_exam_layout)
    LinearLayout scoachHasExamLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.scoach_no_exam_access_layout)
    LinearLayout scoachNoExamAccessLayout;
    /**
     * Id of the loaded exam notice; set only in the coach-info response and sent back together
     * with the answer in confirm.
     */
    private String messageId;
    private SimpleDialog simpleDialog;
    /**
     * Pending answer, "1" for passed and "0" for failed; set by the button tap before the dialog
     * opens and read again when the server answers, where "0" picks the failed texts and any other
     * value the passed ones.
     */
    private String result;
    public static final String WO_SCOACH_KEY = "WO_SCOACH_KEY";
    public static final  int WO_SCOACH=1;
    @OnClick({R.id.exam_fail, R.id.exam_sure, R.id.iv_left_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_fail:
                //考试不通过
                result="0";
                // A new dialog is built on every tap and replaces the field, so cancel and confirm
                // dismiss the latest one; both buttons show the same prompt and differ only in the
                // result stored above.
                simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                simpleDialog.CreateSimpleDialog("确认上传考试通过状态?", "确定", "取消", this);
                break;
            case R.id.exam_sure:
                //考试通过
                result="1";
                simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
                simpleDialog.CreateSimpleDialog("确认上传考试通过状态?", "确定", "取消", this);
                break;
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_my_coach_test;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的考试通知");
            // Without a login no request is made; the else branch opens LoginActivity and closes
            // this screen.
            if (Constant.IsLogin()){
        //查看我的靠谱教练

            okHttpService.ProMyScoach(ConstantPlay.getToken(), ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<ScoachInfo>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());

                }

                @Override
                public void onResponse(final Wappper<ScoachInfo> scoachInfoWappper, int id) {
                    Notice.InetSuccedNotice(scoachInfoWappper.msg);
                    // Code 2 from the server is handled like a lost session: open login and close
                    // this screen without reading data.
                    if (scoachInfoWappper.code == 2) {
                        startActivity(new Intent(MyScoachTestNoticeActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // If the call failed or the learner has no coach, no layout is changed and
                        // the screen keeps its layout defaults.
                        if (scoachInfoWappper.successful()) {
                            scoachInfo = scoachInfoWappper.data;
                            //判断是否有教练 0：无  1：有
                            if ("1".equals(scoachInfo.getIshascoach())) {
                                //是否有考试通知 0：无,1：有
                                if ("1".equals(scoachInfo.getIsexam())) {
                                    scoachHasExamLayout.setVisibility(View.VISIBLE);
                                    examaddress.setText(scoachInfo.getExamaddress());
                                    // Exam details held in Constant.testinfo take priority over
                                    // the response; they are copied only when all checked fields
                                    // are non-empty, so a partly filled testinfo leaves the three
                                    // views untouched instead of falling back to scoachInfo.
                                    if(Constant.testinfo!=null){
                                        if(StringUtils.isNoEmptyString(Constant.testinfo.getExamstate())&&StringUtils.isNoEmptyString(Constant.testinfo.getExamstate())
                                                && StringUtils.isNoEmptyString(Constant.testinfo.getExamsubject())&&StringUtils.isNoEmptyString(Constant.testinfo.getExamtime())){
                                            examstate.setText(Constant.testinfo.getExamstate());
                                            examsubject.setText(Constant.testinfo.getExamsubject());
                                            examtime.setText(Constant.testinfo.getExamtime());
                                        }

                                    }else {
                                        examstate.setText(scoachInfo.getExamstate());
                                        examsubject.setText(scoachInfo.getExamsubject());
                                        examtime.setText(scoachInfo.getExamtime());
                                    }

                                    // Kept for confirm, so a report always refers to the notice
                                    // loaded here.
                                    messageId = scoachInfo.getMeassageid();
                                    //是否有处理过 0：无  1：有
                                    if ("1".equals(scoachInfo.getIschuli())) {
                                        // The stored result is compared with the literal "是"; any
                                        // other value, null included, shows the failed texts.
                                        if ("是".equals(scoachInfo.getResult())) {
                                            //如果已经上传考试结果且通过
                                            changeExameState.setVisibility(View.VISIBLE);
                                            changeExamSure.setText("是");
                                            changeExamFail.setText("驾照在和你招手啦!");
                                        } else {
                                            //如果已经上传考试结果不通过
                                            changeExameState.setVisibility(View.VISIBLE);
                                            changeExamSure.setText("否");
                                            changeExamFail.setText("不要灰心，下次再来！");
                                        }
                                    } else {
                                        // Not reported yet: show the pass and fail buttons so the
                                        // learner can answer.
                                        changeExameState.setVisibility(View.GONE);
                                        orginExameState.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //没有考试通知
                                    scoachHasExamLayout.setVisibility(View.GONE);
                                }
                        }
                        }
                    }

                }
            });
        }else {
                startActivity(new Intent(MyScoachTestNoticeActivity.this, LoginActivity.class));
                finish();
            }


    }


    @Override
    public void doBusiness() {

    }


    @Override
    public void cancel() {
        // Only reached from a dialog built in onViewClicked, which passes this activity as
        // callback, so simpleDialog is set by then.
        simpleDialog.dismiss();
    }

    @Override
    public void confirm() {
        //考试成功或失败，返回修改状态
        okHttpService.ProChangeTestState(ConstantPlay.getToken(), ConstantPlay.getUserid(), messageId, result, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                simpleDialog.dismiss();
                // nothing was saved: the buttons stay for another try
                Notice.InetErrorNotice(e.toString());
                MyScoachTestNoticeActivity.this.showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper wappper, int id) {
                Notice.InetSuccedNotice(wappper.msg);
                simpleDialog.dismiss();
                // On success the answer buttons are hidden and the outcome view shown, mirroring
                // the already-processed branch in initView.
                if (wappper.successful()) {
                    if ("0".equals(result)) {
                        //如果已经上传失败
                        orginExameState.setVisibility(View.GONE);
                        changeExameState.setVisibility(View.VISIBLE);
                        changeExamSure.setText("否");
                        changeExamFail.setText("不要灰心，下次再来！");

                    } else {
                        //如果已经上传成功
                        orginExameState.setVisibility(View.GONE);
                        changeExameState.setVisibility(View.VISIBLE);
                        changeExamSure.setText("是");
                        changeExamFail.setText("驾照在和你招手啦");

                    }

                    MyScoachTestNoticeActivity.this.showToast("提交成功");
                } else {
                    // A non-success reply leaves the buttons visible and only shows the server's
                    // message.
                    MyScoachTestNoticeActivity.this.showToast(wappper.msg);
                }
            }
        });

        // This dismiss runs as confirm returns, and each response callback dismisses the same
        // dialog again.
        simpleDialog.dismiss();

    }
}
