/*
 * Shows a logged-in coach's summary (coach name, driver name, student count and four subject
 * values), fetched from the server each time the screen resumes, and opens two student screens.
 * initView sets the title and sends a visitor who is not logged in to LoginActivity. onResume then
 * calls getData, whose callback either redirects to login or fills the text views and keeps the
 * update-info list. That list is held in mijiinfos, mirrored into Constant.mijiinfos, and handed
 * to StudentManagerActivity by onViewClicked.
 */
package com.jg.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.jg.beam.ScoachStudent;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class ScoachCertificationActivity extends BaseActivity {

    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.title_layout_there)
    LinearLayout titleLayoutThere;
    @BindView(R.id.scoach_head_img)
    ImageView scoachHeadImg;
    @BindView(R.id.ss_scoachname)
    TextView ssScoachname;
    @BindView(R.id.ss_drivername)
    TextView ssDrivername;
    @BindView(R.id.ss_driver_students_num)
    TextView ssDriverStudentsNum;
    @BindView(R.id.scoach_info_layout)
    LinearLayout scoachInfoLayout;
    @BindView(R.id.subject_one)
    TextView subjectOne;
    @BindView(R.id.subject_two)
    TextView subjectTwo;
    @BindView(R.id.subject_there)
    TextView subjectThere;
    @BindView(R.id.subject_four)
    TextView subjectFour;
    @BindView(R.id.student_manager_layout)
    LinearLayout studentManagerLayout;
    @BindView(R.id.update_subject_info_layout)
    LinearLayout updateSubjectInfoLayout;
    /**
     * Body of the last successful response; stays null until getData first succeeds.
     */
    private ScoachStudent scoachStudent;
    /**
     * Update-info list from the last successful response; a click on the student row before any
     * success passes null on.
     */
    private List<ScoachStudent.UpdateinfoBean> mijiinfos;

    @Override
    public int inflateContentView() {
        return R.layout.activity_scoach_certification;
    }

    @Override
    public void initView() {
        tvTitle.setText("学员管理");
       // Without a login the screen hands over to LoginActivity and closes itself.
       if (!Constant.IsLogin()){
           Intent intent=new Intent(this,LoginActivity.class);
           startActivity(intent);
           finish();
       }

    }

    @Override
    public void doBusiness() {

    }

    private void getData() {
        // Sends the stored token and user id; the result arrives later in one of the two callbacks
        // below, not before getData returns.
        okHttpService.ProScoachStudent(ConstantPlay.getToken(), ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<ScoachStudent>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<ScoachStudent> wapper, int id) {
                // The server message is shown for every response, before the code is checked.
                Notice.InetSuccedNotice(wapper.msg);

                // Code 2 is tested before successful(); it opens LoginActivity and closes this
                // screen without touching the views. A response that is neither leaves the views
                // with their previous text.
                if (wapper.code==2){
                    startActivity(new Intent(ScoachCertificationActivity.this, LoginActivity.class));
                    finish();
                }else if (wapper.successful()){
                    scoachStudent = wapper.data;
                    // Each text view takes the matching field of the response body.
                    ssScoachname.setText(scoachStudent.getCoachname());
                    ssDrivername.setText(scoachStudent.getDrivername());
                    ssDriverStudentsNum.setText(scoachStudent.getSum());
                    subjectOne.setText(scoachStudent.getSubject1());
                    subjectTwo.setText(scoachStudent.getSubject2());
                    subjectThere.setText(scoachStudent.getSubject3());
                    subjectFour.setText(scoachStudent.getSubject4());
                    mijiinfos = scoachStudent.getUpdateinfo();
                    // Mirrors the list into a static field on Constant, so it is reachable outside
                    // this activity.
                    Constant.mijiinfos = mijiinfos;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //网络请求数据
        getData();
    }

    @OnClick({R.id.iv_left_operate1, R.id.student_manager_layout, R.id.update_subject_info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.student_manager_layout://跳转学员管理界面
                Intent intent = new Intent(this, StudentManagerActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the list object to implement Serializable; the list travels under
                // the key studentinfo.
                bundle.putSerializable("studentinfo", (Serializable) mijiinfos);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.update_subject_info_layout:
                Intent intent_jinduUp = new Intent(this, UpdateStudentInfoActivityTwo.class);
                // No list is passed here; the target screen gets only the value 2 under its
                // type_key.
                intent_jinduUp.putExtra(UpdateStudentInfoActivityTwo.type_key,2);

                startActivity(intent_jinduUp);
                break;
        }
    }
}
