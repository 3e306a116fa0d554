/*
 * Shows the logged-in user's orders, fetched from the server in one request and split into three
 * groups. The first two sign-up orders fill two fixed rows. The first car-purchase order fills a
 * fixed row, and each further purchase order gets a row inflated at runtime. Keep-car and other
 * fee items are merged into one RecyclerView. A progress dialog is shown before the layout loads,
 * and the order callback fills the views and dismisses it. The response also fills buyorder,
 * signbean1 and map, which the click handlers later read to open the right detail screen.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.mine.OrderBzActivity3;
import com.jg.base.BaseActivity;
import com.jg.beam.GoldFeeItem;
import com.jg.beam.OrderBean;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllTheOrderActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnClickListener {


    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.layout_xueche)
    LinearLayout layout_xueche;
    @BindView(R.id.layout_xue_gold)
    LinearLayout layout_xue_gold;
    @BindView(R.id.buy_name)
    TextView buyName;
    @BindView(R.id.buy_money)
    TextView buyMoney;
    @BindView(R.id.buy_time)
    TextView buyTime;
    @BindView(R.id.buy_state)
    TextView buyState;
    @BindView(R.id.gold_recyclerview)
    RecyclerView goldRecyclerview;
    @BindView(R.id.oder_by_gold)
    LinearLayout oder_by_gold;
    @BindView(R.id.xue_name)
    TextView xueName;
    @BindView(R.id.xue_time)
    TextView xueTime;
    @BindView(R.id.xue_pay_state)
    TextView xuePayState;
    @BindView(R.id.xue_pay_money)
    TextView xuePayMoney;
    @BindView(R.id.order_by_zero)
    LinearLayout orderByZero;
    @BindView(R.id.order_by_online)
    LinearLayout orderByOnline;
    @BindView(R.id.my_apply_fragment_no_ll)
    LinearLayout my_apply_fragment_no_ll;
    @BindView(R.id.order_all_user_layout)
    LinearLayout order_all_user_layout;
    @BindView(R.id.all_the_order)
    LinearLayout all_the_order;
    @BindView(R.id.xue_baoz)
    TextView xueBaoz;
    @BindView(R.id.xue_baoz_time)
    TextView xueBaozTime;
    @BindView(R.id.xue_baoz_state)
    TextView xueBaozState;
    @BindView(R.id.xue_baoz_money)
    TextView xueBaozMoney;
    @BindView(R.id.save_car_layout)
    LinearLayout save_car_layout;
    /**
     * Adapter for the merged keep-car and other fee items; it is created only on the logged-in
     * path of doBusiness, and its rows open OrderBzActivity2 through onItemClick.
     */
    private BaseQuickAdapter<GoldFeeItem> adapter;
    /**
     * Receives keep-car items followed by other items on each successful response; it is appended
     * to, not cleared, and then handed to the adapter.
     */
    private List<GoldFeeItem>goldFeeItems=new ArrayList<>();
    /**
     * Purchase orders from the last response. Index 0 backs the fixed purchase row, and indexes
     * from 1 back the inflated rows; those same indexes are the view tags and map keys.
     */
    private List<OrderBean.BuyCarBean> buyorder;
    private List<OrderBean.SignUpActivityBean> sign;
    /**
     * Maps a purchase order's index in buyorder (1 and up, one entry per inflated row) to its
     * order type, so onClick can find the type from a row's tag.
     */
    private Map<Integer, String>map=new HashMap<>();
    /**
     * Created and shown in inflateContentView, then dismissed on login failure, request error,
     * empty result, failed response and after a successful fill.
     */
    private ProgressDialog dialog;
    /**
     * First sign-up order, shown in the fixed xue row.
     */
    private OrderBean.SignUpActivityBean signbean;
    /**
     * Second sign-up order, shown in the online row and passed to OrderBzActivity when that row is
     * tapped.
     */
    private OrderBean.SignUpActivityBean signbean1;

    @Override
    public int inflateContentView() {
        // Shown here, before the layout is returned, so it covers the whole wait until the order
        // request answers.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        UIUtil.showProgressDialog(dialog);
        return R.layout.dingdan_jiaji_layout;
    }

    @Override
    public void initView() {

        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("我的订单");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);

    }

    @Override
    public void doBusiness() {
        // Without a login the dialog opened in inflateContentView is dismissed, the login screen
        // is started and this screen closes.
        if (Constant.IsLogin()) {
            goldRecyclerview.setHasFixedSize(true);
            goldRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            // Starts with no data; the rows arrive through setNewData at the end of a successful
            // response.
            adapter = new BaseQuickAdapter<GoldFeeItem>(R.layout.gold_recycler_item_layout, null) {

                @Override
                protected void convert(BaseViewHolder baseViewHolder, GoldFeeItem goldFeeItem) {
                    TextView pay_name = baseViewHolder.getView(R.id.pay_name);
                    TextView time = baseViewHolder.getView(R.id.time);
                    TextView pay_state = baseViewHolder.getView(R.id.pay_state);
                    TextView pay_money = baseViewHolder.getView(R.id.pay_money);

                    pay_money.setText("¥" + goldFeeItem.getPay_money());
                    pay_name.setText(goldFeeItem.getPay_name());
                    time.setText(goldFeeItem.getTime());
                    // Only "1" counts as paid; any other value, null included, shows the unpaid
                    // text.
                    if ("1".equals(goldFeeItem.getPay_state())) {
                        pay_state.setText("已支付");
                    } else
                        pay_state.setText("未付款");
                }
            };
            goldRecyclerview.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(this);
            getData();



        } else {
            UIUtil.dismissProgressDialog(dialog);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    private void getData(){
        // Requests the order list with the stored user id and token; every later view update
        // happens in these callbacks.
        okHttpService.GetOrderList(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<OrderBean>>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<OrderBean> orderBeanWappper, int requestId) {
                // The server message is announced before success is checked, so it also shows for
                // failed responses.
                Notice.InetSuccedNotice(orderBeanWappper.msg);

                if (orderBeanWappper.successful()) {
                    OrderBean order=orderBeanWappper.data;
                    sign = order.getSign_up_activity();
                    buyorder = order.getBuy_car();
                    List<GoldFeeItem> goldfeeItems = order.getKeep_car();
                    List<GoldFeeItem> goldfeeItems2 = order.getOther();
                    //判断订单是否为空
                    if (sign.size()==0 && buyorder.size()==0 && goldfeeItems.size()==0 && goldfeeItems2.size()==0){
                        my_apply_fragment_no_ll.setVisibility(View.VISIBLE);
                        order_all_user_layout.setVisibility(View.GONE);
                        UIUtil.dismissProgressDialog(dialog);
                        return;
                    }
                    order_all_user_layout.setVisibility(View.VISIBLE);
                    // Keep-car items come first in the merged list, so adapter positions follow
                    // that order.
                    goldFeeItems.addAll(goldfeeItems);
                    goldFeeItems.addAll(goldfeeItems2);

                    sign = order.getSign_up_activity();
                    //判断报名活动数据是否为空
                    if (sign.size() > 0) {
                        layout_xueche.setVisibility(View.VISIBLE);
                        // Only the first sign-up order fills the xue row; both order_type branches
                        // below render it the same way.
                        signbean= sign.get(0);
                        if (signbean!=null) {
                            //报名
                            if ("0".equals(signbean.getOrder_type())) {
                                xueName.setText(signbean.getOrder_name());
                                xueTime.setText(signbean.getTime());
                                xuePayMoney.setText("¥" + signbean.getPay_money());
                                String status = signbean.getStatus();
                                // The status is converted only when it is non-empty, because
                                // setOrderState parses it as an integer.
                                if(!TextUtils.isEmpty(status)) {
                                    setOrderState(signbean.getStatus());
                                }
                            }
                            else {
                                xueName.setText(signbean.getOrder_name());
                                xueTime.setText(signbean.getTime());
                                xuePayMoney.setText("¥" + signbean.getPay_money());
                                String status = signbean.getStatus();
                                if(!TextUtils.isEmpty(status)) {
                                    setOrderState(signbean.getStatus());
                                }
                            }
                        }
                        // A second sign-up order fills the online row; any sign-up orders beyond
                        // the second are not displayed.
                        if (sign.size() > 1) {
                            orderByOnline.setVisibility(View.VISIBLE);
                            signbean1= sign.get(1);
                            if(signbean1!=null) {
                                if ("0".equals(signbean1.getOrder_type())) {
                                    xueBaoz.setText(signbean1.getOrder_name());
                                    xueBaozTime.setText(signbean1.getTime());
                                    xueBaozMoney.setText("¥" + signbean1.getPay_money());
                                    // For type "0", payresult "1" means paid and "0" unpaid; any
                                    // other value leaves the state text as it was.
                                    if ("1".equals(signbean1.getPayresult())){
                                        xueBaozState.setText("已支付");
                                    }else if ("0".equals(signbean1.getPayresult())){
                                        xueBaozState.setText("未付款");
                                    }
                                }
                                //报名双倍退款
                                else  if ("6".equals(signbean1.getOrder_type())){
                                    xueBaoz.setText(signbean1.getOrder_name());
                                    xueBaozTime.setText(signbean1.getTime());
                                    xueBaozMoney.setText("¥" + signbean1.getPay_money());
                                    if (TextUtils.equals("0",signbean1.getPayresult())){
                                        xueBaozState.setText("未付款");
                                    }else if (TextUtils.equals("1",signbean1.getPayresult())){
                                        xueBaozState.setText("支付成功");
                                    }else if (TextUtils.equals("3",signbean1.getPayresult())){
                                        //退款有结果
                                        setTwoHundredsMoneyOrderState(signbean1.getRefund_state());
                                    }else if (TextUtils.equals("4",signbean1.getPayresult())){
                                        xueBaozState.setText("支付成功");
                                    }
                                }
                                //练车
                                else {
                                    xueBaoz.setText(signbean1.getOrder_name());
                                    xueBaozTime.setText(signbean1.getTime());
                                    xueBaozMoney.setText("¥" + signbean1.getPay_money());
                                    if ("1".equals(signbean1.getPayresult())) {
                                        xueBaozState.setText("已支付");
                                    } else if ("0".equals(signbean1.getPayresult())) {
                                        xueBaozState.setText("未付款");
                                    }
                                }
                            }
                        } else {
                            orderByOnline.setVisibility(View.GONE);
                        }
                    } else {
                        layout_xueche.setVisibility(View.GONE);
                    }
                    //买车需要数据类的长度
                    if (buyorder.size() > 0) {
                        layout_xue_gold.setVisibility(View.VISIBLE);
                        for (int j = 0; j < buyorder.size(); j++) {
                            if (j==0) {
                                OrderBean.BuyCarBean buybean =  buyorder.get(0);
                                buyName.setText(buybean.getOrder_name());
                                // Unlike the sign-up rows, purchase amounts are shown without the
                                // "¥" prefix.
                                buyMoney.setText(buybean.getPay_money());
                                buyTime.setText(buybean.getTime());
                                if ("1".equals(buybean.getPayresult())) {
                                    buyState.setText("已支付");
                                } else {
                                    buyState.setText("未付款");
                                }

                            }
                            //动态添加购车订单
                            if (j>=1) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                // Inflated without a parent, so the match-parent width params are
                                // set explicitly before the row is added.
                                View view = LayoutInflater.from(AllTheOrderActivity.this).inflate(R.layout.gold_recycler_item_layout, null, false);
                                view.setOnClickListener(AllTheOrderActivity.this);
                                // The tag is the order's index, which onClick reads back. For
                                // example, the third order gets tag 2; map.get(2) yields its type,
                                // and for type "5" buyorder.get(2) is sent to OrderBzActivity3.
                                view.setTag(j);
                                TextView pay_name = (TextView) view.findViewById(R.id.pay_name);
                                TextView pay_state = (TextView) view.findViewById(R.id.pay_state);
                                TextView time = (TextView) view.findViewById(R.id.time);
                                TextView pay_money = (TextView) view.findViewById(R.id.pay_money);
                                pay_name.setText(buyorder.get(j).getOrder_name());
                                //判断订单支付状态
                                if (TextUtils.equals(buyorder.get(j).getPayresult(), "1")) {
                                    pay_state.setText("已支付");
                                } else
                                    pay_state.setText("未付款");
                                time.setText(buyorder.get(j).getTime());
                                pay_money.setText(buyorder.get(j).getPay_money());
                                view.setLayoutParams(params);
                                layout_xue_gold.addView(view);
                                //存入订单类型
                                map.put(j,buyorder.get(j).getOrder_type());
                            }
                        }
                    }
                    //判断存车数据是否为空
                    if (goldFeeItems.size()>0){
                        save_car_layout.setVisibility(View.VISIBLE);
                    }
                    // Replaces the adapter data even when the list is empty, which leaves the
                    // RecyclerView with no rows.
                    adapter.setNewData(goldFeeItems);


                } else {
                    UIUtil.dismissProgressDialog(dialog);
                    showToast(orderBeanWappper.msg);
                    startActivity(new Intent(AllTheOrderActivity.this, LoginActivity.class));
                    finish();

                }
                // Runs after both the success and the failure branch, so the dialog is always
                // dismissed by the end of the callback.
                UIUtil.dismissProgressDialog(dialog);
            }
        });
    }
    @OnClick({R.id.iv_left_operate, R.id.order_by_online, R.id.oder_by_gold
            , R.id.order_by_zero})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                // Back button: if the screen was opened with the "from" extra equal to
                // "WXPayEntryActivity", MainActivity is started first; in every case this screen
                // then finishes.
                String from=getIntent().getStringExtra("from");
                if (TextUtils.equals("WXPayEntryActivity",from)){
                    startActivity(new Intent(this,MainActivity.class));
                }
                finish();
                break;
            case R.id.order_by_zero:
                Intent intent=new Intent(this,OrderZeroActivity.class);
                startActivity(intent);
                break;
            case R.id.order_by_online:
                // The online row is made visible only when a second sign-up order exists, and
                // signbean1 is set from that same order.
                OrderBean.SignUpActivityBean signbeanfor = signbean1;
                intent = new Intent(AllTheOrderActivity.this, OrderBzActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("signbeanfor", signbeanfor);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.oder_by_gold:
                // The fixed purchase row always stands for index 0, so its type is dispatched with
                // tag 0.
                String order_type = buyorder.get(0).getOrder_type();
                turnToDifferentOrder(order_type, 0);
                break;
        }

    }
    @Override
    public void onItemClick(View view, int position) {
        // Positions index the merged goldFeeItems list that was passed to setNewData.
        GoldFeeItem goldfeeItem = adapter.getItem(position);
        Intent intent = new Intent(this, OrderBzActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goldFeeItem", goldfeeItem);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 设置报名订单的状态
     */
    private void setOrderState(String type) {
        // Integer.valueOf throws NumberFormatException on non-numeric text. Codes 0 to 13 map to
        // labels, with 5 through 8 all showing pending payment; any other number leaves the text
        // unchanged.
        int state_type = Integer.valueOf(type);
        switch (state_type)
        {
            case 0:xuePayState.setText("创建成功");break;
            case 1:xuePayState.setText("报名成功");break;
            case 2:xuePayState.setText("审核通过");break;
            case 3:xuePayState.setText("结业");break;
            case 4:xuePayState.setText("未结业");break;
            case 5:xuePayState.setText("待支付");break;
            case 6:xuePayState.setText("待支付");break;
            case 7:xuePayState.setText("待支付");break;
            case 8:xuePayState.setText("待支付");break;
            case 9:xuePayState.setText("支付成功");break;
            case 10:xuePayState.setText("已关闭");break;
            case 11:xuePayState.setText("正在退款");break;
            case 12:xuePayState.setText("退款失败");break;
            case 13:xuePayState.setText("教练确认失败");break;
        }
    }

    /**
     * 设置双倍退款的退款状态
     */
    private void setTwoHundredsMoneyOrderState(String refund_state) {
        // Empty refund states are skipped before parsing; codes 0, 1 and 2 are mapped and any
        // other number leaves the text as it was.
        if (!TextUtils.isEmpty(refund_state)) {
            int  state_type = Integer.valueOf(refund_state);
            switch (state_type) {
                case 0:
                    xueBaozState.setText("正在退款");
                    break;
                case 1:
                    xueBaozState.setText("已关闭");
                    break;
                case 2:
                    xueBaozState.setText("退款失败");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is set only on inflated purchase rows, and each gets an int tag and a map
        // entry, so the cast and the lookup line up for them.
        int tag = (int) v.getTag();
        if (map.containsKey(tag)){
            String order_type = map.get(tag);
            turnToDifferentOrder(order_type, tag);
        }
    }

    /**
     * 跳转到不同的订单详情页面
     */
    private void turnToDifferentOrder(String order_type, int tag) {
        // Type 3 opens BuyCarGoldActivity with no extras, and type 5 sends buyorder.get(tag) to
        // OrderBzActivity3. Empty types and all other values do nothing.
        if (!TextUtils.isEmpty(order_type)) {
            Integer typeValue = Integer.valueOf(order_type);
            Intent intent;
            Bundle bundle;
            switch (typeValue) {
                case 3://买车
                    intent = new Intent(AllTheOrderActivity.this, BuyCarGoldActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    OrderBean.BuyCarBean buyCarBean = buyorder.get(tag);
                    intent = new Intent(AllTheOrderActivity.this, OrderBzActivity3.class);
                    bundle = new Bundle();
                    bundle.putSerializable("buyCarBean", buyCarBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }
    }
}
