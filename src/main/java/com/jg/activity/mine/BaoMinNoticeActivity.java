/*
 * Shows one category of notices (request argument "0") for the signed-in user and turns a tap on a
 * notice into a "viewed" report followed by navigation. The list is fetched on every onResume; the
 * first non-empty result builds the adapter and later results replace its data. The role flag
 * isUserCoach arrives with the list and is read later by isMessageSee to pick the target screen.
 * Item clicks reach the notice-detail path only through onItemChildClick, which forwards the
 * item's news id, jump type and student id.
 */
package com.jg.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.activity.ApplyStudentInfoActivity;
import com.jg.activity.MyScoachActivity;
import com.jg.adapter.mine.BaominNoticeAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.bean.Wrapper;
import com.jg.bean.mine.SubjectBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.share.UIUtil;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 科目考试通知
 */
public class BaoMinNoticeActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    /**
     * Replaced with a new dialog before each request; the callbacks dismiss whatever dialog this
     * field holds when they run.
     */
    private ProgressDialog dialog;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.sys_info_rlv)
    RecyclerView sysInfoRlv;
    @BindView(R.id.byc_no_data)
    LinearLayout byc_no_data;
    private BaominNoticeAdapter baominAdapter;
    /**
     * Role flag taken from the last non-empty list response; "0" sends taps to the
     * MyScoachActivity branch, and any other value, null included, to the ApplyStudentInfoActivity
     * branch.
     */
    private String isUserCoach;

    @Override
    public int inflateContentView() {
        return R.layout.activity_system_information;
    }

    @Override
    public void initView() {
        // Colours the title bar and sets the title text and back icon; list content is loaded
        // separately in onResume.
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("科目考试通知");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
    }


    /**
     * Called only from the first non-empty response, so the adapter is created once; the role flag
     * is handed to the adapter along with the items.
     */
    private void initRecycleView(List<SubjectBean.DataBean.ListBean> list, String isCoach) {
        //设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        baominAdapter = new BaominNoticeAdapter(R.layout.item_baomin_notice, list, isCoach);
        sysInfoRlv.setLayoutManager(linearLayoutManager);
        sysInfoRlv.setAdapter(baominAdapter);
        baominAdapter.setOnRecyclerViewItemChildClickListener(this);
    }

    /**
     * Left empty because loading happens in onResume, so the list refreshes every time the screen
     * comes back to the front.
     */
    @Override
    public void doBusiness() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter, so the bean is read from its current data before
        // deciding on the clicked view.
        SubjectBean.DataBean.ListBean bean = baominAdapter.getItem(position);
        String jump_type = bean.getJump_type();
        String news_id = bean.getNews_id();
        String student_id = bean.getStudent_id();
        // Four child views, two of them the "cocah" variants, all lead to the same
        // viewed-then-navigate call.
        switch (view.getId()) {
            case R.id.rl_item:
            case R.id.tv_detail:
            case R.id.rl_item_cocah:
            case R.id.tv_detail_cocah:
               isMessageSee(news_id, jump_type,student_id);
                break;
        }
    }

    @OnClick(R.id.iv_left_operate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh dialog is created on each resume, so returning to the screen shows the spinner
        // again while the list reloads.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        // Credentials come from SharedPreferences with "" as the default; empty values are sent as
        // they are, with no check first.
        String uid = (String) SPUtils.get(this, "userid", "");
        String tokenid = (String) SPUtils.get(this, "tokenId", "");
        // The "0" argument selects which notice category the server returns.
        okHttpService.getSingleMessage(uid, tokenid, "0", new ResponseCallbacksing<SubjectBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(SubjectBean response, int i) {
                // A null response skips every branch and only dismisses the dialog; a code other
                // than "0" shows the server message and keeps the current list.
                if (response != null) {
                    String code = response.getCode();
                    if (TextUtils.equals("0", code)) {
                        SubjectBean.DataBean data = response.getData();
                        if (data != null) {
                            List<SubjectBean.DataBean.ListBean> list = data.getList();
                            // A null or empty list shows the no-data placeholder, but the adapter
                            // keeps whatever items it already had beneath it.
                            if (list != null && list.size() > 0) {
                                // The role flag is updated only here, so an empty response leaves
                                // the previous value in place.
                                isUserCoach = data.getIsUserCoach();
                                byc_no_data.setVisibility(View.GONE);
                                if (baominAdapter == null) {
                                    initRecycleView(list, isUserCoach);
                                } else {
                                    baominAdapter.setNewData(list);
                                }
                            } else {
                                byc_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            byc_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }
                // Runs after every non-error response, whichever branch was taken, so the spinner
                // never stays up after a reply.
                UIUtil.dismissProgressDialog(dialog);
            }
        });
    }

    /**
     * Reports the notice as viewed, then navigates the same way in onError and onResponse, so a
     * tap still leads somewhere when the report fails. Example: isUserCoach "0" with jump_type "3"
     * opens MyScoachActivity; isUserCoach "1" with jump_type "5" opens ApplyStudentInfoActivity;
     * any other combination only closes the spinner.
     */
    private void isMessageSee(String news_id, String jump_type, String student_id) {
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        String uid = (String) SPUtils.get(this, "userid", "");
        String tokenid = (String) SPUtils.get(this, "tokenId", "");
        okHttpService.isMessageChaKan(uid, tokenid, news_id, new ResponseCallback<Wrapper>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                if (TextUtils.equals("0", isUserCoach)) {
                    if (TextUtils.equals("3", jump_type)) {
                        Intent intent = new Intent(BaoMinNoticeActivity.this, MyScoachActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (TextUtils.equals("5", jump_type)) {
                        Intent intent = new Intent(BaoMinNoticeActivity.this, ApplyStudentInfoActivity.class);
                        // Passes this activity's name as "type" along with the item's student_id
                        // to the opened screen.
                        intent.putExtra("type","BaoMinNoticeActivity");
                        intent.putExtra("student_id",student_id);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onResponse(Wrapper response, int i) {
                // Same routing as onError, so the response body itself is never inspected.
                UIUtil.dismissProgressDialog(dialog);
                if (TextUtils.equals("0", isUserCoach)) {
                    if (TextUtils.equals("3", jump_type)) {
                        Intent intent = new Intent(BaoMinNoticeActivity.this, MyScoachActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (TextUtils.equals("5", jump_type)) {
                        Intent intent = new Intent(BaoMinNoticeActivity.this, ApplyStudentInfoActivity.class);
                        intent.putExtra("type","BaoMinNoticeActivity");
                        intent.putExtra("student_id",student_id);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
