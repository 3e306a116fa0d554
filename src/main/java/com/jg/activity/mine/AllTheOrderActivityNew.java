/*
 * Shows every order of the logged-in user in four sections, each a LinearLayout holding its own
 * RecyclerView and adapter. A progress dialog opens while the layout is inflated. doBusiness then
 * either sends a logged-out user to LoginActivity or loads the order list once, filling each
 * section that has entries and hiding the rest. When nothing is left showing, or the request
 * fails, an empty-state view is made visible. Child clicks from all four adapters come back to
 * onItemChildClick, which tells the order kind by the item's class.
 */
package com.jg.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.activity.LoginActivity;
import com.jg.activity.OrderZeroActivity;
import com.jg.adapter.mine.MyGouCheOrderAdapter;
import com.jg.adapter.mine.MyOrderAdapter;
import com.jg.adapter.mine.MyOtherOrderAdapter;
import com.jg.adapter.mine.MyYangCheOrderAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.bean.mine.OrderNewBean;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;
import com.jg.views.widget.MyLinearLayoutManager;

import java.util.List;

import okhttp3.Call;

/**
 * @desc 我的订单界面--所有的订单
 */
public class AllTheOrderActivityNew extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.my_apply_fragment_no_ll)
    LinearLayout my_apply_fragment_no_ll;

    private MyOrderAdapter myOrderAdapter;

    private ProgressDialog dialog;
    @BindView(R.id.order_xueche_rlv)
    RecyclerView order_xueche_rlv;
    @BindView(R.id.order_gouche_rlv)
    RecyclerView order_gouche_rlv;
    @BindView(R.id.order_yangche_rlv)
    RecyclerView order_yangche_rlv;
    @BindView(R.id.order_other_rlv)
    RecyclerView order_other_rlv;
    @BindView(R.id.ll_xueche)
    LinearLayout ll_xueche;
    @BindView(R.id.ll_gouche)
    LinearLayout ll_gouche;
    @BindView(R.id.ll_yangche)
    LinearLayout ll_yangche;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    @Override
    public int inflateContentView() {

        // The dialog is created and shown before the layout id is returned, so each path in
        // doBusiness must dismiss it; the error, response and logged-out branches all do.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        return R.layout.activity_all_the_order_new;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
        if (Constant.IsLogin()) {
            // Session values default to an empty string, and the cast assumes SPUtils returns a
            // String for these keys.
            String uid = (String) SPUtils.get(this,"userid","");
            String tokenid = (String) SPUtils.get(this,"tokenId","");
            okHttpService.GetOrderListNem(uid, tokenid, new ResponseCallbacksing<OrderNewBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure shows the empty view but leaves the four sections at their
                    // layout visibility.
                    my_apply_fragment_no_ll.setVisibility(View.VISIBLE);
                    UIUtil.dismissProgressDialog(dialog);
                }

                @Override
                public void onResponse(OrderNewBean orderBean, int id) {
                    String code = orderBean.getCode();
                    // Only code "0" counts as success; any other code shows the server's message
                    // and leaves the sections untouched.
                    if (TextUtils.equals("0",code)){
                        OrderNewBean.DataBean data = orderBean.getData();
                        if (null != data) {
                            List<OrderNewBean.DataBean.SignUpActivityBean> sign_up_activity = data.getSign_up_activity();
                            // Each list is null-checked and size-checked. A non-empty list builds
                            // that section's RecyclerView, while an empty or missing one hides the
                            // whole section.
                            if (null != sign_up_activity && sign_up_activity.size() > 0) {
                                initXUeCheRecycleView(sign_up_activity);
                            } else {
                                ll_xueche.setVisibility(View.GONE);
                            }

                            List<OrderNewBean.DataBean.BuyCarBean> buy_car = data.getBuy_car();
                            if (null != buy_car && buy_car.size() > 0) {
                                initGouCheRecycleView(buy_car);
                            } else {
                                ll_gouche.setVisibility(View.GONE);
                            }

                            List<OrderNewBean.DataBean.KeepCarBean> keep_car = data.getKeep_car();
                            if (null != keep_car && keep_car.size() > 0) {
                                initYangCheRecycleView(keep_car);
                            } else {
                                ll_yangche.setVisibility(View.GONE);
                            }

                            List<OrderNewBean.DataBean.OtherBean> other = data.getOther();
                            if (null != other && other.size() > 0) {
                                initOtherRecycleView(other);
                            } else {
                                ll_other.setVisibility(View.GONE);
                            }
                        }
                        // The empty view shows when data is null or when all four sections ended
                        // GONE. For example, two sign-up orders and three empty lists leave
                        // ll_xueche visible, so the empty view stays hidden.
                        if (null == data || (ll_xueche.getVisibility() == View.GONE && ll_gouche.getVisibility() == View.GONE
                                && ll_yangche.getVisibility() == View.GONE && ll_other.getVisibility() == View.GONE)) {
                            my_apply_fragment_no_ll.setVisibility(View.VISIBLE);
                        }

                    } else {
                        showToast(orderBean.getMsg());
                    }

                    // The dialog is dismissed after both the success and the non-"0" branches.
                    UIUtil.dismissProgressDialog(dialog);
                }
            });

        } else {
            // When the user is not logged in, the dialog is closed before leaving, LoginActivity
            // opens, and this screen finishes without sending any request.
            UIUtil.dismissProgressDialog(dialog);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }


    /**
     * Only the back arrow closes the screen; taps on tv_title reach this method but match no case.
     */
    @OnClick({R.id.iv_left_operate, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;

        }
    }

    /**
     * The four init methods share one pattern: a vertical MyLinearLayoutManager, nested scrolling
     * turned off, an adapter over gold_recycler_item_layout, and this activity as the child-click
     * listener.
     */
    private void initXUeCheRecycleView(List<OrderNewBean.DataBean.SignUpActivityBean> data) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(R.layout.gold_recycler_item_layout,data);
        order_xueche_rlv.setLayoutManager(manager);
        // Nested scrolling is disabled so this list does not take part in nested scrolling with
        // its parent.
        order_xueche_rlv.setNestedScrollingEnabled(false);
        order_xueche_rlv.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnRecyclerViewItemChildClickListener(this);
    }

    private void initGouCheRecycleView(List<OrderNewBean.DataBean.BuyCarBean> data) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        MyGouCheOrderAdapter adapter = new MyGouCheOrderAdapter(R.layout.gold_recycler_item_layout,data);
        order_gouche_rlv.setLayoutManager(manager);
        order_gouche_rlv.setNestedScrollingEnabled(false);
        order_gouche_rlv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(this);
    }

    private void initYangCheRecycleView(List<OrderNewBean.DataBean.KeepCarBean> data) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        MyYangCheOrderAdapter adapter = new MyYangCheOrderAdapter(R.layout.gold_recycler_item_layout,data);
        order_yangche_rlv.setLayoutManager(manager);
        order_yangche_rlv.setNestedScrollingEnabled(false);
        order_yangche_rlv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(this);
    }

    private void initOtherRecycleView(List<OrderNewBean.DataBean.OtherBean> data) {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, OrientationHelper.VERTICAL, false);

        MyOtherOrderAdapter adapter = new MyOtherOrderAdapter(R.layout.gold_recycler_item_layout,data);
        order_other_rlv.setLayoutManager(manager);
        order_other_rlv.setNestedScrollingEnabled(false);
        order_other_rlv.setAdapter(adapter);
        adapter.setOnRecyclerViewItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // getItem returns the adapter's row object, so the instanceof chain tells which of the
        // four order kinds was clicked.
        Object o = adapter.getItem(position);
        if (o instanceof OrderNewBean.DataBean.SignUpActivityBean) {
            // A sign-up order opens OrderZeroActivity without extras and toasts the order name.
            Intent intent = new Intent(this, OrderZeroActivity.class);
            startActivity(intent);

            showToast(((OrderNewBean.DataBean.SignUpActivityBean) o).getOrder_name());
        } else if (o instanceof OrderNewBean.DataBean.BuyCarBean) {

        }


    }
}
