/*
 * Shows the user's system notices in a list, lets the user open one, and can mark every notice as
 * read. Each onResume calls getMessage, which fetches the notices and either fills the list or
 * shows the empty layout. Tapping an item reports it as seen through isMessageSee, then opens the
 * points mall or a web page depending on the item's jump_type. The "all read" button asks for
 * confirmation first, then sends back not_is_see from the most recent fetch and loads the list
 * again. The fields dialog, list, not_is_see and the adapter are shared by these request
 * callbacks.
 */
package com.jg.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.activity.IntegralMainActivity;
import com.jg.activity.WebViewActivity;
import com.jg.adapter.mine.SystemInfomationAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.bean.Wrapper;
import com.jg.bean.mine.AllMessageReadBean;
import com.jg.bean.mine.SystemInfoNoticeDetailsBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.views.SimpleDialog;

import java.util.List;

import okhttp3.Call;

/**
 * The activity is the listener for item child clicks, for the all-read button and for both buttons
 * of the confirmation dialog, so those three callback sets arrive here.
 */
public class SystemInformationActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener, View.OnClickListener, SimpleDialog.DialogOnClick {

    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sys_info_rlv)
    RecyclerView sysInfoRlv;
    /**
     * Stays null until the first fetch that returns a non-empty list; getMessage uses that null to
     * choose between building the RecyclerView and refreshing it.
     */
    private SystemInfomationAdapter systemInfomationAdapter;
    private List<SystemInfoNoticeDetailsBean.DataBean.ListBean> list;
    /**
     * A new ProgressDialog is assigned before each request that shows one, and callbacks dismiss
     * whichever instance the field holds at that moment.
     */
    private ProgressDialog dialog;
    @BindView(R.id.all_read)
    TextView all_read;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.byc_no_data)
    LinearLayout byc_no_data;
    private String TAG = "SystemInformation";
    private SimpleDialog simpleDialog;
    /**
     * Taken from the last successful fetch and passed unchanged to sendAllMessageRead; it is null
     * until a fetch has returned data.
     */
    private String not_is_see;


    @Override
    public int inflateContentView() {
        return R.layout.activity_system_information;
    }


    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("系统通知");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        all_read.setVisibility(View.VISIBLE);
        all_read.setOnClickListener(this);
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        // The spinner shown here stays up until the first getMessage callback started by onResume
        // dismisses it.
        UIUtil.showProgressDialog(dialog);
    }


    /**
     * Runs once; later fetches keep this adapter and layout manager and only swap data through
     * setNewData.
     */
    private void initRecycleView(List<SystemInfoNoticeDetailsBean.DataBean.ListBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        systemInfomationAdapter = new SystemInfomationAdapter(R.layout.item_systeminformation, list, this);
        sysInfoRlv.setLayoutManager(linearLayoutManager);
        sysInfoRlv.setAdapter(systemInfomationAdapter);
        systemInfomationAdapter.setOnRecyclerViewItemChildClickListener(this);
    }

    @Override
    public void doBusiness() {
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
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The detail text, the whole row and the refund row all lead to the same handling.
        switch (view.getId()) {
            case R.id.tv_detail://点击查看详情
            case R.id.rl_item:
            case R.id.rl_tuikuan:
                // Reads the bean through the adapter, so position indexes the adapter's current
                // data rather than the list field.
                SystemInfoNoticeDetailsBean.DataBean.ListBean item = systemInfomationAdapter.getItem(position);
                String news_id = item.getNews_id();
                String jump_type = item.getJump_type();
                isMessageSee(news_id, item, jump_type);
                break;
        }
    }

    /**
     * Both callbacks dismiss the spinner and then navigate or reload, so the user moves on whether
     * or not the seen report succeeded.
     */
    private void isMessageSee(String news_id, SystemInfoNoticeDetailsBean.DataBean.ListBean item, String jump_type) {
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        String uid = (String) SPUtils.get(this, "userid", "");
        String tokenid = (String) SPUtils.get(this, "tokenId", "");
        okHttpService.isMessageChaKan(uid, tokenid, news_id, new ResponseCallback<Wrapper>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                // After a failed report, the list reloads only when url is empty and jump_type is
                // "0". Example: url "" with jump_type "3" falls into the else branch, matches
                // neither "6" nor "0", and only logs.
                if (TextUtils.isEmpty(item.getUrl()) && TextUtils.equals("0", jump_type)) {//如果url为null或其他的
                    getMessage();
                } else {

                    if (TextUtils.equals("6", jump_type)) {//跳转到积分商城
                        startActivity(new Intent(SystemInformationActivity.this, IntegralMainActivity.class));
                    } else if (TextUtils.equals("0", jump_type)) {
                        //跳转到Web界面
                        Intent intent = new Intent(SystemInformationActivity.this, WebViewActivity.class);
                        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_SYETEMINFO);
                        Bundle bu = new Bundle();
                        bu.putSerializable(Constant.WEB_SYSTEMINFO_BUN, item);
                        intent.putExtras(bu);
                        startActivity(intent);
                    }
                    Log.i(TAG, "消息状态未改变");
                }
            }

            @Override
            public void onResponse(Wrapper wrapper, int i) {
                UIUtil.dismissProgressDialog(dialog);
                // After a successful report, the list reloads when url is empty and jump_type is
                // anything but "6". Example: url "" with jump_type "3" reloads. Any type "6" item
                // opens the mall even with an empty url.
                if (TextUtils.isEmpty(item.getUrl()) && !TextUtils.equals("6", jump_type)) {//如果url为null或其他的
                    getMessage();
                } else {
                    if (TextUtils.equals("6", jump_type)) {//跳转到积分商城
                        startActivity(new Intent(SystemInformationActivity.this, IntegralMainActivity.class));
                    } else if (TextUtils.equals("0", jump_type)) {
                        //跳转到Web界面
                        Intent intent = new Intent(SystemInformationActivity.this, WebViewActivity.class);
                        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_SYETEMINFO);
                        Bundle bu = new Bundle();
                        bu.putSerializable(Constant.WEB_SYSTEMINFO_BUN, item);
                        intent.putExtras(bu);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, for example after
        // WebViewActivity closes, so seen states shown in the list are refreshed.
        getMessage();
    }


    private void getMessage() {
        Log.i(TAG, "doBusiness: 请求数据了");
        String uid = (String) SPUtils.get(SystemInformationActivity.this, "userid", "");
        String tokenid = (String) SPUtils.get(SystemInformationActivity.this, "tokenId", "");
        Log.i(TAG, "uid: " + uid);
        okHttpService.getSingleMessage(uid, tokenid, "2", new ResponseCallbacksing<SystemInfoNoticeDetailsBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(SystemInfoNoticeDetailsBean dataBean, int i) {
                // Only code "0" changes the list or the empty view. Any other code, or a null
                // body, leaves the screen as it was, and the dismissal below still runs.
                if (dataBean != null) {
                    if (TextUtils.equals(dataBean.getCode(), "0")) {
                        SystemInfoNoticeDetailsBean.DataBean data = dataBean.getData();
                        if (data != null) {
                            list = data.getList();
                            // Kept even when the list is empty, so the all-read request can still
                            // send it.
                            not_is_see = data.getNot_is_see();//用于一键已读的
                            // With an empty or null list, only the empty layout is shown; an
                            // existing adapter keeps its previous rows beneath it.
                            if (list != null && list.size() > 0) {
                                byc_no_data.setVisibility(View.GONE);
                                if (systemInfomationAdapter == null) {
                                    initRecycleView(list);
                                } else {
                                    systemInfomationAdapter.setNewData(list);
                                }
                            } else {
                                //显示空布局的
                                byc_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //显示空布局的
                            byc_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Placed after all the branches so the spinner closes on every successful
                // callback, including a null body or a non-zero code.
                UIUtil.dismissProgressDialog(dialog);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_read://一键已读
                sendAllMessageHaveRead();
                break;
        }
    }

    private void sendAllMessageHaveRead() {
        // A new SimpleDialog is built on every tap, and the field then points at it so cancel and
        // confirm act on the dialog currently shown.
        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
        String content = "确定全部标记为已读";
        simpleDialog.allHaveRead("温馨提示", content, "确定", "取消", this);
    }

    @Override
    public void cancel() {
        // The isShowing check avoids dismissing a dialog that has already closed.
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    @Override
    public void confirm() {
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        // Replaces the dialog field, so the callbacks below dismiss this spinner and not an
        // earlier one.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        String uid = (String) SPUtils.get(this, "userid", "");
        String token = (String) SPUtils.get(this, "tokenId", "");

        // Sends whatever not_is_see the last fetch stored; nothing here checks whether a fetch has
        // completed.
        okHttpService.sendAllMessageRead(uid, token, not_is_see, new ResponseCallback<AllMessageReadBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(AllMessageReadBean allMessageReadBean, int i) {
                UIUtil.dismissProgressDialog(dialog);
                if (allMessageReadBean != null) {
                    // On code "0", the list is fetched again so the new read states appear.
                    // Otherwise the server's message is shown as a toast. A null body only closes
                    // the spinner.
                    if (TextUtils.equals("0", allMessageReadBean.getCode())) {
                        getMessage();
                    } else {
                        showToast(allMessageReadBean.getMsg());
                    }
                }


            }
        });
    }
}
