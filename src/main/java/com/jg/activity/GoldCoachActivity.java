/*
 * Shows a paged, pull-to-refresh list of coaches for the chosen city and opens a detail screen for
 * a tapped row. Every request goes through getData. It reads the shared type and page fields to
 * decide whether the returned page replaces the list (refresh) or is appended (load more), and the
 * refresh-layout delegate callbacks set those fields before calling it. A non-cancelable progress
 * dialog covers each request. The network-error layout is shown on failure and hidden on success.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jg.beam.SchoolCoach;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.StringUtils;
import com.lx.ratingbarlib.MyRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoldCoachActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    private List<SchoolCoach> carheadlist=new ArrayList<>();
    @BindView(R.id.byc_nodata_layout)
    LinearLayout byc_nodata_layout;
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    private int type = 1;//加载类型  0 刷新 1加载更多
    /**
     * One-based number of the page last requested; the first load in doBusiness asks for page 1.
     */
    private int page =1;

    private ProgressDialog dialog;
    private BaseQuickAdapter<SchoolCoach> adapter;
    private OKHttpService okhttpservice;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @Override
    public int inflateContentView() {
        return R.layout.activity_gold_coach;
    }

    @Override
    public void initView() {
        tvTitle.setText("金牌教练");
        okhttpservice=OKHttpService.getInstance();
        refershLayout.setDelegate(this);
        /*********************下拉刷新与加载更多********************************/
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refershLayout.setRefreshViewHolder(refreshViewHolder);
        refershLayout.setIsShowLoadingMoreView(true);
        Context context = recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void doBusiness() {
        // Starts with no data. Because type starts at 1, the first response reaches the list
        // through addData.
        adapter=new BaseQuickAdapter<SchoolCoach>(R.layout.index_bto,null) {
            // Fills one reused row view from one coach. The rating shown comes from
            // StringUtils.scoreOrZero applied to the global score text.
            @Override
            protected void convert(BaseViewHolder helper, SchoolCoach discout) {
                ImageView goldimg=helper.getView(R.id.index_teacher_car_img_one);
                ImageView imageView3=helper.getView(R.id.imageView3);
                TextView goldname=helper.getView(R.id.index_school_coach_name);
                TextView index_school_name=helper.getView(R.id.index_school_name);
                TextView index_coach_score=helper.getView(R.id.index_coach_score);
                TextView index_school_location=helper.getView(R.id.index_school_location);
                TextView index_coach_age=helper.getView(R.id.index_coach_age);
                MyRatingBar teaching_ratingbar=helper.getView(R.id.teaching_ratingbar);
                Float gold_score=StringUtils.scoreOrZero(discout.getC_global_score());
                teaching_ratingbar.setRating(gold_score);
                if(discout!=null){
                    ImageLoader.getInstance().displayImage(discout.getC_photo(), goldimg);
                    goldname.setText(discout.getC_name());
                    index_school_name.setText(discout.getSc_name());
                    index_coach_age.setText(discout.getC_teach_age()+"教龄");
                    index_coach_score.setText(discout.getC_global_score());
                    index_school_location.setText(discout.getSc_address());
                    // Only the exact string "1" marks a gold coach; any other value, null
                    // included, hides the badge. Both branches are needed because a recycled row
                    // may still show an earlier coach's badge.
                    if("1".equals(discout.getIsgoldcoach())){
                        imageView3.setVisibility(View.VISIBLE);
                    }else{
                        imageView3.setVisibility(View.GONE);
                    }
                }
            }
        };
        dialog=new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData(String.valueOf(page));
    }

    /**
     * The user cannot dismiss the dialog, so it stays until one of the callbacks below closes it.
     */
    private void getData(String page){
        Log.i("yiyouche","网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        okhttpservice.getGoldCoachData(page, Constant.ChooseCity, new ResponseCallbacksing<Wappper<List<SchoolCoach>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("yiyouche","获取数据失败"+e.toString());
                // Only load-more steps the page back. The initial load is also type 1, so a
                // failure there drops page from 1 to 0, and the next load-more asks for page 1
                // again.
                if(type==1){
                    GoldCoachActivity.this.page--;
                }
                dialog.dismiss();
                stopRefresh();
                byc_network_layout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(Wappper<List<SchoolCoach>> response, int id) {
                // Holds only this page, not an accumulation; the adapter keeps the running list.
                carheadlist=response.data;
                Log.i("yiyouche","获取数据成功"+id);
                Log.i("yiyouche","数据内容是"+carheadlist.toString());
                dialog.dismiss();
                stopRefresh();
                byc_network_layout.setVisibility(View.GONE);
                if(carheadlist.size()==0){
                    showToast(R.string.byc_content_isempty);
                }
                // Refresh replaces the adapter data and shows the no-data layout when the first
                // page is empty. Load-more appends, so an empty page adds nothing and keeps the
                // earlier rows.
                switch (type) {
                    case 0:
                        if(carheadlist.size()==0){
                            Log.i("yiyouche2","数据内容是大小是 :  显示");
                            byc_nodata_layout.setVisibility(View.VISIBLE);
                        }else{
                            Log.i("yiyouche2","数据内容是大小是 :  隐藏");
                            byc_nodata_layout.setVisibility(View.GONE);
                        }
                        adapter.setNewData(carheadlist);
                        break;
                    case 1:
                        adapter.addData(carheadlist);
                        break;
                }
            }
        });
    }
    /**
     * Resets to page 1 as a refresh. A failed refresh leaves page at 1 because only type 1 steps
     * it back.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        carheadlist=new ArrayList<>();
        this.type = 0;
        this.page = 1;
        getData(String.valueOf(1));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        this.type = 1;
        // page is advanced before the request is sent, so it holds the number of the page last
        // requested; a failed request steps it back.
        this.page=page+1;
        getData(String.valueOf(String.valueOf(page)));
        return false;
    }

    @Override
    public void onItemClick(View view, int i) {
        // Hands the coach over whole as a Serializable extra under "bean".
        SchoolCoach bean=adapter.getItem(i);
        Intent intent=new Intent(this,TrainerDetailInfoActivityGold.class);
        Bundle b=new Bundle();
        b.putSerializable("bean",bean);
        intent.putExtras(b);
        startActivity(intent);
    }
    /**
     * Ends whichever gesture is active, ending loading-more only while it runs. The null check
     * covers callbacks that arrive while the layout field is unset.
     */
    private void stopRefresh() {
        if (refershLayout != null) {
            if (refershLayout.isLoadingMore()) {
                refershLayout.endLoadingMore();
            }
            refershLayout.endRefreshing();
        }
    }

    @OnClick({R.id.iv_left_operate, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back only closes this screen.
            case R.id.iv_left_operate:
                this.finish();
                break;
            case R.id.tv_again:
                break;
        }
    }
}
