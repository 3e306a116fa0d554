/*
 * Shows the details of one order and offers payment, a refund request, or a card-application web
 * page. doBusiness takes the order type from the "baomin_type" extra or, when that extra is
 * absent, from a serialized sign-up bean. Type "6" fetches card-application details from the
 * server and fills the page from the response, while any other type fills it straight from the
 * bean. The fetched data, order number and type are kept in fields so the click handler can pass
 * them on to the payment or refund screen. The order id also goes into the shared static
 * Constant.order_id.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.activity.mine.TuiKuanActivity;
import com.jg.base.BaseActivity;
import com.jg.beam.OrderBean;
import com.jg.bean.mine.BanKaDetailsBean;
import com.jg.bean.mine.BanKaUrlBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.pay.Base64;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;

import java.io.UnsupportedEncodingException;

import okhttp3.Call;

public class OrderBzActivity extends BaseActivity {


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
    TextView xueOrderPhome;
    @BindView(R.id.ispay)
    RelativeLayout ispay;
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
    @BindView(R.id.tijian_order_money)
    TextView tijian_order_money;
    @BindView(R.id.shouxu_order_money)
    TextView shouxu_order_money;
    @BindView(R.id.baoxian_order_money)
    TextView baoxian_order_money;
    @BindView(R.id.diaocha_order_money)
    TextView diaocha_order_money;
    @BindView(R.id.ll_order_money)
    LinearLayout ll_order_money;
    @BindView(R.id.tv_banka_now)
    TextView tv_banka_now;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @BindView(R.id.rl_xinyong_xueche)
    RelativeLayout rl_xinyong_xueche;


    /**
     * Sign-up order bean from the "signbeanfor" extra; it stays null when the Intent supplies
     * "baomin_type" instead.
     */
    private OrderBean.SignUpActivityBean signbeanfor;

    private String uid;
    private String token;
    /**
     * Order type, taken from the Intent or from the bean; "6" selects the server-fetched
     * card-application path.
     */
    private String order_type;
    /**
     * Order number forwarded to the payment screen; it is set from the bean, then replaced by the
     * server's value on the type "6" path.
     */
    private String order_on;
    private ProgressDialog dialog;
    /**
     * Card-application details from the last successful fetch; they are handed to the refund
     * screen and stay null until that fetch succeeds.
     */
    private BanKaDetailsBean.DataBean data;

    @Override
    public int inflateContentView() {
        return R.layout.activity_order_bz;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
    }

    @Override
    public void doBusiness() {
        // Credentials from shared preferences, defaulting to empty strings; both are sent with
        // each server request on this screen.
        uid = (String) SPUtils.get(this, "userid", "");
        token = (String) SPUtils.get(this, "tokenId", "");
        order_type = getIntent().getStringExtra("baomin_type");
        // Without "baomin_type" the serialized bean is required, because the extras and the bean
        // are dereferenced directly.
        if (order_type == null){
            Bundle extras = getIntent().getExtras();
            signbeanfor = (OrderBean.SignUpActivityBean) extras.getSerializable("signbeanfor");
            tvTitle.setText(signbeanfor.getOrder_name());
            order_type = signbeanfor.getOrder_type();
            order_on = signbeanfor.getOrder_no();
        }


        // Type "6" is loaded from the server; every other type, including null, is shown from the
        // bean in the else branch.
        if (TextUtils.equals("6",order_type)){
            okHttpService.getBanKaDetail(uid, token, new ResponseCallback<BanKaDetailsBean>() {
                @Override
                public void onError(Call call, Exception e, int requestId) {
                    Notice.InetErrorNotice(e.toString());
                }

                @Override
                public void onResponse(BanKaDetailsBean banKaDetailsBean, int requestId) {
                    String code = banKaDetailsBean.getCode();
                    // Code "0" marks success; any other code shows the server message as a toast
                    // and leaves the page unchanged.
                    if (TextUtils.equals("0",code)){
                        data = banKaDetailsBean.getData();
                        order_on = data.getOrder_on();
                        String time = data.getTime();
                        String pay_result = data.getPay_result();
                        String temp_cost = data.getTemp_cost();
                        String refund_state = data.getRefund_state();
                        String total_money = data.getTotal_money();
                        String mobile = data.getMobile();

                        tvTitle.setText(data.getOrder_name());

                        xueOrderTime.setText(time);
                        xueOrderNum.setText(order_on);
                        // Status by pay_result: "0" is unpaid and shows the pay button; "1" is
                        // paid and reveals the refund link; for "3", refund_state "0" is
                        // refunding, "1" is refunded, and "2" counts as paid and shows the link
                        // again; "4" is paid without the link. Any other value leaves the status
                        // text unchanged and the pay button hidden.
                        if ("0".equals(pay_result)) {
                            xueOrderStatu.setText("未付款");
                            ispay.setVisibility(View.VISIBLE);
                        } else {
                            ispay.setVisibility(View.GONE);
                            if ("1".equals(pay_result)){
                                xueOrderStatu.setText("支付成功");
                                rl_xinyong_xueche.setVisibility(View.VISIBLE);
                                // The text is rendered as HTML so that only the refund phrase
                                // takes the accent colour and the small size.
                                String content = "没有办卡成功 ? <font color='#189acc'><small>申请退款</small></font>";
                                tv_tuikuan.setText(Html.fromHtml(content));
                            }else if ("3".equals(pay_result)){
                                if ("0".equals(refund_state)){
                                    xueOrderStatu.setText("正在退款");
                                }else if ("1".equals(refund_state)){
                                    xueOrderStatu.setText("退款成功");
                                }else if ("2".equals(refund_state)){
                                    xueOrderStatu.setText("支付成功");
                                    rl_xinyong_xueche.setVisibility(View.VISIBLE);
                                    String content = "没有办卡成功 ?   <font color='#189acc'><small>申请退款</small></font>";
                                    tv_tuikuan.setText(Html.fromHtml(content));
                                }
                            }else if ("4".equals(pay_result)){
                                xueOrderStatu.setText("支付成功");
                            }
                        }
                        // The total is shown as a small black label, then the yuan sign and
                        // total_money, all rendered through Html.fromHtml.
                        String content = "<font color='#000'><small>总计 : </small></font>￥" + total_money;
                        xueOrderMoney.setText(Html.fromHtml(content));
                        ll_order_money.setVisibility(View.VISIBLE);
                        // temp_cost is a dash-separated list of up to four fee parts, and part i
                        // goes to the i-th fee view in order; for example "a-b" shows only the
                        // first two views, and any parts after the fourth are ignored.
                        String[] split = temp_cost.split("-");
                        for (int j = 0; j < split.length; j++) {
                            if (j == 0) {
                                tijian_order_money.setVisibility(View.VISIBLE);
                                tijian_order_money.setText(""+split[j]);
                            }else if (j == 1) {
                                shouxu_order_money.setVisibility(View.VISIBLE);
                                shouxu_order_money.setText(""+split[j]);
                            } else if (j == 2) {
                                baoxian_order_money.setVisibility(View.VISIBLE);
                                baoxian_order_money.setText(""+split[j]);
                            }else if (j == 3) {
                                diaocha_order_money.setVisibility(View.VISIBLE);
                                diaocha_order_money.setText(""+split[j]);
                            }
                        }
                        xueOrderPhome.setText(mobile);
                        xueOrderName.setText(data.getOrder_name());
                        // signbeanfor is null when the screen was opened with "baomin_type", so
                        // the shared order id is updated only when a bean exists.
                        if (signbeanfor != null) {
                            Constant.order_id = signbeanfor.getOrder_id();
                        }
                    }else{
                        showToast(banKaDetailsBean.getMsg());
                    }

                }
            });
        }else{
                // Non-"6" path: the fee breakdown is hidden and every field comes from the bean; a
                // payresult of "1" means paid and hides the pay button, and any other value shows
                // it.
                ll_order_money.setVisibility(View.GONE);
                xueOrderTime.setText(signbeanfor.getTime());
                xueOrderMoney.setText(signbeanfor.getPay_money());
                xueOrderNum.setText(signbeanfor.getOrder_no());
                if ("1".equals(signbeanfor.getPayresult())) {
                    xueOrderStatu.setText("已支付");
                    ispay.setVisibility(View.GONE);
                } else {
                    xueOrderStatu.setText("未付款");
                    ispay.setVisibility(View.VISIBLE);
                }
                xueOrderPhome.setText(signbeanfor.getMobile());
                xueOrderName.setText(signbeanfor.getOrder_name());
                Constant.order_id = signbeanfor.getOrder_id();

        }

    }
    @OnClick({R.id.ispay, R.id.iv_left_operate,R.id.tv_banka_now,R.id.iv_right,R.id.tv_tuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ispay:
                // Sets the shared purchase flag before opening the payment screen; the extras give
                // it the order type, the order number and the name of the screen that launched it.
                Constant.isbuy = "yes";
                Intent intent = new Intent(OrderBzActivity.this, WXPayEntryActivity.class);
                intent.putExtra("baomin_type", order_type);
                intent.putExtra("order_num", order_on);
                intent.putExtra("jump_type", "OrderBzActivity");
                startActivity(intent);
                break;


            case R.id.tv_tuikuan:
                Intent intent1 = new Intent(OrderBzActivity.this, TuiKuanActivity.class);
                Bundle bundle = new Bundle();
                // Passes the last fetched details, which are null if the detail fetch has not
                // succeeded.
                bundle.putSerializable("data",data);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;


            case R.id.tv_banka_now:
                // A new dialog is created on each tap and stored in the field so that both
                // callbacks in getBankaUrl can dismiss it.
                dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                UIUtil.showProgressDialog(dialog);
                getBankaUrl();
                break;

            case R.id.iv_left_operate:
                // When this screen was opened from the payment or refund screen, back also
                // launches MainActivity before finishing, so the user lands on the main screen
                // rather than returning to those screens.
                String from = getIntent().getStringExtra("from");
                if (TextUtils.equals("WXPayEntryActivity",from) || TextUtils.equals("TuiKuanActivity",from)){
                    startActivity(new Intent(OrderBzActivity.this,MainActivity.class));
                }
                finish();
                break;
        }
    }

    /**
     * Requests the card-application address; on success the address is Base64-decoded as UTF-8 and
     * opened in WebViewActivity with web type "banka_url".
     */
    private void getBankaUrl() {
        okHttpService.getBankaUrl(uid, token, new ResponseCallback<BanKaUrlBean>() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // The dialog is dismissed first in both callbacks, so it closes whether the
                // request fails or returns.
                UIUtil.dismissProgressDialog(dialog);
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(BanKaUrlBean banKaUrlBean, int requestId) {
                UIUtil.dismissProgressDialog(dialog);
                // A null response does nothing further; a non-"0" code shows the server message as
                // a toast.
                if (banKaUrlBean!=null){
                    String code = banKaUrlBean.getCode();
                    if (TextUtils.equals("0",code)) {
                        try {
                            BanKaUrlBean.DataBean data = banKaUrlBean.getData();
                            //解码
                            byte[] decode = Base64.decode(data.getUrl());
                            //转成字符串
                            String url = new String(decode, "UTF-8");
                            Log.i(TAG, "办卡路径: "+url);
                            //跳转办卡
                            Intent intent = new Intent(OrderBzActivity.this,WebViewActivity.class);
                            intent.putExtra(Constant.WEB_TYPPE,"banka_url");
                            intent.putExtra("banka_url",url);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else{
                        showToast(banKaUrlBean.getMsg());
                    }
                }
            }
        });
    }

}
