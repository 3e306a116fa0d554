/*
 * Shows one fee order passed as a serialized GoldFeeItem under "goldFeeItem" and lets the user pay
 * it. initView fills the order-detail layout from the item, shows the pay button only when
 * pay_state is not "1", and records the order id in the static Constant.order_id. Tapping pay
 * opens WXPayEntryActivity with the order type, the trade number and this screen's name, and back
 * closes the screen.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.GoldFeeItem;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.wxapi.WXPayEntryActivity;

public class OrderBzActivity2 extends BaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.wo_order_time)
    TextView woOrderTime;
    @BindView(R.id.xue_order_name)
    TextView xueOrderName;
    @BindView(R.id.xue_order_num)
    TextView xueOrderNum;
    @BindView(R.id.xue_order_time)
    TextView xueOrderTime;
    @BindView(R.id.xue_order_statu)
    TextView xueOrderStatu;
    @BindView(R.id.xue_order_money)
    TextView xueOrderMoney;
    @BindView(R.id.xue_order_phome)
    TextView xueOrderPhone;
    @BindView(R.id.ispay)
    RelativeLayout isPay;
    @BindView(R.id.order_info_all_layout)
    LinearLayout orderInfoAllLayout;
    @BindView(R.id.no_intenet_img)
    ImageView noIntenetImg;
    @BindView(R.id.no_intenet_text)
    TextView noIntenetText;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    @BindView(R.id.byc_network_layout)
    LinearLayout bycNetworkLayout;
    @BindView(R.id.my_activity_fragment_no_ll)
    LinearLayout myActivityFragmentNoLl;
    @BindView(R.id.activity_all_ding)
    LinearLayout activityAllDing;


    /**
     * Item read from the Intent in initView and read again by the pay handler.
     */
    private GoldFeeItem signbeanfor;


    @Override
    public int inflateContentView() {
        // Same layout as OrderBzActivity, so the same view ids bind here.
        return R.layout.activity_order_bz;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();

        // The extras and the item are used directly for the title, so the screen needs the
        // "goldFeeItem" extra.
        signbeanfor = (GoldFeeItem) extras.getSerializable("goldFeeItem");
        tvTitle.setText(signbeanfor.getPay_name());
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        if (signbeanfor!=null){
            // Passes the item's toString to Notice.InetSuccedNotice each time the view is set up.
            Notice.InetSuccedNotice("signbeanfor  " + signbeanfor.toString());
            xueOrderTime.setText(signbeanfor.getTime());
            xueOrderMoney.setText(signbeanfor.getPay_money());
            xueOrderNum.setText(signbeanfor.getOut_trade_no());
            // A pay_state of "1" means paid and hides the pay button; any other value, including
            // null, is shown as unpaid with the button visible.
            if ("1".equals(signbeanfor.getPay_state())) {
                xueOrderStatu.setText("已支付");
                isPay.setVisibility(View.GONE);
            } else {
                xueOrderStatu.setText("未付款");
                isPay.setVisibility(View.VISIBLE);
            }
            xueOrderPhone.setText(signbeanfor.getMobile());
            xueOrderName.setText(signbeanfor.getPay_name());
            // Written to the shared static so that later screens can read this order's id.
            Constant.order_id = signbeanfor.getOrder_id();


        }
    }

    @Override
    public void doBusiness() {

    }
    @OnClick({R.id.ispay, R.id.iv_left_operate, R.id.tv_banka_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.ispay:  //去支付
                Constant.isbuy = "yes";
                Intent intent = new Intent(this, WXPayEntryActivity.class);
                // Concatenation with an empty string turns the order type into text, so an order
                // type of 3 is sent as "3".
                intent.putExtra("baomin_type", "" + signbeanfor.getOrder_type());
                intent.putExtra("order_num", signbeanfor.getOut_trade_no());
                // The jump_type extra names this screen to the payment screen.
                intent.putExtra("jump_type", "OrderBzActivity2");
                startActivity(intent);

                break;
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

}
