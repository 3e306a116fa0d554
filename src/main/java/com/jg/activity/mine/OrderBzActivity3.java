/*
 * Fills the shared order detail layout from one buy-car order read from the intent. It recolours
 * the title bar, puts the order name in the title and the name field, shows time, amount and pay
 * status, and hides the pay area. The back icon is wired to onClick, which only closes the screen.
 */
package com.jg.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.OrderBean;

/**
 * Read-only detail of a buy-car order passed as "buyCarBean", on the shared order layout.
 */
public class OrderBzActivity3 extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle, xueOrderName, xueOrderTime, xueOrderStatu, xueOrderMoney;
    private ImageView ivLeftOperate;

    @Override
    public int inflateContentView() {
        return R.layout.activity_order_bz;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLeftOperate = (ImageView) findViewById(R.id.iv_left_operate);
        xueOrderName = (TextView) findViewById(R.id.xue_order_name);
        xueOrderTime = (TextView) findViewById(R.id.xue_order_time);
        xueOrderStatu = (TextView) findViewById(R.id.xue_order_statu);
        xueOrderMoney = (TextView) findViewById(R.id.xue_order_money);
    }

    @Override
    public void doBusiness() {
        // The "buyCarBean" extra must be present, since the bean is read without checks and every
        // field below comes from it.
        OrderBean.BuyCarBean buyCarBean = (OrderBean.BuyCarBean) getIntent().getExtras().getSerializable("buyCarBean");
        // Because the layout is shared, this screen sets its own title bar colour, white title
        // text and back icon.
        findViewById(R.id.rl).setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setText(buyCarBean.getOrder_name());
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        ivLeftOperate.setOnClickListener(this);
        xueOrderName.setText(buyCarBean.getOrder_name());
        xueOrderTime.setText(buyCarBean.getTime());
        xueOrderMoney.setText(buyCarBean.getPay_money());
        // payresult "1" 已支付，其余未付款
        xueOrderStatu.setText("1".equals(buyCarBean.getPayresult()) ? "已支付" : "未付款");
        // This screen has no pay action, so the pay area is hidden whatever payresult says.
        findViewById(R.id.ispay).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
