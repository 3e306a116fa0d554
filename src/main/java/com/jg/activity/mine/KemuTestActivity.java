/*
 * Lists notices of category "3" for the signed-in user, reloading them on every onResume, and lets
 * the user act on each entry according to the role flag is_coach returned with the list. Taps on
 * an entry or its detail button can first report the notice as viewed through isMessageChaKan and
 * then open OrderZeroActivity or StudentManagerActivity, whatever the report's outcome. The accept
 * and reject buttons store the tapped item and a boolean, then open a SimpleDialog; its confirm
 * callback sends the decision through isCoachConfirm, which reloads the list on success. The
 * credentials are read once in doBusiness and reused by every request.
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
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.StudentManagerActivity;
import com.jg.adapter.mine.KeMuTestAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.Wrapper;
import com.jg.bean.mine.BaoMinNoticeDetailBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.share.UIUtil;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.views.SimpleDialog;

import java.util.List;

import okhttp3.Call;

/**
 * Acts both as the adapter's child-click listener and as the dialog's button listener, so list
 * taps and dialog choices share the item and flag fields.
 */
public class KemuTestActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener, SimpleDialog.DialogOnClick {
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
    /**
     * Cached once in doBusiness and reused by onResume, the item actions and the confirm request.
     */
    private String uid;
    private String tokenid;
    private KeMuTestAdapter keMuTestAdapter;
    private SimpleDialog simpleDialog;
    /**
     * Both are overwritten by each successful load; is_coach "0" selects the OrderZeroActivity
     * paths in onItemChildClick, and any other value selects the StudentManagerActivity paths.
     */
    private List<BaoMinNoticeDetailBean.DataBean.ListBean> list;
    private String is_coach;
    /**
     * Set by the reject (false) or accept (true) button just before the dialog opens, and read in
     * confirm() to send "0" or "1".
     */
    private boolean flag;
    /**
     * The last tapped entry; confirm() uses its news id, so the decision applies to the row whose
     * button opened the dialog.
     */
    private BaoMinNoticeDetailBean.DataBean.ListBean item;
    @BindView(R.id.byc_no_data)
    LinearLayout byc_no_data;

    @Override
    public int inflateContentView() {
        return R.layout.activity_system_information;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("报名通知");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
    }

