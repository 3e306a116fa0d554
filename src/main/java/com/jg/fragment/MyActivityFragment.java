/*
 * Shows the user's first activity sign-up order and lets them pay for it. The base fragment
 * inflates the layout, initView looks up the views, and doBusiness asks the server for the order
 * list. On failure the callback shows a network-error layout. On success it fills the order card
 * from the first order and sets the status text and the pay button from that order's payresult
 * code. Clicking pay stores the order number in Constant.ordernum and opens WXPayEntryActivity;
 * the retry text sends the same request again.
 */
package com.jg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseFragment;
import com.jg.beam.ActivityOrder;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyActivityFragment extends BaseFragment {

    /**
     * Replaced wholesale by the server's list on each successful response; only its first element
     * is shown.
     */
    private List<ActivityOrder> activityOrderList = new ArrayList<>();

    /**
     * Assigned in initView; the network callback and the click handler write to them, so both must
     * run after initView.
     */
    TextView xueOrderNum;
    TextView xueOrderStatu;
    TextView woOrderTime;
    TextView xueOrderTime;
    TextView xueOrderName;
    TextView xueOrderPhome;
    TextView xueOrderMoney;
    TextView xueOrderBuyNow;
    LinearLayout order_info_all_layout;
    LinearLayout my_activity_fragment_no_ll;
    LinearLayout byc_network_layout;
    TextView network_try_again;
    LinearLayout activity_all_ding;

    /**
     * The order on screen. It stays null until a successful response has at least one order, and
     * the pay click does nothing while it is null.
     */
    private ActivityOrder activityOrder;

    /**
     * Sets an empty argument Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static MyActivityFragment newInstance() {
        Bundle args = new Bundle();
        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the container only supplies layout params; the caller attaches the
        // returned view.
        View view = inflater.inflate(R.layout.my_activity_fragment, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Each cast assumes the view type in the layout. An id that is absent leaves its field
        // null, and the first setText or setVisibility on it would throw.
        xueOrderNum = (TextView) view.findViewById(R.id.xue_order_num);
        xueOrderStatu = (TextView) view.findViewById(R.id.xue_order_statu);
        woOrderTime = (TextView) view.findViewById(R.id.wo_order_time);
        xueOrderName = (TextView) view.findViewById(R.id.xue_order_name);
        xueOrderPhome = (TextView) view.findViewById(R.id.xue_order_phome);
        xueOrderMoney = (TextView) view.findViewById(R.id.xue_order_money);
        xueOrderBuyNow = (TextView) view.findViewById(R.id.xue_order_buy_now);
        order_info_all_layout = (LinearLayout) view.findViewById(R.id.order_info_all_layout);
        xueOrderTime = (TextView) view.findViewById(R.id.xue_order_time);
        my_activity_fragment_no_ll = (LinearLayout) view.findViewById(R.id.my_activity_fragment_no_ll);
        byc_network_layout = (LinearLayout) view.findViewById(R.id.byc_network_layout);
        network_try_again = (TextView) view.findViewById(R.id.network_try_again);
        activity_all_ding = (LinearLayout) view.findViewById(R.id.activity_all_ding);
    }

    @Override
    protected void doBusiness() {
        // Each call sends a new request; the retry click reaches the same method.
        getDingDanData();
    }

    /**
     * 获取订单数据
     */
    private void getDingDanData() {
        // The user id and token are read from ConstantPlay when the request starts, not when the
        // fragment is created.
        okHttpService.BuyCarActivity(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<ActivityOrder>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                // On failure the error layout replaces the order area. Its retry text calls
                // getDingDanData again.
                byc_network_layout.setVisibility(View.VISIBLE);
                activity_all_ding.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Wappper<List<ActivityOrder>> activityOrderWappper, int i) {
                Notice.InetSuccedNotice(activityOrderWappper.msg);
                // Every response first restores the order area, undoing any earlier error state.
                byc_network_layout.setVisibility(View.GONE);
                activity_all_ding.setVisibility(View.VISIBLE);
                if ("".equals(activityOrderWappper.toString())) {
                    my_activity_fragment_no_ll.setVisibility(View.VISIBLE);
                } else if (activityOrderWappper.successful()) {
                    activityOrderList = activityOrderWappper.data;
                    if (activityOrderList.size() > 0) {
                        // Only the first order is displayed; with a list of three orders, the
                        // second and third are ignored.
                        activityOrder = activityOrderList.get(0);
                        Notice.InetSuccedNotice(activityOrder.toString());
                        if (activityOrder != null) {
                            xueOrderNum.setText(activityOrder.getOrder_no());
                            xueOrderMoney.setText(activityOrder.getSignup_amount());
                            xueOrderName.setText(activityOrder.getActityname());
                            xueOrderPhome.setText(activityOrder.getMobile());
                            xueOrderTime.setText(activityOrder.getSignup_time());
                            // payresult "0" shows the pending text and the pay button, and "1"
                            // shows the paid text and hides the button. Any other value leaves the
                            // status text and button as they were.
                            if ("0".equals(activityOrder.getPayresult())) {
                                xueOrderStatu.setText("待支付");
                                xueOrderBuyNow.setVisibility(View.VISIBLE);
                            } else if ("1".equals(activityOrder.getPayresult())) {
                                xueOrderStatu.setText("已支付");
                                xueOrderBuyNow.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An empty list hides the order card and shows the no-order layout
                        // instead.
                        order_info_all_layout.setVisibility(View.GONE);
                        my_activity_fragment_no_ll.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When the response is not marked successful, the server's message is shown as
                    // a toast and the order card is left unchanged.
                    showToast(activityOrderWappper.msg);
                }
            }
        });
    }

    @OnClick({R.id.xue_order_buy_now, R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xue_order_buy_now:
                if (activityOrder != null) {
                    // The pay screen reads the order number and its type from the intent.
                    Constant.ordernum = activityOrder.getOrder_no();
                    Notice.InetSuccedNotice(Constant.ordernum);
                    // The pay screen opens only when the number is non-empty and is not the
                    // literal text "null"; otherwise the click ends after storing it.
                    if (StringUtils.isNoEmptyString(Constant.ordernum) && !"null".equals(Constant.ordernum)) {
                        Intent intent = new Intent(getActivity(), WXPayEntryActivity.class);
                        intent.putExtra(WXPayEntryActivity.jointype, "0");
                        intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_activity);
                        intent.putExtra("order_num", Constant.ordernum);
                        intent.putExtra("baomin_type", "activity");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.network_try_again:
                // Retry repeats the request; its callback then switches the error and order
                // layouts back.
                getDingDanData();
                break;
        }
    }
}
