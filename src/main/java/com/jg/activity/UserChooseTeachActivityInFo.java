/*
 * Lists one school's coaches page by page and hands the tapped coach back under
 * InformationActivity.TeachResult. initView reads the school id and wires the refresh layout and
 * back arrow. doBusiness creates the adapter and dialog and loads page 1. Pull-down and pull-up
 * both go through getData, where type decides whether a page replaces or extends the rows. An
 * empty page only shows a notice and leaves the current rows in place.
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

public class UserChooseTeachActivityInFo extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {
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
     * Last page requested; raised before a load-more and lowered again if that load fails.
     */
    private int page = 1;
    //刷新类型 0或1
    private int type = 0;
    private String schoolid;
    private BaseQuickAdapter<SelectCoach> adapter;//适配器
    /**
     * Receives only the most recent page from the server, not every row shown.
     */
    private List<SelectCoach> schoolCoaches = new ArrayList<>();

    private boolean canLoadore;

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
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(UserChooseTeachActivityInFo.this, true);
        refershLayout.setRefreshViewHolder(holder);
        refershLayout.setIsShowLoadingMoreView(true);
        Context context = recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));
        // Needs the starting intent to carry an extras bundle; a missing "schoolid" leaves the
        // field null, and getData then makes no request.
        schoolid = this.getIntent().getExtras().getString("schoolid");
        // Shows the received school id in a notice, so the value passed in is visible on screen.
        Notice.InetSuccedNotice("is" + schoolid);
        // Either this listener or the bound onViewClicked handler finishes the activity when the
        // back arrow is tapped.
        left_back = (ImageView) findViewById(R.id.iv_left_operate);
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserChooseTeachActivityInFo.this.finish();
            }
        });

    }

    @Override
    public void doBusiness() {
        adapter = new BaseQuickAdapter<SelectCoach>(R.layout.user_choose_teach_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, SelectCoach bean) {
                TextView carzixuntitle = helper.getView(R.id.user_choose_coach_name);
                if (bean != null) {
                    carzixuntitle.setText(bean.getC_name());
                }
            }
        };
        // Created before the first getData call, which shows it.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData(String.valueOf(page));
    }

    private void getData(String page) {
        Log.i("yiyouche", "网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (schoolid != null) {
            // The parameter page shadows the field, which is why the error path writes
            // UserChooseTeachActivityInFo.this.page.
            okHttpService.MapSchoolCoachList1(schoolid, String.valueOf(page), new ResponseCallbacksing<Wappper<List<SelectCoach>>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                    // Rolls back load-more's increment so the failed page is requested again: page
                    // 2 fails → page returns to 1 → the next pull asks for 2.
                    if (type == 1) UserChooseTeachActivityInFo.this.page--;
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
                    // An empty page leaves the adapter untouched, so a refresh that returns
                    // nothing keeps the rows already shown.
                    if (schoolCoaches.size() == 0) {
                        showToast(R.string.byc_content_isempty);
                    } else {
                        switch (type) {
                            case 0://下拉刷新
                                adapter.setNewData(schoolCoaches);
                                break;
                            case 1://上拉加载
                                adapter.addData(schoolCoaches);
                        }
                    }
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Type 0 with page 1 makes the answer replace every row.
        type = 0;
        page = 1;
        getData(String.valueOf(1));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Type 1 makes the answer append; page is raised first, so page 3 follows pages 1 and 2.
        type = 1;
        page++;
        getData(String.valueOf(String.valueOf(page)));
        return false;
    }

    //recyckerView点击事件
    @Override
    public void onItemClick(View view, int position) {
        // Returns the coach id under "teachercode" and the name under "teachname", and also stores
        // both in Constant's static fields.
        SelectCoach selectCoach = adapter.getItem(position);
        PrintLog("setResult 差数是：" + selectCoach.getId() + selectCoach.getC_name());
        Constant.selectid = selectCoach.getId();
        Constant.selectname = selectCoach.getC_name();
        Intent intent = new Intent();
        intent.putExtra("teachname", selectCoach.getC_name());
        intent.putExtra("teachercode", selectCoach.getId());
        setResult(InformationActivity.TeachResult, intent);
        finish();
    }


    /**
     * Stops the load-more animation only while one runs, then the pull-down one.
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
    public void onViewClicked() {
        finish();
    }
}
