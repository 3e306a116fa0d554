package com.jg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.WebViewActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.DisCount;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import okhttp3.Call;

/**
 * 新车优惠 tab: paged new-car offers of the current city; tapping one opens its page.
 */
public class GouCheXinxiFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<DisCount> adapter;
    private int page = 1;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gou_che_new, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.gou_che_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.gou_che_list);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void doBusiness() {
        adapter = new BaseQuickAdapter<DisCount>(R.layout.item_gou_che, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, DisCount disCount) {
                baseViewHolder.setText(R.id.gou_che_title, disCount.getTitle());
                baseViewHolder.setText(R.id.gou_che_detail, disCount.getText_detail());
                if (disCount.getImg().size() > 0) {
                    ImageLoader.getInstance().displayImage(disCount.getImg().get(0), (ImageView) baseViewHolder.getView(R.id.gou_che_img));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData();
    }

    private void getData() {
        String city = StringUtils.isNoEmptyString(Constant.ChooseCity) ? Constant.ChooseCity : Constant.LocationCity;
        okHttpService.getBuyCarHeadDataBuy(String.valueOf(page), city, new ResponseCallbacksing<Wappper<List<DisCount>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                stopRefresh();
            }

            @Override
            public void onResponse(Wappper<List<DisCount>> listWappper, int i) {
                stopRefresh();
                if (!listWappper.successful()) {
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
        page++;
        getData();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_GOLD_CHE);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.WEB_GOUCHE_BUN, adapter.getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
