/*
 * Shows the user's points balance, invite code and a paged list of point changes, reloaded by
 * pull-down and extended by pull-up. getData fetches one page of ten entries for the page number
 * held in current, replacing the list on REFRESH and appending on LOAD_MORE, while getJifen
 * fetches the balance separately. Both read the user id and token from shared preferences, and
 * both open the login screen when the server answers status 2. onResume and onHiddenChanged reset
 * paging to page 1 and reload both, which needs init to have created the progress dialog first.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.IntegralActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.WithdrawActivity;
import com.jg.bean.CenterBean;
import com.jg.bean.JifenData;
import com.jg.bean.JifenDetails;
import com.jg.bean.Wrapper;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreFragment extends BaseFragment implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView tvTitle, huoquBtn, tixianBtn, inviteCodeText;
    private ImageView backImage;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<JifenDetails> adapter;
    private BGARefreshLayout bgaRefreshLayout;
    private TextView jifen_amount;
    /**
     * Holds only the last page received, not the whole list shown by the adapter.
     */
    private List<JifenDetails> jifenDetails = new ArrayList<>();
    /**
     * REFRESH and LOAD_MORE are the type values matched by getData's switch cases 0 and 1; current
     * is the 1-based page number sent to the server.
     */
    private int LOAD_MORE = 1, REFRESH = 0, current = 1;
    /**
     * Gates pull-up loading: set true after any status-0 page, false after a network error or a
     * non-2 failure status.
     */
    private boolean canLoadMore;
    private View viewJifen;
    private CenterBean centerBean;
    private HttpEngine engine;
    private String integal;
    /**
     * Created in init and shown as a non-cancelable dialog while getData's request runs.
     */
    private ProgressDialog dialog;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field because findViews looks its views up in this root rather than in its
        // parameter.
        viewJifen = inflater.inflate(R.layout.fragment_jifen, container, false);
        return viewJifen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        integal = SPUtils.get(getContext(), "intgral", "0").toString();
        Log.d("TAG", "------------>" + integal);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void findViews(View view) {
        tvTitle = (TextView) viewJifen.findViewById(R.id.tv_title);
        backImage = (ImageView) viewJifen.findViewById(R.id.iv_left_operate);
        huoquBtn = (TextView) viewJifen.findViewById(R.id.huoquBtn);
        tixianBtn = (TextView) viewJifen.findViewById(R.id.tixianBtn);
        jifen_amount = (TextView) viewJifen.findViewById(R.id.jifen_amount);
        inviteCodeText = (TextView) viewJifen.findViewById(R.id.inviteCode);
        recyclerView = (RecyclerView) viewJifen.findViewById(R.id.jifen_recyckerView);
        bgaRefreshLayout = (BGARefreshLayout) viewJifen.findViewById(R.id.refershLayout_jifen);
        Context context = recyclerView.getContext();
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; each row shows the entry's comment and its changeValue.
        adapter = new BaseQuickAdapter<JifenDetails>(R.layout.item_jifen_details, null) {
            @Override
            protected void convert(BaseViewHolder helper, JifenDetails bean) {
                helper.setText(R.id.jifen_operrate, bean.comment);
                helper.setText(R.id.jifen_detail, bean.changeValue);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void getData(final int type) {
        engine = HttpEngine.getInstance();
        // The "wu" default means no user id is stored, so the user is sent to log in instead of
        // loading.
        String userid = SPUtils.get(getActivity(), "userid", "wu").toString();
        String tokenId = SPUtils.get(getActivity(), "tokenId", "0").toString();
        if (userid.equals("wu")) {
            showToast(R.string.unlogin_toast);
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Made non-cancelable so the list can't be touched mid-load; both callbacks dismiss
            // it.
            dialog.setMessage("正加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            // Page size is fixed at 10.
            engine.integrald(userid, String.valueOf(current), "10", tokenId, new ResponseCallback<Wrapper<JifenData>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    dialog.dismiss();
                    stopRefresh();
                    Log.d("lt", "login error " + call.toString() + "\r\n" + e.toString() + "\r\n" + i);
                    // Rolls back the increment done by load-more, so a failed load of page 3
                    // leaves current at 2 and the next pull-up asks for page 3 again.
                    current--;
                    canLoadMore = false;
                    // Only a failed refresh clears the list; a failed load-more keeps the rows
                    // already shown.
                    switch (type) {
                        case 0:
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }

                @Override
                public void onResponse(Wrapper<JifenData> response, int i) {
                    dialog.dismiss();
                    stopRefresh();
                    // Skips all UI work when the response arrives after the fragment has left its
                    // activity.
                    if (getActivity() == null) return;
                    if (response.status == 0 && response.dataNonull()) {
                        canLoadMore = true;
                        jifenDetails = response.data.data;
                        Log.d("lt", "jifenDetails =" + jifenDetails.size());
                        // An empty page still goes through the switch below, so an empty refresh
                        // clears the list; only the toast differs between page 1 and later pages.
                        if (jifenDetails.size() == 0) {
                            if (current == 1) {
                                showToast("未查询到相关数据");
                            } else {
                                showToast("没有更多数据");
                            }
                        }
                        switch (type) {
                            case 0:
                                adapter.setNewData(jifenDetails);
                                break;
                            case 1:
                                adapter.addData(jifenDetails);
                                break;
                        }
                    } else {
                        // Status 2 means the token expired; canLoadMore is left unchanged in that
                        // branch.
                        if (response.status == 2) {
                            showToast(R.string.token_expired);
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            canLoadMore = false;
                            showToast("获取数据失败");
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void init() {
        tvTitle.setText("积分");
        // getData calls show on this dialog, so it must exist before onResume triggers the first
        // load.
        dialog = new ProgressDialog(getActivity(), 3);
        backImage.setVisibility(View.GONE);
        SPUtils.get(getActivity(), "integral", "0").toString();
        // Falls back to the text "无" when no invite code is stored.
        inviteCodeText.setText(SPUtils.get(getActivity(), "inviteCode", "无").toString());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("lt", "hidden =" + hidden);
        if (!hidden) {
            // Hiding and showing a fragment does not trigger onResume, so becoming visible reloads
            // from page 1 here.
            current = 1;
            getJifen();
            getData(REFRESH);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Log.d("lt", "onresume");
        super.onResume();
        current = 1;
        getData(REFRESH);
        getJifen();
    }

    public void getJifen() {
        String userid = SPUtils.get(getActivity(), "userid", "wu").toString();
        String tokenId = SPUtils.get(getActivity(), "tokenId", "0").toString();
        // Unlike getData, this does not check for a stored user id and sends whatever value is
        // stored.
        mEngine.center(userid, tokenId, new ResponseCallback<Wrapper<CenterBean>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure shows a balance of 0 rather than keeping the old value.
                jifen_amount.setText("0");
            }

            @Override
            public void onResponse(Wrapper<CenterBean> centerBeanWrapper, int i) {
                if (getActivity() == null) return;
                if (centerBeanWrapper.status == 0) {

                    centerBean = centerBeanWrapper.data;
                    jifen_amount.setText(centerBean.getIntegral());

                } else if (centerBeanWrapper.status == 1) {
                    // Status 1 shows the server's own message.
                    showToast(centerBeanWrapper.msg);
                } else if (centerBeanWrapper.status == 2) {
                    showToast(R.string.token_expired);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void addListeners() {
        tixianBtn.setOnClickListener(this);
        huoquBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.huoquBtn:
                getActivity().startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.tixianBtn:
                getActivity().startActivity(new Intent(getActivity(), WithdrawActivity.class));
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (canLoadMore) {
            // Incremented before the request; getData's onError decrements it again on failure.
            current++;
            getData(LOAD_MORE);
            return true;
        }
        // Returning false tells the layout that no load started, so it does not wait for one to
        // finish.
        return false;
    }

    private void stopRefresh() {
        // Null until findViews has run, and a callback may call this at any time.
        if (bgaRefreshLayout != null) {
            if (bgaRefreshLayout.isLoadingMore()) {
                bgaRefreshLayout.endLoadingMore();
            }
            // One helper serves both gestures, so it ends load-more when active and always ends
            // refreshing.
            bgaRefreshLayout.endRefreshing();
        }
    }

    private void refresh() {
        // A pull-down always restarts at the first page, and getData(REFRESH) replaces the whole
        // list.
        current = 1;
        getData(REFRESH);
    }
}
