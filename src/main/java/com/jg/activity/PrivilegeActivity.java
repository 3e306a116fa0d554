/*
 * Shows whether the current user holds the privilege and lets them buy it. doBusiness styles the
 * title bar and fetches the user's info to set the status text and the "get" button. onResume runs
 * getHttpPrivilege, which fetches the same info again and also records the status in
 * Constant.TEQUAN, so the screen refreshes each time it comes back to the front, for example after
 * returning from payment. Tapping the get button requests an order and opens the WeChat pay screen
 * with that order. Any response with code 2 sends the user to LoginActivity.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.toast.ToolToast;
import com.jg.wxapi.WXPayEntryActivity;

import okhttp3.Call;

public class PrivilegeActivity extends BaseActivity {

    @BindView(R.id.iv_left_operate)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tequan_text)
    TextView tequan_text;

    @BindView(R.id.privilege_activity_view_iv)
    ImageView privilegeActivityViewIv;
    @BindView(R.id.privilege_activity_view_tv)
    TextView privilegeActivityViewTv;
    @BindView(R.id.privilege_activity_view_get_tv)
    TextView privilegeActivityViewGetTv;

    @Override
    public int inflateContentView() {
        return R.layout.privilege_activity_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {

        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("我的特权");
        tvTitle.setTextColor(Color.WHITE);
        backIv.setImageResource(R.mipmap.titile_layout_left_icon);

        // The locally stored privilege value is only logged; the screen's state comes from the
        // server responses below.
        String prive = ConstantPlay.getPrivilege();
        PrintLog("特权信息" + prive);

        okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<Userinfo> usetWapper, int id) {
                if (usetWapper.code == 2) {
                    startActivity(new Intent(PrivilegeActivity.this, LoginActivity.class));
                    finish();
                }

                if (usetWapper.successful()) {
                    // Only the string "1" counts as held; "0", "2", any other value and null all
                    // show the get button, and the constant-first equals cannot throw on null.
                    if ("1".equals(usetWapper.data.getPrivilege())) {
                        privilegeActivityViewGetTv.setVisibility(View.GONE);
                        privilegeActivityViewTv.setText("已获取");
                    } else {
                        privilegeActivityViewGetTv.setVisibility(View.VISIBLE);
                        privilegeActivityViewTv.setText("未获取");
                    }
                } else {
                    ToolToast.showShort(usetWapper.msg);
                }
            }
        });
    }

    @OnClick({R.id.iv_left_operate, R.id.privilege_activity_view_get_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.privilege_activity_view_get_tv:
                // Any code other than 2 that carries data is treated as an order: the order number is read from data
                // and the WeChat pay screen is started.
                okHttpService.getPrivilege(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<BaoMingOrderNum>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper<BaoMingOrderNum> orderNumWapper, int id) {
                        // Every response's msg and code are reported through Notice before the
                        // code is inspected.
                        Notice.InetSuccedNotice(orderNumWapper.msg + "code信息是：" + orderNumWapper.code);

                        if (orderNumWapper.code == 2) {
                            startActivity(new Intent(PrivilegeActivity.this, LoginActivity.class));
                            finish();
                        } else if (orderNumWapper.data != null) {
                            BaoMingOrderNum orderNum = orderNumWapper.data;
                            String order_num = orderNum.getOrdersn();
                            // The order number is kept in the shared Constant.ordernum as well as
                            // in the "order_num" extra, so code reading either one sees the same
                            // order.
                            Constant.ordernum = order_num;
                            Intent intent = new Intent(PrivilegeActivity.this, WXPayEntryActivity.class);
                            // The pay screen receives jointype "1", the privilege pay type, the
                            // order number, baomin_type "2" and jump_type naming this activity.
                            intent.putExtra(WXPayEntryActivity.jointype, "1");
                            intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_tequan);
                            intent.putExtra("order_num", orderNum.getOrdersn());
                            intent.putExtra("baomin_type", "2");
                            intent.putExtra("jump_type", "PrivilegeActivity");
                            startActivity(intent);
                            // Constant.isWebPay is cleared only after the pay screen has been
                            // started.
                            Constant.isWebPay = false;
                        } else {
                            ToolToast.showShort(orderNumWapper.msg);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here, rather than only in doBusiness, picks up a status change made while
        // another screen was in front.
        getHttpPrivilege();
    }

    //刷新特权状态
    private void getHttpPrivilege() {
        okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<Userinfo> usetWapper, int id) {
                Notice.InetSuccedNotice(usetWapper.toString());
                if (usetWapper.successful()) {
                    Userinfo usetinfo = usetWapper.data;
                    String Prives = usetinfo.getPrivilege();
                    Notice.InetSuccedNotice("特权状态是：" + Prives);
                    // Maps the server value to the UI and to Constant.TEQUAN: "1" hides the button
                    // and sets TEQUAN 1, "0" sets 0, and "2" sets 2 but shows the same "not
                    // obtained" UI as "0"; any other value leaves both the UI and TEQUAN
                    // unchanged.
                    if ("1".equals(Prives)) {
                        privilegeActivityViewGetTv.setVisibility(View.GONE);
                        privilegeActivityViewTv.setText("已获取");
                        Constant.TEQUAN = 1;
                    } else if ("0".equals(Prives)) {
                        privilegeActivityViewGetTv.setVisibility(View.VISIBLE);
                        privilegeActivityViewTv.setText("未获取");
                        Constant.TEQUAN = 0;
                    } else if ("2".equals(Prives)) {
                        privilegeActivityViewGetTv.setVisibility(View.VISIBLE);
                        privilegeActivityViewTv.setText("未获取");
                        Constant.TEQUAN = 2;
                    }
                } else {
                    // On failure only code 2 reacts: it shows the message and opens login without
                    // finishing, so this screen stays on the back stack. Other failure codes show
                    // nothing.
                    if (usetWapper.code == 2) {
                        showToast(usetWapper.msg);
                        startActivity(new Intent(PrivilegeActivity.this, LoginActivity.class));
                    }
                }
            }
        });
    }
}
