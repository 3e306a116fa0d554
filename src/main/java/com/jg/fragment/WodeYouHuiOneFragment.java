/*
 * Shows the user's coupons in a list and lets coupons that are not yet activated be activated
 * through a dialog. doBusiness builds the row adapter and loads the list with getData1. The two
 * ButterKnife-bound retry views reload it with getData, which also sends the user to login when
 * the server answers code 2. Each load hands the server list to the adapter, or shows the
 * empty-state layout for an empty list, and a failed request shows the network-error layout. The
 * Unbinder created in onCreateView is released in onDestroyView.
 */
package com.jg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.LoginActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.CheapNow;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.views.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WodeYouHuiOneFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyckerView2)
    RecyclerView recyckerView1;
    /**
     * These two layouts are not bound by ButterKnife; initView looks them up by hand.
     */
    LinearLayout byc_network_layout;
    @BindView(R.id.no_intenet_tryagain)
    TextView noIntenetTryagain;
    RelativeLayout no_intenet_layout;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    Unbinder unbinder;
    private View singleView;
    private BaseQuickAdapter<CheapNow> adapter;
    private List<CheapNow> cheapNowList = new ArrayList<>();
    private SimpleDialog simpleDialog;

    /**
     * 填充内容布局
     *
     * @return View
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is cached, so a second call reuses the same view and its state instead
        // of inflating again.
        if (singleView == null) {
            singleView = inflater.inflate(R.layout.fragment_new_che_you_hui, container, false);
        }
        return singleView;
    }

    @Override
    protected void initView(View view) {
        recyckerView1.getContext();
        // Rows are laid out in a single vertical column; setHasFixedSize lets the list skip
        // re-measuring itself when items change.
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        byc_network_layout = (LinearLayout) view.findViewById(R.id.byc_network_layout);
        no_intenet_layout = (RelativeLayout) view.findViewById(R.id.no_intenet_layout);
    }

    @Override
    protected void doBusiness() {
        // The adapter starts with null data and stays empty until a load calls setNewData.
        adapter = new BaseQuickAdapter<CheapNow>(R.layout.my_cheap, null) {
            @Override
            protected void convert(BaseViewHolder helper, final CheapNow bean) {
                helper.setText(R.id.cheap_content, bean.getName());//主题
                helper.setText(R.id.cheap_name, bean.getContent());//详情
                helper.setText(R.id.cheap_price, "¥" + bean.getPrice());//价钱
                helper.setText(R.id.cheap_time_start, bean.getValidityup());//开始时间
                helper.setText(R.id.cheap_time_end, bean.getValiditydown());//结束时间
                helper.setText(R.id.cheap_price, "¥" + bean.getPrice());//价钱

                LinearLayout youhui_pic = helper.getView(R.id.youhui_pic);
                LinearLayout youhui_layout = helper.getView(R.id.youhui_layout);
                TextView cheap_effect = helper.getView(R.id.cheap_effect);
                // Row views are recycled, so the listener from an earlier item is cleared first;
                // otherwise a row that is already activated would keep an activation click from
                // another coupon.
                cheap_effect.setOnClickListener(null);
                // Only status "0" gets a click action. "1", "2" and "3" only change the label, and
                // any other status keeps whatever label the recycled view last held.
                if ("0".equals(bean.getIscoupon())) {
                    youhui_layout.setVisibility(View.VISIBLE);
                    cheap_effect.setText("立即激活");
                    cheap_effect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap builds a new dialog, keyed by this row's coupon id.
                            simpleDialog = new SimpleDialog(getContext(), R.style.Dialog, null);
                            if (bean != null) {
                                simpleDialog.CreateSimpleDialogYouhui(bean.getId());
                            }
                        }
                    });
                } else if ("1".equals(bean.getIscoupon())) {
                    cheap_effect.setText("已激活");
                } else if ("2".equals(bean.getIscoupon())) {
                    cheap_effect.setText("已使用");
                }else if ("3".equals(bean.getIscoupon())) {
                    cheap_effect.setText("已失效");
                }


                // Every row gets the same coupon artwork and button background, whatever its
                // status.
                youhui_pic.setBackgroundResource(R.mipmap.pic_youhuiquan);
                cheap_effect.setBackgroundResource(R.drawable.dingdan_text_rec);
                youhui_layout.setVisibility(View.VISIBLE);
            }
        };
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData1();
    }

    /**
     * 获取优惠券信息
     */
    private void getData1() {
        // Initial load. Unlike getData it does not check for code 2 and shows no toast when the
        // list is empty.
        okHttpService.GetUserCheapOne(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<CheapNow>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                byc_network_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Wappper<List<CheapNow>> response, int id) {
                Notice.InetSuccedNotice(response.msg);
                if (response.successful()) {
                    byc_network_layout.setVisibility(View.GONE);
                    // Replaces the list reference with the server's list and hands it to the
                    // adapter as its new data.
                    cheapNowList = response.data;
                    if (cheapNowList.size() > 0) {
                        no_intenet_layout.setVisibility(View.GONE);
                        adapter.setNewData(cheapNowList);
                    } else {
                        no_intenet_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Retry load used by both retry views; it adds session handling and an empty-list toast to the
     * initial load.
     */
    private void getData() {
        okHttpService.GetUserCheapOne(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<CheapNow>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                byc_network_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Wappper<List<CheapNow>> response, int id) {
                Notice.InetSuccedNotice(response.msg);
                // Code 2 opens the login screen and finishes the host activity, so back does not
                // return to this list; the check for a null activity covers a response that
                // arrives after detaching.
                if (response.code == 2) {
                    if (getActivity() != null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    if (response.successful()) {
                        byc_network_layout.setVisibility(View.GONE);

                        cheapNowList = response.data;
                        if (cheapNowList.size() > 0) {
                            no_intenet_layout.setVisibility(View.GONE);
                            adapter.setNewData(cheapNowList);
                        } else {
                            showToastLong("暂无优惠券");
                            no_intenet_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the root view, since ButterKnife
        // looks its fields up inside that view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @OnClick({R.id.no_intenet_tryagain, R.id.network_try_again})
    public void onViewClicked(View view) {
        // Both retry views do the same thing and rerun getData.
        switch (view.getId()) {
            case R.id.no_intenet_tryagain://重试
                getData();
                break;
            case R.id.network_try_again://重试
                getData();
                break;
        }
    }
}
