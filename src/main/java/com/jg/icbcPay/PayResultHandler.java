/*
 * Shows the outcome of a payment. On entry it reads the stored order number, user id and token
 * through SPUtils and asks the server for the payment result via okHttpService.getPayResult, with
 * a progress dialog up during the request. When the request finishes it always reveals the result
 * icon and text. Only a response whose code is "0" swaps in the success image and message; every
 * other outcome reveals the views with whatever the layout gives them. The back arrow opens
 * OrderZeroActivity and closes this screen instead of returning to the previous one.
 */
package com.jg.icbcPay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.activity.OrderZeroActivity;
import com.jg.base.BaseActivity;
import com.jg.bean.mine.PayResultBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.share.UIUtil;
import com.jg.utils.SPUtils;

import okhttp3.Call;

public class PayResultHandler extends BaseActivity {

    /**
     * ButterKnife binds this and the result text below; both are set VISIBLE in every branch of
     * the result callback, so they appear however the request ends.
     */
    @BindView(R.id.iv_success)
    ImageView iv_success;
    @BindView(R.id.tv_payresult)
    TextView tv_payresult;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Created in doBusiness and kept in a field so that both callback branches dismiss the same
     * dialog instance that was shown.
     */
    private ProgressDialog dialog;

    @Override
    public int inflateContentView() {
        return R.layout.activity_pay_result_handler;
    }

    @Override
    public void initView() {
        // Restyles the shared title bar for this screen: white title on a blue bar, with the left
        // icon doubling as the back button handled in onViewClicked.
        tvTitle.setText("支付结果");
        tvTitle.setTextColor(Color.WHITE);
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);


    }

    @Override
    public void doBusiness() {

        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        // Shown before the request starts; each callback path dismisses it, so the spinner is gone
        // once any reply or error arrives.
        UIUtil.showProgressDialog(dialog);
        // Each lookup defaults to "", so a missing key sends an empty string rather than null; the
        // String cast relies on these keys having been stored as strings.
        String number = (String) SPUtils.get(this, "order_num", "");
        String userid = (String) SPUtils.get(this, "userid", "");
        String tocken = (String) SPUtils.get(this, "tokenId", "");
        okHttpService.getPayResult(userid, tocken, number, "0",
                new ResponseCallback<PayResultBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport failure the views are revealed without changing their
                        // image or text.
                        UIUtil.dismissProgressDialog(dialog);
                        iv_success.setVisibility(View.VISIBLE);
                        tv_payresult.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(PayResultBean response, int id) {
                        if (response != null) {
                            String s = response.getCode();
                            // TextUtils.equals tolerates a null code, so a response without a code
                            // falls into the else branch instead of throwing.
                            if (TextUtils.equals("0", s)) {
                                iv_success.setImageResource(R.drawable.icon_zhifuchenggong);
                                tv_payresult.setText("支付成功 !");
                                iv_success.setVisibility(View.VISIBLE);
                                tv_payresult.setVisibility(View.VISIBLE);
                            } else {
                                iv_success.setVisibility(View.VISIBLE);
                                tv_payresult.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_success.setVisibility(View.VISIBLE);
                            tv_payresult.setVisibility(View.VISIBLE);
                        }
                        // Reached for every response, including a null body, so the dialog cannot
                        // stay up after a reply.
                        UIUtil.dismissProgressDialog(dialog);
                    }

                });
    }

    @OnClick(R.id.iv_left_operate)
    public void onViewClicked() {
        Intent intent = new Intent(PayResultHandler.this, OrderZeroActivity.class);
        // The "from" extra tells OrderZeroActivity which screen opened it; finish() then removes
        // this screen so Back will not return to it.
        intent.putExtra("from", "PayResultHandler");
        startActivity(intent);
        finish();
    }
}
