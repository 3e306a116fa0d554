/*
 * Shows the coaches of one school as a paged list and returns the tapped one to the calling
 * screen. initView reads the school id from the starting intent and wires the pull-to-refresh
 * layout. doBusiness builds the adapter and progress dialog, then requests page 1. Pull-down and
 * pull-up both go through getData, told apart by the type field (0 replaces the rows, 1 appends
 * them) and the page counter. A tap stores the coach id and name in Constant's static fields and
 * finishes with them as result extras.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SelectCoach;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.Notice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserChooseTeachActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    //初始化
    @BindView(R.id.iv_left_operate)
    ImageView left_back;
    @BindView(R.id.tv_title)
    TextView Tvtitle;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    private OKHttpService okHttpService;
    private ProgressDialog dialog;
    /**
     * Page last requested. Load-more raises it before the request and a failed load-more lowers it
     * again, so 1 → 2 → failure → 1 makes the next pull ask for page 2 again.
     */
    private int page = 1;
    //刷新类型 0或1
    private int type = 0;
    /**
     * Stays null when the intent has no "schoolid" extra, and getData then sends no request.
     */
    private String schoolid;
    private BaseQuickAdapter<SelectCoach> adapter;//适配器
    /**
     * Holds only the latest page returned; the adapter keeps the accumulated rows.
     */
    private List<SelectCoach> schoolCoaches = new ArrayList<>();
    private boolean canLoadore;

    private String taocanid;
    private String taocanfell;

    /**
     * 初始化布局
     **/
    @Override
    public int inflateContentView() {
        return R.layout.activity_car_zi_xun;
    }

    @Override
    public void initView() {
        Tvtitle.setText("选择教练");
        okHttpService = OKHttpService.getInstance();
        refershLayout.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(UserChooseTeachActivity.this, true);
        refershLayout.setRefreshViewHolder(holder);
        refershLayout.setIsShowLoadingMoreView(true);
        Context context = recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));
        // Needs the starting intent to carry an extras bundle; the value under "schoolfell" is
        // kept in taocanfell.
        schoolid = this.getIntent().getExtras().getString("schoolid");
        taocanid = this.getIntent().getExtras().getString("taocanid");
        taocanfell = this.getIntent().getExtras().getString("schoolfell");
    }

    @Override
    public void doBusiness() {
        // Starts with no data; rows arrive through setNewData or addData in getData's callback.
        adapter = new BaseQuickAdapter<SelectCoach>(R.layout.user_choose_teach_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, SelectCoach bean) {
                TextView carzixuntitle = helper.getView(R.id.user_choose_coach_name);
                if (bean != null) {
                    carzixuntitle.setText(bean.getC_name());
                }
            }
        };
        // Must exist before getData runs, since getData shows it on every request.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData(String.valueOf(page));
    }

    /**
     * Shows a non-cancellable progress dialog and asks the server for one page of the school's
     * coaches; the callback dismisses it, stops the refresh animation and applies the rows
     * according to type.
     */
    private void getData(String page) {
        Log.i("yiyouche", "网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (schoolid != null) {
            // The parameter page shadows the field, so the callbacks reach the field as
            // UserChooseTeachActivity.this.page.
            okHttpService.MapSchoolCoachList1(schoolid, String.valueOf(page), new ResponseCallbacksing<Wappper<List<SelectCoach>>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                    // Undoes load-more's increment so the same page is asked for next time; a
                    // refresh already sets page to 1.
                    if (type == 1) UserChooseTeachActivity.this.page--;
                    dialog.dismiss();
                    stopRefresh();
                }

                @Override
                public void onResponse(Wappper<List<SelectCoach>> listWappper, int id) {
                    Notice.InetSuccedNotice(listWappper.msg);
                    schoolCoaches = listWappper.data;
                    stopRefresh();
                    dialog.dismiss();
                    Log.i("base", listWappper.toString());
                    // An empty page still reaches the switch: on refresh it clears the list, on
                    // load-more it appends nothing.
                    if (schoolCoaches.size() == 0) {
                        showToast(R.string.byc_content_isempty);
                    }
                    switch (type) {
                        case 0://下拉刷新
                            adapter.setNewData(schoolCoaches);
                            break;
                        case 1://上拉加载
                            adapter.addData(schoolCoaches);
                    }
                }
            });
        } else {
            // Without a school id no request is made and the dialog closes at once.
            dialog.dismiss();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        type = 0;
        page = 1;
        // Resetting type and page first makes the response replace the rows instead of appending
        // them.
        getData(String.valueOf(1));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Type 1 makes the response append; page is raised before the call, so page 3 follows
        // pages 1 and 2.
        type = 1;
        page++;//加载下一页
        getData(String.valueOf(String.valueOf(page)));
        return false;
    }

    //recyckerView点击事件
    @Override
    public void onItemClick(View view, int position) {
        // The tapped coach; its id and name go to the Constant fields and to the result intent
        // under "teachname" and "coach_id".
        SelectCoach selectCoach = adapter.getItem(position);
        PrintLog("setResult 差数是：" + selectCoach.getId() + selectCoach.getC_name());
        Constant.selectid = selectCoach.getId();
        Constant.selectname = selectCoach.getC_name();
        Intent intent = new Intent();
        intent.putExtra("teachname", selectCoach.getC_name());
        intent.putExtra("coach_id", selectCoach.getId());
        setResult(ApplyDrivingSchoolActivity.TeachResult, intent);
        finish();
    }


    /**
     * Ends the load-more animation only while one runs, then ends the pull-down animation; nothing
     * happens when the layout field is null.
     */
    private void stopRefresh() {
        if (refershLayout != null) {
            if (refershLayout.isLoadingMore()) {
                refershLayout.endLoadingMore();
            }
            refershLayout.endRefreshing();
        }
    }

    @OnClick(R.id.iv_left_operate)
    public void onViewClicked(View view) {
        // Any click here ends the activity without setting a result.
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

}