    private void initRecycleView(List<BaoMinNoticeDetailBean.DataBean.ListBean> list, String is_coach) {
        //设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Built on the first non-empty load only; later loads go through setNewData instead.
        keMuTestAdapter = new KeMuTestAdapter(R.layout.item_kemutest, list, is_coach);
        sysInfoRlv.setLayoutManager(linearLayoutManager);
        sysInfoRlv.setAdapter(keMuTestAdapter);
        keMuTestAdapter.setOnRecyclerViewItemChildClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Credentials from SharedPreferences with "" defaults, kept for the activity's lifetime.
        uid = (String) SPUtils.get(this, "userid", "");
        tokenid = (String) SPUtils.get(this, "tokenId", "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        // Category "3"; the response type matches the one isCoachConfirm uses for its reload.
        okHttpService.getSingleMessage(uid, tokenid, "3", new ResponseCallbacksing<BaoMinNoticeDetailBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(BaoMinNoticeDetailBean response, int i) {
                if (response != null) {
                    String code = response.getCode();
                    if (TextUtils.equals("0", code)) {
                        BaoMinNoticeDetailBean.DataBean data = response.getData();
                        if (data != null) {
                            list = data.getList();
                            // Unlike the list itself, is_coach is updated even when the returned
                            // list is empty.
                            is_coach = data.getIsUserCoach();
                            if (list != null && list.size() > 0) {
                                byc_no_data.setVisibility(View.GONE);
                                if (keMuTestAdapter == null) {
                                    initRecycleView(list, is_coach);
                                } else {
                                    keMuTestAdapter.setNewData(list);
                                }
                            } else {
                                // An empty or null list shows the placeholder but leaves any
                                // existing adapter items in place.
                                byc_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            byc_no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                }
                UIUtil.dismissProgressDialog(dialog);
            }
        });
    }


    @OnClick({R.id.iv_left_operate, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            // The right title view is bound to this handler but does nothing when clicked.
            case R.id.iv_right:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //这里获取的是item中的数据,根据jump_type点击跳转不同类型的界面
        item = keMuTestAdapter.getItem(position);
        String is_see=null;
        switch (view.getId()) {
            case R.id.rl_item:
            case R.id.rl_tv_detail:
                // When is_coach is "0": is_see "1" opens OrderZeroActivity at once with no report;
                // otherwise only jump_type "2" reports the notice as viewed and then opens
                // OrderZeroActivity whether or not the report succeeds. Other jump types do
                // nothing.
                if (TextUtils.equals("0",is_coach)) {
                    is_see = item.getIs_see();
                    if (TextUtils.equals("1", is_see)) {
                        Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                        startActivity(intent);
                    } else {
                        String jump_type = item.getJump_type();
                        if (TextUtils.equals("2", jump_type)){
                            okHttpService.isMessageChaKan(uid, tokenid, item.getNews_id(), new ResponseCallback<Wrapper>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onResponse(Wrapper response, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    // For any other is_coach, only status "4" continues. Example: status "4" with
                    // jump_type "4" reports the notice as viewed, then opens
                    // StudentManagerActivity; jump_type "1" only shows a toast.
                    String status = item.getStatus();
                    if (TextUtils.equals("4", status)) {
                        String jump_type = item.getJump_type();
                        if (TextUtils.equals("1",jump_type)){
                            showToast("jump_type为1");
                        }else  if (TextUtils.equals("4",jump_type)){
                            okHttpService.isMessageChaKan(uid, tokenid, item.getNews_id(), new ResponseCallback<Wrapper>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    Intent intent = new Intent(KemuTestActivity.this, StudentManagerActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onResponse(Wrapper response, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    Intent intent = new Intent(KemuTestActivity.this, StudentManagerActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            // Same routing as the row click, except that for non-"0" roles the status check is
            // skipped and a successful report in the "0" path shows a toast before navigating.
            case R.id.tv_detail:
                if (TextUtils.equals("0",is_coach)) {
                    is_see = item.getIs_see();
                    if (TextUtils.equals("1", is_see)) {
                        Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                        startActivity(intent);
                    } else {
                        String jump_type = item.getJump_type();
                        if (TextUtils.equals("2", jump_type)){
                            okHttpService.isMessageChaKan(uid, tokenid, item.getNews_id(), new ResponseCallback<Wrapper>() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onResponse(Wrapper response, int i) {
                                    UIUtil.dismissProgressDialog(dialog);
                                    showToast("订单界面");
                                    Intent intent = new Intent(KemuTestActivity.this, OrderZeroActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    String jump_type = item.getJump_type();
                    if (TextUtils.equals("1",jump_type)){
                        showToast("jump_type为1");
                    }else  if (TextUtils.equals("4",jump_type)){
                        okHttpService.isMessageChaKan(uid, tokenid, item.getNews_id(), new ResponseCallback<Wrapper>() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                UIUtil.dismissProgressDialog(dialog);
                                Intent intent = new Intent(KemuTestActivity.this, StudentManagerActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onResponse(Wrapper response, int i) {
                                UIUtil.dismissProgressDialog(dialog);
                                Intent intent = new Intent(KemuTestActivity.this, StudentManagerActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
                break;
            // Reject: the flag is cleared before the dialog opens, so confirm() will send "0".
            case R.id.tv_cancle_baomin:
                flag = false;
                showConfirmDialog("拒绝后该学员将无法报名一证信用学车, 是否拒绝?", "拒绝", "取消");
                break;
            // Accept: the flag is set so confirm() will send "1" and, per the dialog text, add the
            // student to the coach's list.
            case R.id.tv_confirm_baomin_bt:
                flag = true;
                showConfirmDialog("确认后学员将添加至您的学员列表, 在个人中心-学员管理中进行管理. 确认吗?", "确认", "取消");
                break;

        }
    }


    /**
     * Sends the accept or reject decision for one notice; on success it reloads category "3" with
     * the same credentials so the changed entry shows its new state. On failure or an unsuccessful
     * response it only shows a toast and the list is left as it was.
     */
    private void isCoachConfirm(String uid, String token, String newsId, String isConfirm) {
        //教练确认报名学员
        okHttpService.coachConfirmBaominNotice(uid, token, newsId, isConfirm, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(e.toString());
                UIUtil.dismissProgressDialog(dialog);
            }

            @Override
            public void onResponse(Wappper response, int i) {
                UIUtil.dismissProgressDialog(dialog);
                // An unsuccessful result stops here, so the list is reloaded only after the server
                // accepts the decision.
                if (!response.successful()) {
                    showToast(response.msg);
                    return;
                }
                //再去访问网络,刷新界面数据
                okHttpService.getSingleMessage(uid, token, "3", new ResponseCallbacksing<BaoMinNoticeDetailBean>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        UIUtil.dismissProgressDialog(dialog);
                        showToast(e.toString());
                    }

                    @Override
                    public void onResponse(BaoMinNoticeDetailBean response, int i) {
                        if (response != null) {
                            String code = response.getCode();
                            if (TextUtils.equals("0", code)) {
                                BaoMinNoticeDetailBean.DataBean data = response.getData();
                                if (data != null) {
                                    // The reload replaces list and is_coach and pushes the list to
                                    // the adapter even when it is empty; the placeholder's
                                    // visibility is not changed here.
                                    list = data.getList();
                                    is_coach = data.getIsUserCoach();

                                    if (keMuTestAdapter == null) {
                                        initRecycleView(list, is_coach);
                                    } else {
                                        keMuTestAdapter.setNewData(list);
                                    }
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                        UIUtil.dismissProgressDialog(dialog);
                    }
                });
            }
        });
    }

    /**
     * A new SimpleDialog is built for each prompt, with this activity passed as its DialogOnClick,
     * so its buttons reach cancel() and confirm().
     */
    private void showConfirmDialog(String content, String sure, String cancle) {
        simpleDialog = new SimpleDialog(KemuTestActivity.this, R.style.Dialog, null);
        simpleDialog.createGongShangPay("温馨提示", content, sure, cancle, KemuTestActivity.this);
    }

    @Override
    public void cancel() {
        // The isShowing check guards the dismiss; nothing else happens on cancel, and the flag and
        // item stay as they were set.
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    @Override
    public void confirm() {
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        // Both branches show a new progress dialog and differ only in the decision value. Example:
        // tapping tv_confirm_baomin_bt sets flag true, so this sends "1" with the stored item's
        // news id.
        if (flag) {
            //确定,进行教练确认逻辑
            dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            UIUtil.showProgressDialog(dialog);
            isCoachConfirm(uid, tokenid, item.getNews_id(), "1");
        } else {
            dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
            UIUtil.showProgressDialog(dialog);
            isCoachConfirm(uid, tokenid, item.getNews_id(), "0");
        }
    }
}
