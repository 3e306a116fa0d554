/*
 * Lets the user choose WeChat, Alipay or Ant Huabei to pay for the order whose id is held in
 * Constant.order_id, then starts that payment. Tapping a row updates UserPayType and the check
 * icons, and the confirm button dispatches on UserPayType. For Alipay, the server returns a signed
 * order string, the blocking PayTask runs on a worker thread, and the result map goes back to
 * mHandler on the main thread. For WeChat, the server returns prepay fields, a PayReq is sent to
 * WeChat, and any result delivered back through handleIntent reaches onResp. Huabei hands off to
 * another activity with the jointype and paytype extras.
 */
package com.jg.wxapi;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jg.App;
import com.jg.R;
import com.jg.activity.TheAntsSpendBaiActivity2;
import com.jg.base.BaseActivity;
import com.jg.beam.OrderType;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.OderByWx;
import com.jg.okhttp.OKHttpService;
import com.jg.pay.H5PayActivity;
import com.jg.pay.PayResult;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;

public class WXPayEntryActivityTwo extends BaseActivity implements
        View.OnClickListener, IWXAPIEventHandler {
    private TextView tvTitle;
    private ImageView ivBack, choose_pay_ways_activity_ant_algorithm_iv1, ivWx, ivZfb;
    private RelativeLayout activity_choose_pay_ways_ant_algorithm, llWx, llZfb;
    private RelativeLayout btnConfirm;
    /**
     * Selection flags; changeView is the only method in this class that writes them.
     */
    private boolean wxflag = true;
    private boolean zfbflag = false;
    private IWXAPI api;
    private OKHttpService okHttpService;
    private Button btn;
    private ProgressDialog dialog;
    /**
     * The Message.what code for a message that carries an Alipay result map from the payment
     * thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * jointype and paytype are intent extra keys; jointype_one and jointype_two are the values
     * compared against type.
     */
    public static String jointype = "jointype";
    public static String jointype_one = "0";
    public static String jointype_two = "1";
    /**
     * Follows the chosen row: 0 for WeChat, 1 for Alipay, 3 for Huabei.
     */
    private int flg = 0;
    /**
     * Starts as jointype_one ("0") and is sent as the jointype extra to the Huabei screen. After a
     * successful payment, "0" may open the orders screen and "1" just finishes.
     */
    private String type = "0";

    // { 1 支付宝 2 微信 3 蚂蚁花呗 }
    private String UserPayType = "2";
    /**
     * paytype is the extra key for the pay type. After a successful payment, the paytype_ values
     * are compared against UserPayType to decide which orders tab to open.
     */
    public static String paytype = "paytape";
    public static String paytype_xue = "paytype_xue";
    public static String paytype_activity = "paytype_activity";
    public static String paytype_tequan = "paytype_tequan";
    private String orderNo1;
    private String price1;

    /**
     * Created with the no-argument constructor while this activity is built on the main thread, so
     * it is bound to the main Looper. handleMessage therefore runs on the UI thread, where it
     * shows toasts, finishes and starts activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // Records the integral flag in preferences, stores Constant.order_id under
                        // "order_id" and sets Constant.isWebPay before leaving.
                        SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, Constant.HAVEINTEGRAL);
                        SPUtils.put(WXPayEntryActivityTwo.this, "order_id", Constant.order_id);
                        Constant.isWebPay = true;
                        // finish only schedules this activity to close, so the startActivity calls
                        // below still open the orders screen.
                        finish();
                        // With type "0", the default, the tab depends on UserPayType:
                        // paytype_activity opens tab 1 via DingDanType_two, paytype_xue opens tab
                        // 0 via DingDanType_one, and paytype_tequan opens nothing.
                        if (jointype_one.equals(type)) {
                            if (paytype_activity.equals(UserPayType)) {
                                Intent intent = new Intent(WXPayEntryActivityTwo.this, DingDanActivity.class);
                                intent.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_two);
                                startActivity(intent);
                            } else if (paytype_xue.equals(UserPayType)) {
                                Intent intent = new Intent(WXPayEntryActivityTwo.this, DingDanActivity.class);
                                intent.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_one);
                                startActivity(intent);
                            } else if (paytype_tequan.equals(UserPayType)) {
                            }
                        } else if (jointype_two.equals(type)) {
                            finish();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public int inflateContentView() {
        return R.layout.activity_choose_pay_ways;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.choose_pay_ways_activity_title_tv);
        ivBack = (ImageView) findViewById(R.id.choose_pay_ways_activity_back_iv);
        llWx = (RelativeLayout) findViewById(R.id.ll_wx);
        llZfb = (RelativeLayout) findViewById(R.id.ll_zfb);
        ivWx = (ImageView) findViewById(R.id.iv_wx);
        ivZfb = (ImageView) findViewById(R.id.iv_zfb);
        btnConfirm = (RelativeLayout) findViewById(R.id.choose_pay_ways_btn_confirm);
        choose_pay_ways_activity_ant_algorithm_iv1 = (ImageView) findViewById(R.id.choose_pay_ways_activity_ant_algorithm_iv1);
        activity_choose_pay_ways_ant_algorithm = (RelativeLayout) findViewById(R.id.activity_choose_pay_ways_ant_algorithm);
        okHttpService = OKHttpService.getInstance();

    }

    @Override
    public void doBusiness() {
        tvTitle.setText("选择支付方式");
        orderNo1 = getIntent().getStringExtra("orderNo");
        price1 = getIntent().getStringExtra("price");
//        动态加载ProgressDialog
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        ivBack.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        activity_choose_pay_ways_ant_algorithm.setOnClickListener(this);
        // 注册微信 api 并处理启动时带来的回调
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        // handleIntent passes a WeChat callback carried by the launch intent to onReq or onResp,
        // so a result that starts this screen is handled at once.
        api.handleIntent(getIntent(), this);
        api.registerApp(Constant.APP_ID);

    }

    // 微信支付 赋值
    @Override
    protected void onNewIntent(Intent intent) {
        // When this activity receives a new intent, setIntent makes later getIntent calls see it,
        // and handleIntent routes any WeChat result it carries to onResp.
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_pay_ways_activity_back_iv:
                finish();
                break;
            // Each row sets flg and UserPayType and marks only its own icon as chosen; the confirm
            // button reads UserPayType.
            case R.id.ll_wx:
//                flg  0  微信
                flg = 0;
                UserPayType = "2";
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                break;
            case R.id.ll_zfb:
//                flg  1 支付宝
                flg = 1;
                UserPayType = "1";
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                break;
            case R.id.activity_choose_pay_ways_ant_algorithm:
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                flg = 3;
                UserPayType = "3";
                break;
            case R.id.choose_pay_ways_btn_confirm:
                // Dispatches on the chosen method; a UserPayType outside "1", "2" and "3" does
                // nothing.
                if ("1".equals(UserPayType)) {
                    // { 1 支付宝 2 微信 3 蚂蚁花呗 }
                    PrintLog("userid  " + ConstantPlay.getUserid() + "  oderid  " + Constant.order_id);
                    // Without an order id the Alipay request is skipped, with no message to the
                    // user.
                    if (Constant.order_id != null) {
                        Notice.InetSuccedNotice("不为空进行支付操作 userid  " + ConstantPlay.getUserid() + "  orderid  " + Constant.order_id);
                        // Asks the server for the Alipay order string for this order, passing pay
                        // type "1" to match UserPayType.
                        okHttpService.SurePayWay(ConstantPlay.getUserid(), ConstantPlay.getToken(), Constant.order_id, "1", "0", new ResponseCallbacksing<Wappper<OrderType>>() {

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                Notice.InetErrorNotice(e.toString());
                            }

                            @Override
                            public void onResponse(Wappper<OrderType> orderTypeWappper, int i) {
                                // A failed reply or missing data shows the server message and
                                // stops before any payment starts.
                                if (!orderTypeWappper.successful() || orderTypeWappper.data == null) {
                                    showToast(orderTypeWappper.msg);
                                    return;
                                }
                                Notice.InetSuccedNotice(orderTypeWappper.data.toString());
                                final OrderType sendOrder = orderTypeWappper.data;
                                // Built here but run on its own thread, because payV2 blocks until
                                // the user leaves the Alipay flow.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PrintLog("掉起支付");
                                        PrintLog("获取到的订单信息是：" + sendOrder.toString());
                                        // Besides the isNoEmptyString check, rejects null and the
                                        // literal text "null"; a rejected value shows the
                                        // already-paid message instead of calling Alipay.
                                        if (StringUtils.isNoEmptyString(sendOrder.getPay_init()) && sendOrder.getPay_init() != null && !sendOrder.getPay_init().equals("null")) {
                                            PayTask alipay = new PayTask(WXPayEntryActivityTwo.this);
                                            // payV2 blocks and returns the result map; the true
                                            // argument asks the SDK to show its own loading
                                            // indicator.
                                            Map<String, String> result = alipay.payV2(sendOrder.getPay_init(), true);
                                            if (result != null) {
                                                // The map is posted to mHandler instead of handled
                                                // here, since this code runs off the main thread.
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            } else {
                                                showToast("数据异常");
                                            }
                                        } else {
                                            showToast("订单已经支付过，请勿重新提交");
                                        }
                                    }
                                };
                                // 必须异步调用
                                if (StringUtils.isNoEmptyString(sendOrder.getPay_init())) {
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }

                            }
                        });
                    }
                } else if ("2".equals(UserPayType)) {
                    // The dialog cannot be dismissed by the user and blocks the screen during the
                    // request; it is dismissed on both error and response.
                    dialog.setMessage("正在加载中...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    // Requests the WeChat prepay fields with pay type "2"; unlike the Alipay path,
                    // Constant.order_id is not checked first.
                    okHttpService.SurePayWay2(ConstantPlay.getUserid(), ConstantPlay.getToken(), Constant.order_id, "2", "0", new ResponseCallbacksing<Wappper<OderByWx>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Notice.InetErrorNotice(e.toString());
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(Wappper<OderByWx> orderTypeWappper, int i) {
                            // The server message goes through the error notice on every reply,
                            // success or not.
                            Notice.InetErrorNotice(orderTypeWappper.msg);
                            dialog.dismiss();
                            if (orderTypeWappper.successful()) {
                                // A second API object is created without an app id and then
                                // registered with the app id the server returned, so the request
                                // is sent under that id.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(WXPayEntryActivityTwo.this, null);
                                OderByWx.ResponsibleInfoBean response = orderTypeWappper.data.getPay_init();
                                String responseAppid = response.getAppid();
                                msgApi.registerApp(response.getAppid());
                                // Each PayReq field is copied from the server's pay_init as
                                // returned, because the sign covers them; timeStamp is a String
                                // field, so the numeric timestamp is converted.
                                PayReq req = new PayReq();
                                //appid
                                req.appId = response.getAppid();
                                //商户号
                                req.partnerId = response.getPartnerid();
                                //预支付订单号
                                req.prepayId = response.getPrepayid();
                                //扩展字段
                                req.packageValue = response.getPackageX();
                                //随机字符串
                                req.nonceStr = response.getNoncestr();
                                //时间戳
                                req.timeStamp = String.valueOf(response.getTimestamp());
                                //签名
                                req.sign = response.getSign();
                                // sendReq opens WeChat; the outcome arrives later through
                                // handleIntent and onResp, not as a return value here.
                                msgApi.sendReq(req);
                            } else {
                                showToast(orderTypeWappper.msg);
                            }
                        }
                    });
                } else if ("3".equals(UserPayType)) {
                    // Huabei is handled by another screen, which receives type and UserPayType
                    // ("3" here) as the jointype and paytype extras.
                    Intent intent = new Intent(this, TheAntsSpendBaiActivity2.class);
                    intent.putExtra(jointype, type);
                    intent.putExtra(paytype, UserPayType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Clears one selection: tag 1 resets the Alipay flag and icon, tag 2 the WeChat ones, and any
     * other tag changes nothing.
     */
    private void changeView(int tag) {
        if (tag == 1) {
            zfbflag = false;
            ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        } else if (tag == 2) {
            wxflag = false;
            ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        }
    }

    /**
     * Runs the same Alipay flow as the confirm button's "1" branch; it takes a View so it matches
     * a click-handler signature.
     */
    public void pay(View v) {
        PrintLog("userid  " + ConstantPlay.getUserid() + "  oderid  " + Constant.order_id);
        if (Constant.order_id != null) {
            Notice.InetSuccedNotice("不为空进行支付操作 userid  " + ConstantPlay.getUserid() + "  orderid  " + Constant.order_id);
            okHttpService.SurePayWay(ConstantPlay.getUserid(), ConstantPlay.getToken(), Constant.order_id, "1", "0", new ResponseCallbacksing<Wappper<OrderType>>() {

                @Override
                public void onError(Call call, Exception e, int i) {
                    Notice.InetErrorNotice(e.toString());
                }

                @Override
                public void onResponse(Wappper<OrderType> orderTypeWappper, int i) {
                    if (!orderTypeWappper.successful() || orderTypeWappper.data == null) {
                        showToast(orderTypeWappper.msg);
                        return;
                    }
                    Notice.InetSuccedNotice(orderTypeWappper.data.toString());
                    final OrderType sendOrder = orderTypeWappper.data;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PrintLog("掉起支付");
                            PrintLog("获取到的订单信息是：" + sendOrder.toString());
                            if (StringUtils.isNoEmptyString(sendOrder.getPay_init()) && sendOrder.getPay_init() != null && !sendOrder.getPay_init().equals("null")) {
                                PayTask alipay = new PayTask(WXPayEntryActivityTwo.this);
                                Map<String, String> result = alipay.payV2(sendOrder.getPay_init(), true);
                                if (result != null) {
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                } else {
                                    showToast("数据异常");
                                }
                            } else {
                                showToast("订单已经支付过，请勿重新提交");
                            }
                        }
                    };
                    // 必须异步调用
                    if (StringUtils.isNoEmptyString(sendOrder.getPay_init())) {
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                }
            });
        }

    }

    /**
     * Performs the same hand-off to the Huabei screen as the confirm button's "3" branch.
     */
    public void pay2(View v) {
        Intent intent = new Intent(this, TheAntsSpendBaiActivity2.class);
        intent.putExtra(jointype, type);
        intent.putExtra(paytype, UserPayType);
        startActivity(intent);
    }

    /**
     * Opens H5PayActivity with a fixed page address passed in the "url" extra.
     */
    public void h5Pay(View v) {
        Intent intent = new Intent(this, H5PayActivity.class);
        Bundle extras = new Bundle();
        String url = "http://m.taobao.com";
        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("wxchange", "bbb" + baseResp.errCode + baseResp.errStr);
        Log.i("wxchange", "type" + type);
        // errCode 0 is WeChat's success code; other codes are only logged.
        if (baseResp.errCode == 0) {
            // Uses the same routing as the Alipay success path in mHandler: type "0" may open an
            // orders tab chosen by UserPayType, and type "1" closes this screen.
            if (jointype_one.equals(type)) {
                if (paytype_activity.equals(UserPayType)) {
                    Intent intent = new Intent(this, DingDanActivity.class);
                    intent.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_two);
                    startActivity(intent);
                } else if (paytype_xue.equals(UserPayType)) {
                    Intent intent = new Intent(this, DingDanActivity.class);
                    intent.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_one);
                    startActivity(intent);
                } else if (paytype_tequan.equals(UserPayType)) {
                }
            } else if (jointype_two.equals(type)) {
                finish();
            }
            // Set on every successful response, whichever branch ran; unlike the Alipay path, no
            // preferences are written here.
            Constant.isWebPay = true;
        }
    }
}
