/*
 * Shows a car news screen whose list holds ten default-constructed CheZiXun items. initView sets
 * the title, configures the refresh layout and the recycler view, and builds that list. doBusiness
 * must run after initView, because it hands the list to a new CheZiXunAdapter and connects the
 * back arrow. The refresh, load-more and item-click callbacks do nothing.
 */
package com.jg.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.adapter.CheZiXunAdapter;
import com.jg.base.BaseActivity;
import com.jg.bean.CheZiXun;

import java.util.ArrayList;
import java.util.List;

public class CarZiXunActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener,View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refershLayout)
    BGARefreshLayout bgaRefreshLayout;
    @BindView(R.id.recyckerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_again)//重新刷新
            TextView tvAgain;
    @BindView(R.id.rl_school1)
    RelativeLayout rlSchool1;
    /**
     * Created in doBusiness with no data, then given cheZiXunList.
     */
    private CheZiXunAdapter adapter;
    /**
     * Built in initView and null until then.
     */
    private List<CheZiXun> cheZiXunList;
    @BindView(R.id.iv_left_operate)
    ImageView iv_left_operate;

    @Override
    public int inflateContentView() {
        return R.layout.activity_car_zi_xun;
    }

    @Override
    public void initView() {
        tv_title.setText("车资讯");
        // Refresh and load-more events come back to this activity, whose handlers for them are
        // empty.
        bgaRefreshLayout.setDelegate(this);
        //设置下拉刷新
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //开启加载功能
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        recyclerView.getContext();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cheZiXunList = new ArrayList<>();
        // Ten items, so the list shows ten rows of whatever CheZiXunAdapter draws for a fresh
        // CheZiXun.
        for(int i=0;i<10;i++){
            CheZiXun che = new CheZiXun();
            cheZiXunList.add(che);
        }

    }

    @Override
    public void doBusiness() {
        adapter = new CheZiXunAdapter(R.layout.recly_chezixun_item, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setNewData(cheZiXunList);

        iv_left_operate.setOnClickListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false to the refresh layout without loading anything.
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered for clicks here, and it closes the screen.
        switch (v.getId()){
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
