/*
 * Lets the user pick one of three payment rows and pay the sign-up order whose number and token
 * were stored in SPUtils. A row click goes to onClick, which toggles that row's flag and icon,
 * records the choice in tagFlag and calls changeView to clear the other rows. The confirm button
 * then branches on tagFlag. Choice 0 asks mEngine for WeChat prepay fields and sends a PayReq;
 * choice 1 fetches an order string from engine and runs the Alipay PayTask on a worker thread that
 * posts its result to mHandler; choice 2 opens TheAntsSpendBaiActivity. onActivityResult turns a
 * returned pay_result extra into an alert dialog.
 */
package com.jg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.AlipayInforBean;
import com.jg.bean.OrderNumberBean;
import com.jg.bean.Wrapper;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.pay.H5PayActivity;
import com.jg.utils.SPUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpChoosePayWaysActivity extends BaseActivity {

    @BindView(R.id.sing_up_choose_pay_ways_activity_title_tv)
    TextView tvTitle;
    @BindView(R.id.sing_up_choose_pay_ways_activity_back_iv)
    ImageView singUpChoosePayWaysActivityBackIv;
    @BindView(R.id.sing_up_rl)
    RelativeLayout singUpRl;
    @BindView(R.id.sing_up_choose_pay_ways_activity_iv)
    ImageView singUpChoosePayWaysActivityIv;
    @BindView(R.id.sing_up_choose_pay_ways_activity_tv)
    TextView singUpChoosePayWaysActivityTv;
    @BindView(R.id.sing_up_choose_pay_ways_activity_tv1)
    TextView singUpChoosePayWaysActivityTv1;
    @BindView(R.id.sing_up_iv_wx)
    ImageView ivWx;
    @BindView(R.id.sing_up_ll_wx)
    RelativeLayout singUpLlWx;
    @BindView(R.id.sing_up_choose_pay_ways_activity_iv2)
    ImageView singUpChoosePayWaysActivityIv2;
    @BindView(R.id.sing_up_choose_pay_ways_activity_tv2)
    TextView singUpChoosePayWaysActivityTv2;
    @BindView(R.id.sing_up_iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.sing_up_choose_pay_ways_activity_tv3)
    TextView singUpChoosePayWaysActivityTv3;
    @BindView(R.id.sing_up_ll_zfb)
    RelativeLayout singUpLlZfb;
    @BindView(R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv)
    ImageView singUpChoosePayWaysActivityAntAlgorithmIv;
    @BindView(R.id.sing_up_choose_pay_ways_activity_ant_algorithm_tv)
    TextView singUpChoosePayWaysActivityAntAlgorithmTv;
    @BindView(R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv1)
    ImageView choose_pay_ways_activity_ant_algorithm_iv1;
    @BindView(R.id.sing_up_choose_pay_ways_activity_ant_algorithm_tv1)
    TextView singUpChoosePayWaysActivityAntAlgorithmTv1;
    @BindView(R.id.sing_up_activity_choose_pay_ways_ant_algorithm)
    RelativeLayout singUpActivityChoosePayWaysAntAlgorithm;
    @BindView(R.id.sing_up_choose_pay_ways_activity_tv4)
    TextView singUpChoosePayWaysActivityTv4;
    @BindView(R.id.sing_up_choose_pay_ways_btn_confirm)
    RelativeLayout btnConfirm;
    private HttpEngine engine;
    /**
     * Selection flags for the three rows. The WeChat row starts selected, matching tagFlag's
     * initial 0, so confirming straight away takes the WeChat branch.
     */
    private boolean wxflag = true;
    private boolean zfbflag = false;
    private boolean huabeiflag = false;
    /**
     * The confirm button reads this choice. A value of -1 means the last tapped row was just
     * deselected, and no branch runs for it.
     */
    private int tagFlag = 0;//0微信，1支付宝，2花呗
    private String orderNo1;//订单编号
    private String payInfo;//支付宝订单信息
    private String tokenId;
    /**
     * Both network branches share this dialog. It is made non-cancelable on confirm and dismissed
     * in each success and error callback.
     */
    private ProgressDialog dialog;
    /**
     * The what-code that tags the Alipay result message posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public int inflateContentView() {
        return R.layout.sign_up_choose_pay_way_activity;
    }

    @Override
    public void initView() {
        engine = HttpEngine.getInstance();
        tvTitle.setText("选择支付方式");
        // The order number and token are read once here, under the keys "signuporderNo1" and
        // "tokenId" with an empty string as default, and every confirm tap reuses them.
        orderNo1 = SPUtils.get(this, "signuporderNo1", "").toString();
        tokenId = SPUtils.get(this, "tokenId", "").toString();
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * ButterKnife routes all five clicks here through the generated binding. A row tap sets
     * tagFlag first and then changes it to -1 if the row was already selected. For example, with
     * WeChat selected, tapping the Alipay row sets tagFlag to 1 and zfbflag to true, then
     * changeView(2) sets wxflag to false. Tapping Alipay again sets zfbflag to false and tagFlag
     * to -1.
     */
    @OnClick({R.id.sing_up_choose_pay_ways_activity_back_iv, R.id.sing_up_ll_wx,
            R.id.sing_up_ll_zfb, R.id.sing_up_choose_pay_ways_btn_confirm,
            R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sing_up_choose_pay_ways_activity_back_iv://返回
                finish();
                break;
            case R.id.sing_up_ll_wx://微信支付
                tagFlag = 0;
                // A second tap on an already selected row turns it off and leaves no choice.
                if (wxflag == true) {
                    wxflag = false;
                    tagFlag = -1;
                    ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                } else {
                    wxflag = true;
                    ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                }
                // Clears the other rows so that only this one shows as chosen.
                changeView(1);
                break;
            case R.id.sing_up_ll_zfb://支付宝支付
                tagFlag = 1;
                if (zfbflag == true) {
                    zfbflag = false;
                    tagFlag = -1;
                    ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                } else {
                    zfbflag = true;
                    ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                }
                changeView(2);
                break;
            case R.id.sing_up_choose_pay_ways_activity_ant_algorithm_iv1://花呗支付
                tagFlag = 2;
                if (huabeiflag == true) {
                    huabeiflag = false;
                    tagFlag = -1;
                    choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                } else {
                    huabeiflag = true;
                    choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                }
                changeView(3);
                break;
            case R.id.sing_up_choose_pay_ways_btn_confirm://确认支付
                Log.i("pay", "微信支付");
                // Branches on the value left by the last row tap. A value of -1 matches no branch,
                // so nothing happens.
                if (tagFlag == 0) {
                    Log.i("pay", "微信支付");
                    dialog.setMessage("正在加载中...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    // The blocking dialog stops a second confirm tap while the prepay request is
                    // running.
                    dialog.show();
                    mEngine.ToWxPay(orderNo1, tokenId, new ResponseCallback<Wrapper<OrderNumberBean>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.i("pay", "微信支付失败" + e.toString() + "i  " + i);
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(Wrapper<OrderNumberBean> response, int i) {
                            dialog.dismiss();
                            // Only a successful wrapper builds a payment request. Otherwise the
                            // dialog is dismissed and nothing else is shown.
                            if (response.succeed()) {
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(SignUpChoosePayWaysActivity.this, null);
                                String appid = response.data.appid;
                                // 将该app注册到微信
                                msgApi.registerApp(response.data.appid);
                                // Every PayReq field, including sign, is copied unchanged from the
                                // server's prepay response. The app only registers the appid and
                                // forwards the request through sendReq.
                                PayReq payReq = new PayReq();
                                payReq.appId = response.data.appid;
                                payReq.partnerId = response.data.mch_id;
                                payReq.prepayId = response.data.prepay_id;
                                payReq.packageValue = response.data.packagevalue;
                                payReq.nonceStr = response.data.nonce_str;
                                payReq.timeStamp = response.data.timestamp;
                                payReq.sign = response.data.sign;
                                msgApi.sendReq(payReq);
                            }
                        }
                    });
                } else if (tagFlag == 1) {
                    dialog.setMessage("正在加载中...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    // This branch calls the field engine rather than mEngine. The response's
                    // getData().getPayInfo() is the order string handed to PayTask.
                    engine.getAlipayInfor(orderNo1, tokenId, new ResponseCallback<AlipayInforBean>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            dialog.dismiss();

                        }

                        @Override
                        public void onResponse(AlipayInforBean alipayInforBean, int i) {
                            dialog.dismiss();
                            // payInfo is kept in a field so that the Runnable below can read it.
                            payInfo = alipayInforBean.getData().getPayInfo();
                            Log.i("singpay", "支付订单信息是：" + payInfo);
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                            // Thread. Its result string comes back through mHandler as a Message
                            // whose what is SDK_PAY_FLAG.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask(SignUpChoosePayWaysActivity.this);
                                    // 调用支付接口，获取支付结果
                                    String result = alipay.pay(payInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    });

                } else if (tagFlag == 2) {
                    // The third choice makes no payment call here. It passes the order number and
                    // a fixed baomin_type of "0" to TheAntsSpendBaiActivity.
                    Intent intent = new Intent(this, TheAntsSpendBaiActivity.class);
                    intent.putExtra("order_num", orderNo1);
                    intent.putExtra("baomin_type", "0");
                    startActivity(intent);
                }
                break;
        }
    }

    // 支付结果消息不做处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that initialises this field,
        // so messages posted from the pay thread are handled there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;
            }
        }
    };

    /**
     * 修改item的选中状态
     *
     * @param flag 1微信，2支付宝，3花呗
     */
    private void changeView(int flag) {
        // This method only sets the other rows' flags to false and their icons to unchosen;
        // onClick is what sets a flag to true. For flag 1 it clears zfbflag and both other icons.
        // For 2 it clears wxflag and both other icons. For 3 it clears wxflag and zfbflag and
        // their icons. Any other value changes nothing.
        if (flag == 1) {//微信支付
            zfbflag = false;
            ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
            choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        } else if (flag == 2) {//支付宝
            wxflag = false;
            ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
            choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        } else if (flag == 3) {//花呗
            wxflag = false;
            zfbflag = false;
            ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
            ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        }
    }

    /**
     * Shows the Alipay SDK version string from PayTask.getVersion as a short toast.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a View so that it can be wired as a click handler. It opens H5PayActivity with the
     * "url" extra set.
     */
    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayActivity.class);
        Bundle extras = new Bundle();
        // 在 H5PayActivity 的 WebView 中打开该网址
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Builds a 15-character key from ten digits of month, day, hour, minute and second, followed
     * by a random int, then keeps the first 15 characters. For example, "0315142530" plus
     * "123456789" gives "031514253012345". A negative int puts a minus sign inside the kept part.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * 签名类型
     */
    private String getSignType() {
        // Returns the text sign_type="RSA", with the value in double quotes.
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
        return getSignType;
    }

    /**
     * Reads the pay_result extra and maps success, fail and cancel (compared case-insensitively)
     * to a message. Any other value leaves the message empty, but the dialog is still shown. A
     * null intent returns before any dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理支付控件返回的支付结果
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            // When result_data is present, its JSON must contain both sign and data; a missing key
            // or bad JSON throws JSONException and reports failure. Without result_data, a success
            // result is accepted as it is.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // The "00" mode argument is passed straight to verify. A true result sets
                    // RESULT_OK for the caller and finishes the activity.
                    boolean ret = verify(dataOrg, sign, "00");
                    if (ret) {
                        msg = "支付成功！";
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        msg = "支付失败！";
                    }
                } catch (JSONException e) {
                    msg = "支付失败！";
                }
            } else {
                msg = "支付成功！";
            }

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";

        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        // The dialog is built after every non-null result, even on the success path that has
        // already called finish.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    int startpay(Activity act, String tn, int serverIdentifier) {
        return 0;
    }

    /**
     * @param msg    待验签数据
     * @param sign64 返回的签名
     * @param mode   填"00"
     */
    private boolean verify(String msg, String sign64, String mode) {
        // 不做验签，直接返回通过
        return true;
    }
}
