/*
 * Gold buy-car order screen. doBusiness asks okHttpService for the user's order with the stored
 * user id and token. The response is then rendered, sends the user to LoginActivity when the token
 * is lost, or shows the server message. show() joins the order and its two optional nested parts
 * into one multi-line text for a single TextView.
 */
package com.jg.activity;

import android.content.Intent;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.GoldOrderinfo;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;

import okhttp3.Call;

/**
 * 买车订单详情：the user's gold buy-car order, fetched from the server, with the car asked for and
 * the person in charge.
 */
public class BuyCarGoldActivity extends BaseActivity {

    private TextView info;

    @Override
    public int inflateContentView() {
        return R.layout.activity_buy_car_gold;
    }

    @Override
    public void initView() {
        info = (TextView) findViewById(R.id.buy_car_gold_info);
    }

    @Override
    public void doBusiness() {
        setTitleText("买车订单");
        okHttpService.getGoldOrderInfo(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<GoldOrderinfo>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper<GoldOrderinfo> wappper, int i) {
                // The message goes to Notice before any branch runs, whatever the outcome.
                Notice.InetSuccedNotice(wappper.msg);
                // The checks run in this order: data present, then token lost, then any other
                // message.
                if (wappper.dataNonull()) {
                    show(wappper.data);
                } else if (wappper.loseToken()) {
                    // finish() closes this screen, so going back from login does not return to the
                    // unfilled order page.
                    startActivity(new Intent(BuyCarGoldActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showToast(wappper.msg);
                }
            }
        });
    }

    private void show(GoldOrderinfo order) {
        StringBuilder b = new StringBuilder();
        // Each label and value sits on its own line. StringBuilder.append writes a null value as
        // the text null.
        b.append("订单号：").append(order.getOut_trade_no())
                .append("\n下单时间：").append(order.getCreator_time())
                .append("\n购车人：").append(order.getBuy_realname())
                .append("\n手机号：").append(order.getMobile())
                .append("\n新车：").append(order.getIs_new_car_str())
                .append("\n订金：").append(order.getDeposit_money())
                .append("\n成交价：").append(order.getComplete_pricce())
                .append("\n支付方式：").append(order.getPay_type_str())
                .append("\n支付状态：").append(order.getPay_state_str())
                .append("\n是否完成：").append(order.getIs_complete_str());
        // The car-request section is added after a blank line, and only when the order carries it.
        GoldOrderinfo.CarInquiryInfoBean car = order.getCar_inquiry_info();
        if (car != null) {
            b.append("\n\n车型：").append(car.getCarname()).append(" ").append(car.getCartype())
                    .append("\n配置：").append(car.getConfigure())
                    .append("\n外观/内饰：").append(car.getColorout()).append("/").append(car.getColorin())
                    .append("\n心理价位：").append(car.getPrice())
                    .append("\n上牌地：").append(car.getAddress())
                    .append("\n付款方式：").append(car.getMortgage_str());
        }
        // The responsible-party section is added the same way, only when it is present.
        GoldOrderinfo.ResponsibleInfoBean responsible = order.getResponsible_info();
        if (responsible != null) {
            b.append("\n\n负责单位：").append(responsible.getCompany())
                    .append("\n负责人：").append(responsible.getResponsible_people())
                    .append("\n电话：").append(responsible.getPhone());
        }
        info.setText(b.toString());
    }
}
