/*
 * Binds a mixed list of order items to one row layout and handles the four order bean types nested
 * in OrderNewBean's data. convert checks each item's runtime type in a fixed order: sign-up
 * activity, then car purchase, then car upkeep. Anything else is treated as the other-order type.
 * Every branch fills the same four views (name, payment state, time, amount) in the same way, and
 * the row container forwards taps to the adapter's item-child click callback.
 */
package com.jg.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.bean.mine.OrderNewBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<Object> {


    /**
     * data is typed Object but must be a List of these order beans; any other object throws
     * ClassCastException here, when the adapter is constructed.
     */
    public MyOrderAdapter(int layoutResId, Object data) {
        super(layoutResId, (List) data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object data) {
        baseViewHolder.setOnClickListener(R.id.ll_order, new OnItemChildClickListener());

        // instanceof is false for null, so a null item falls through to the last branch.
        if(data instanceof OrderNewBean.DataBean.SignUpActivityBean){
            OrderNewBean.DataBean.SignUpActivityBean o = (OrderNewBean.DataBean.SignUpActivityBean) data;
            String order_name = o.getOrder_name();
            String pay_state = o.getPay_state();
            String pay_money = o.getPay_money();
            baseViewHolder.setText(R.id.pay_name, order_name);
            // Only "1" shows 已支付; null or any other value shows 未支付, and all four branches use the
            // same rule.
            if ("1".equals(pay_state))
                baseViewHolder.setText(R.id.pay_state,"已支付");
            else
                baseViewHolder.setText(R.id.pay_state,"未支付");


            String time = o.getTime();// 支付时间
            baseViewHolder.setText(R.id.time, time);

            baseViewHolder.setText(R.id.pay_money, pay_money);

        }else if(data instanceof OrderNewBean.DataBean.BuyCarBean){

            OrderNewBean.DataBean.BuyCarBean o = (OrderNewBean.DataBean.BuyCarBean) data;
            String order_name = o.getOrder_name();
            String pay_state = o.getPay_state();
            String pay_money = o.getPay_money();
            baseViewHolder.setText(R.id.pay_name, order_name);
            if ("1".equals(pay_state))
                baseViewHolder.setText(R.id.pay_state,"已支付");
            else
                baseViewHolder.setText(R.id.pay_state,"未支付");


            String time = o.getTime();// 支付时间
            baseViewHolder.setText(R.id.time, time);

            baseViewHolder.setText(R.id.pay_money, pay_money);

        }else if(data instanceof OrderNewBean.DataBean.KeepCarBean){
            OrderNewBean.DataBean.KeepCarBean o = (OrderNewBean.DataBean.KeepCarBean) data;
            String order_name = o.getOrder_name();
            String pay_state = o.getPay_state();
            String pay_money = o.getPay_money();
            baseViewHolder.setText(R.id.pay_name, order_name);
            if ("1".equals(pay_state))
                baseViewHolder.setText(R.id.pay_state,"已支付");
            else
                baseViewHolder.setText(R.id.pay_state,"未支付");


            String time = o.getTime();// 支付时间
            baseViewHolder.setText(R.id.time, time);

            baseViewHolder.setText(R.id.pay_money, pay_money);
        }else{
            // Any item not matched above is cast to OtherBean. An item of another class throws
            // ClassCastException here, and a null item passes the cast but throws
            // NullPointerException on getOrder_name.
            OrderNewBean.DataBean.OtherBean o = (OrderNewBean.DataBean.OtherBean) data;
            String order_name = o.getOrder_name();
            String pay_state = o.getPay_state();
            String pay_money = o.getPay_money();
            baseViewHolder.setText(R.id.pay_name, order_name);
            if ("1".equals(pay_state))
                baseViewHolder.setText(R.id.pay_state,"已支付");
            else
                baseViewHolder.setText(R.id.pay_state,"未支付");


            String time = o.getTime();// 支付时间
            baseViewHolder.setText(R.id.time, time);

            baseViewHolder.setText(R.id.pay_money, pay_money);
        }
    }
}
