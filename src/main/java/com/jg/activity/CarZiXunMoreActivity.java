/*
 * Paged news list with pull-to-refresh. The refresh layout calls this class to reset page to 1 or
 * to advance it. getData then requests that page for the chosen city, or the located city if none
 * was chosen, and the callback replaces or appends rows. page is the one shared state. It is
 * raised before a load-more request and lowered again when that request fails or comes back empty,
 * so the next load-more asks for the same number. Tapping a row hands its item to WebViewActivity.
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
import com.jg.beam.CarInfoMation;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import okhttp3.Call;

/**
 * 车资讯更多：paged car news of the current city, in the same rows as the home page; tapping one
 * opens it in WebViewActivity.
 */
public class CarZiXunMoreActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<CarInfoMation> adapter;
    /**
     * The page number of the request in flight or last made. It starts at 1 and never drops below
     * 1.
     */
    private int page = 1;

    @Override
    public int inflateContentView() {
        return R.layout.activity_car_zi_xun_more;
    }

    @Override
    public void initView() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.car_zi_xun_more_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.car_zi_xun_more_list);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        setTitleText("车资讯");
        // The adapter is created with no data; rows arrive through setNewData or addData.
        adapter = new BaseQuickAdapter<CarInfoMation>(R.layout.cai_teacher_item, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CarInfoMation carInfoMation) {
                baseViewHolder.setText(R.id.index_car_zixun_show_title, carInfoMation.getTitle());
                baseViewHolder.setText(R.id.car_zixun_time, carInfoMation.getCreatime());
                int[] imgIds = {R.id.index_carzixun_img_one, R.id.index_carzixun_img_two, R.id.index_carzixun_img_there};
                List<String> imgs = carInfoMation.getImg();
                // Fills image slots up to the shorter of the three slots and the image list. For
                // example, two URLs fill slots one and two and leave the third as it was.
                for (int i = 0; i < imgIds.length && i < imgs.size(); i++) {
                    ImageLoader.getInstance().displayImage(imgs.get(i), (ImageView) baseViewHolder.getView(imgIds[i]));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData();
    }

    private void getData() {
        // ChooseCity is used when it is non-empty; otherwise LocationCity is used.
        String city = StringUtils.isNoEmptyString(Constant.ChooseCity) ? Constant.ChooseCity : Constant.LocationCity;
        okHttpService.CarLoadingMore(String.valueOf(page), city, new ResponseCallbacksing<Wappper<List<CarInfoMation>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                stopRefresh();
                showToast("网络连接失败");
                // Undoes the increment of a failed load-more so that page is requested again. Page
                // 1 stays at 1.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(Wappper<List<CarInfoMation>> listWappper, int i) {
                // Both refresh indicators stop before the result is examined, on success and on
                // failure alike.
                stopRefresh();
                if (!listWappper.successful()) {
                    showToast(listWappper.msg);
                    if (page > 1) page--;
                } else if (page == 1) {
                    // Page 1 replaces the whole list, which is how a refresh drops old rows.
                    adapter.setNewData(listWappper.data);
                } else if (listWappper.data.isEmpty()) {
                    // An empty later page means there is nothing more. For example, an empty page
                    // 4 steps back to 3, and the next load-more asks for 4 again.
                    page--;
                    showToast(R.string.byc_content_isempty);
                } else {
                    adapter.addData(listWappper.data);
                }
            }
        });
    }

    /**
     * Ends the load-more footer only while it is running, and ends the pull-refresh state on every
     * call.
     */
    private void stopRefresh() {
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
        // The page is increased before fetching. Returning true tells the layout that a load-more
        // has begun.
        page++;
        getData();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPPE_CAR_ZIXUN);
        Bundle bundle = new Bundle();
        // The tapped item goes into a Bundle under carinfo. The web type extra tells
        // WebViewActivity which kind of content it is showing.
        bundle.putSerializable("carinfo", adapter.getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
