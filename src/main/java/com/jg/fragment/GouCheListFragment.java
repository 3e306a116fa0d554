/*
 * Base of the paged list tabs. doBusiness builds an adapter that draws each row through the title,
 * detail and images hooks, then asks for page 1 of the current city. A subclass sends the request
 * in load and routes the reply to loaded or failed, which share the page counter with the refresh
 * callbacks. Pull-to-refresh resets the counter to 1 and load-more raises it; a failure or an
 * empty later page lowers it again, so the next load-more asks for the same page. Tapping a row
 * hands that item to WebViewActivity under the subclass's type and key.
 */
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
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * A tab of GouCheTouTiaoActivity: a paged list of the current city's items (title, detail, first
 * picture); tapping one opens its page.
 */
public abstract class GouCheListFragment<T extends Serializable> extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<T> adapter;
    /**
     * One-based number of the page last requested. Example: pages 1 and 2 are shown, so page is 2;
     * load-more raises it to 3, and if page 3 comes back empty it drops back to 2.
     */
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
        // Starts with no data; rows only arrive through setNewData or addData in loaded.
        adapter = new BaseQuickAdapter<T>(R.layout.item_gou_che, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, T item) {
                baseViewHolder.setText(R.id.gou_che_title, title(item));
                baseViewHolder.setText(R.id.gou_che_detail, detail(item));
                // Only the first picture is shown, and an empty list skips the image. images(item)
                // must not return null, since size() is called on it.
                if (images(item).size() > 0) {
                    ImageLoader.getInstance().displayImage(images(item).get(0), (ImageView) baseViewHolder.getView(R.id.gou_che_img));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData();
    }

    private void getData() {
        // A city the user chose wins; the located city is used only when no city has been chosen.
        String city = StringUtils.isNoEmptyString(Constant.ChooseCity) ? Constant.ChooseCity : Constant.LocationCity;
        load(String.valueOf(page), city);
    }

    /** The server's reply could not be had. */
    protected void failed(Exception e) {
        Notice.InetErrorNotice(e.toString());
        // Undoes the load-more increment so the next load-more asks for the same page again. Page
        // 1 is never lowered, so the counter cannot fall below 1.
        if (page > 1) {
            page--;
        }
        stopRefresh();
    }

    /** One page of the reply: page 1 replaces the rows, a later page adds to them. */
    protected void loaded(Wappper<List<T>> listWappper) {
        // Stopped first, so the spinner ends whatever the reply holds.
        stopRefresh();
        if (!listWappper.successful()) {
            if (page > 1) {
                page--;
            }
            showToast(listWappper.msg);
        } else if (page == 1) {
            // Page 1 replaces all rows, so a refresh drops every page loaded before it.
            adapter.setNewData(listWappper.data);
        } else if (listWappper.data.isEmpty()) {
            // An empty later page means there is nothing more: the counter steps back to the last
            // page shown and the user is told.
            page--;
            showToast(R.string.byc_content_isempty);
        } else {
            adapter.addData(listWappper.data);
        }
    }

    private void stopRefresh() {
        // endLoadingMore is called only while loading more; endRefreshing is called in every case.
        if (refreshLayout.isLoadingMore()) {
            refreshLayout.endLoadingMore();
        }
        refreshLayout.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so loaded will replace the rows rather than add to them.
        page = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        getData();
        // Returning true keeps the layout in its loading-more state until stopRefresh ends it.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(Constant.WEB_TYPPE, webType());
        Bundle bundle = new Bundle();
        // The tapped item is why T must be Serializable: it goes into the Bundle under webKey(),
        // and webType() tells WebViewActivity which kind of item it gets.
        bundle.putSerializable(webKey(), adapter.getItem(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks the server for one page of the city's items, handing the reply to loaded or failed
     * (the callback names the item type, so that the reply is parsed into it).
     */
    protected abstract void load(String page, String city);

    /**
     * Title, detail and picture list are read from the item for each row the adapter draws.
     */
    protected abstract String title(T item);

    protected abstract String detail(T item);

    protected abstract List<String> images(T item);

    /** The WebViewActivity type and the extra under which the tapped item is handed on. */
    protected abstract String webType();

    protected abstract String webKey();
}
