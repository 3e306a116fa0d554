/*
 * Loads test tips a page at a time into a pull-to-refresh list. Pulling down resets page to 1 and
 * replaces the rows; loading more increments page and appends. Both paths go through getData,
 * which sends page as a string. Its callbacks first end any running refresh or load animation,
 * then replace the rows, append them, or roll page back. page is the only state shared between the
 * refresh delegate and the callbacks, so once a request finishes it must match the last page
 * actually shown.
 */
package com.jg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.TestSecert;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import okhttp3.Call;

/**
 * 秘籍大全：paged test tips; tapping one opens its page in WebViewActivity.
 */
public class TestSecertActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<TestSecert> adapter;
    /**
     * The page number last requested, starting at 1. A failed or empty later page is undone, so
     * the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public int inflateContentView() {
        return R.layout.activity_test_secert;
    }

    @Override
    public void initView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.test_secert_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.test_secert_list);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        setTitleText("秘籍大全");
        adapter = new BaseQuickAdapter<TestSecert>(R.layout.pro_inedex_tui_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TestSecert testSecert) {
                baseViewHolder.setText(R.id.xinxi_title, testSecert.getTitle());
                ImageLoader.getInstance().displayImage(testSecert.getLogoxx(), (ImageView) baseViewHolder.getView(R.id.xinxi_img));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData();
    }

    private void getData() {
        // page is read when the request is built, so a load-more must change it before calling
        // getData.
        okHttpService.ProOrderClearExerciseRecord(String.valueOf(page), new ResponseCallbacksing<Wappper<List<TestSecert>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                stopRefresh();
                // Rolling back only above page 1 keeps page at least 1. Example: a failed load of
                // page 3 returns page to 2, so the next pull-up asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper<List<TestSecert>> listWappper, int i) {
                stopRefresh();
                if (!listWappper.successful()) {
                    if (page > 1) {
                        page--;
                    }
                    showToast(listWappper.msg);
                } else if (page == 1) {
                    adapter.setNewData(listWappper.data);
                } else if (listWappper.data.isEmpty()) {
                    page--;
                    showToast(R.string.byc_content_isempty);
                } else {
                    adapter.addData(listWappper.data);
                }
            }
        });
    }

    private void stopRefresh() {
        // endLoadingMore is called only while a load-more is running, while endRefreshing runs in
        // every case. This stops whichever animation the request started.
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.endLoadingMore();
        }
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before getData so the request asks for the next page. Returning true
        // tells the layout that a load has started.
        page++;
        getData();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The tapped TestSecert is passed whole under Constant.WEB_SERCERT, and Constant.WEB_TYPPE
        // marks which kind of page the web screen should show.
        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_TEST_SERCERT);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.WEB_SERCERT, adapter.getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
