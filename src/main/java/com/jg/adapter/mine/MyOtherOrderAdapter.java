/*
 * Binds other-order items to rows showing name, payment state, time and amount. Taps on the row
 * container are forwarded to the adapter's item-child click callback.
 */
package com.jg.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.bean.mine.OrderNewBean;

import java.util.List;

public class MyOtherOrderAdapter extends BaseQuickAdapter<OrderNewBean.DataBean.OtherBean> {


    public MyOtherOrderAdapter(int layoutResId, List<OrderNewBean.DataBean.OtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderNewBean.DataBean.OtherBean orderNewBean) {
        // Attached again on every bind because rows are reused; the host recognises the tap by the
        // ll_order id and gets the row position.
        baseViewHolder.setOnClickListener(R.id.ll_order, new OnItemChildClickListener());
        String order_name = orderNewBean.getOrder_name();//订单名称
        String pay_state = orderNewBean.getPay_state();//0:未支付 1:已支付
        String pay_money = orderNewBean.getPay_money();//支付金额

        baseViewHolder.setText(R.id.pay_name, order_name);

        // Only "1" counts as paid; any other value, or null, shows 未支付 without throwing.
        if ("1".equals(pay_state))
            baseViewHolder.setText(R.id.pay_state,"已支付");
        else
            baseViewHolder.setText(R.id.pay_state,"未支付");

        String time = orderNewBean.getTime();// 支付时间
        baseViewHolder.setText(R.id.time, time);

        baseViewHolder.setText(R.id.pay_money, pay_money);
    }
}
