/*
 * Lets the user pick how to pay for an order (WeChat Pay, Alipay, an installment screen, or a bank
 * e-pay option that first messages the coach) and then starts that payment. Order data arrive in
 * the launching intent, saved preferences, or a serialized order object, depending on the
 * "jump_type" extra. On confirm, sureToPayway either asks OKHttpService for signed payment
 * parameters and hands them to the WeChat or Alipay SDK, or opens another screen or dialog. Alipay
 * results return on a background thread and reach the main thread through mHandler. WeChat results
 * come back as intents that the IWXAPI turns into onResp calls. The global Constant.isbuy decides
 * whether flg or UserPayType picks the method, and onDestroy resets it to "buy".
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
import com.jg.activity.AllTheOrderActivity;
import com.jg.activity.OrderBzActivity;
import com.jg.activity.OrderZeroActivity;
import com.jg.activity.TheAntsSpendBaiActivity;
import com.jg.adapter.mine.GongShangOrder;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.mine.AliPayBean;
import com.jg.bean.mine.WxPayBean;
import com.jg.okhttp.OKHttpService;
import com.jg.pay.H5PayActivity;
import com.jg.pay.PayResult;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.views.SimpleDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;

/**
 * Serves three roles: click handler for the option rows, receiver of WeChat SDK responses, and
 * listener for the confirm and cancel buttons of the coach-message dialog.
 */
public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler , SimpleDialog.DialogOnClick {
    private TextView tv_fenqi;
    private TextView tv_banka;
    /**
     * Message.what value that mHandler treats as an Alipay result; pay() tags its result messages
     * with it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Intent extra key for the join type; its value ends up in the field type, which onResp
     * compares with jointype_one and jointype_two.
     */
    public static String jointype= "jointype";//是新用户加盟还是续费
    public static String jointype_one= "0";//新用户加盟
    public static String jointype_two= "1";//老用户续费
    /**
     * 新用户加盟或续费时的支付类型
     */
    public static String paytype = "paytape";
    public static String paytype_xue = "paytype_xue";
    public static String paytype_activity = "paytype_activity";
    public static String paytype_tequan = "paytype_tequan";
    private ImageView ivWx;

    /**
     * Selection icons for the installment row and the bank e-pay row; onClick switches these
     * together with ivWx and ivZfb so that only one shows as chosen.
     */
    private ImageView ivZfb, choose_pay_ways_activity_ant_algorithm_iv1,choose_pay_ways_activity_ant_algorithm_gognshagn;
    /**
     * 微信
     */
    private IWXAPI api;
    private OKHttpService okHttpService;
    private TextView tvTitle;
    private boolean wxflag = true;
    private boolean zfbflag = false;
    private String userid;
    private String tokenId;
    /**
     * Left null when the intent has no "coach_id"; confirm() then sends "0".
     */
    private String coach_id; // 用户对应的教练id
    private String school_id; //学校id
    private String coach_name; // 提示框教练姓名
    private String order_type;
    private String order_num;     // 报名订单号
    private ProgressDialog dialog;
    /**
     * Defaults to "0", the new-join value, and is replaced from the jointype extra only in buy
     * mode.
     */
    private String type="0";
    /**
     * Method code: "1" Alipay, "2" WeChat, "3" installment, "4" bank e-pay. In buy mode initView
     * may overwrite it from the intent, and onClick changes it on every option tap.
     */
    private String UserPayType="2";//微信为2，Alipay为1;
    private String TAG=WXPayEntryActivity.class.getSimpleName();
    private SimpleDialog simpleDialog;
    private String isGongshang;
    private String orderNo1;
    private Button btn;
    private String price1;
    private  RelativeLayout activity_choose_pay_ways_ant_algorithm ,choose_pay_ways_gongshang;
    /**
     * Set only when jump_type is "JS_Callback"; in non-buy mode sureToPayway takes the order type
     * and order number from it.
     */
    private GongShangOrder.DataBean gongshang;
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
        choose_pay_ways_activity_ant_algorithm_gognshagn = (ImageView) findViewById(R.id.choose_pay_ways_activity_ant_algorithm_gognshagn);
        btnConfirm = (RelativeLayout) findViewById(R.id.choose_pay_ways_btn_confirm);
        choose_pay_ways_activity_ant_algorithm_iv1 = (ImageView) findViewById(R.id.choose_pay_ways_activity_ant_algorithm_iv1);
        activity_choose_pay_ways_ant_algorithm = (RelativeLayout) findViewById(R.id.activity_choose_pay_ways_ant_algorithm);
        choose_pay_ways_gongshang = (RelativeLayout) findViewById(R.id.choose_pay_ways_gongshang);
        tv_banka = (TextView) findViewById(R.id.tv_banka);
        tv_fenqi = (TextView) findViewById(R.id.tv_fenqi);
        okHttpService = OKHttpService.getInstance();
        // Order data from the intent; later steps in initView and sureToPayway can replace
        // order_type and order_num.
        school_id = getIntent().getStringExtra(Constant.SCHOOLID);
        coach_id = getIntent().getStringExtra("coach_id");
        coach_name = getIntent().getStringExtra("super_coach");
        order_type = getIntent().getStringExtra("baomin_type");
        order_num = getIntent().getStringExtra("order_num");

        // jump_type names the screen that opened this one. It decides whether the bank option is
        // hidden and where the order data come from.
        String jump_type = getIntent().getExtras().getString("jump_type");
        // Coming from a web callback, the order travels as a serialized GongShangOrder.DataBean
        // rather than as plain extras.
        if (TextUtils.equals("JS_Callback", jump_type)){
            choose_pay_ways_gongshang.setVisibility (View.GONE);
            gongshang = (GongShangOrder.DataBean) getIntent().getExtras().getSerializable("gongshang");
        }
        if (TextUtils.equals("OrderBzActivity", jump_type) || TextUtils.equals("PrivilegeActivity", jump_type) || TextUtils.equals("OrderBzActivity2", jump_type)){
            choose_pay_ways_gongshang.setVisibility (View.GONE);
        }

        // 订单类型和订单号从本地保存的数据读取
        if (TextUtils.equals("JS_Callback_buy",jump_type)){
            // Replaces the values read from the intent above, so for "JS_Callback_buy" the
            // preference values always win, even when the intent also carried them.
            order_type = (String) SPUtils.get (this,"baomin_type","");
            order_num = (String) SPUtils.get (this,"order_num","");
            choose_pay_ways_gongshang.setVisibility (View.GONE);

        }
        // In buy mode, type and UserPayType come from the intent; a missing extra leaves them
        // null, because Bundle.getString returns null for an absent key.
        if ("buy".equals(Constant.isbuy)){
            type=getIntent().getExtras().getString(jointype);
            UserPayType= getIntent().getExtras().getString(paytype);
        }
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("选择支付方式");
        orderNo1=getIntent ().getStringExtra ("orderNo");
        price1=getIntent ().getStringExtra ("price");
        // One progress dialog is shared by both WeChat request branches of sureToPayway, which
        // show it before the request and dismiss it in the callbacks.
        dialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_LIGHT);

        ivBack.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        choose_pay_ways_gongshang.setOnClickListener(this);
        activity_choose_pay_ways_ant_algorithm.setOnClickListener(this);
        tv_banka.setOnClickListener(this);

        // handleIntent comes before registerApp, so if this launch intent carries a WeChat payment
        // response, onResp already runs while doBusiness is still executing.
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID,false);
        api.handleIntent(getIntent(), this);


        api.registerApp(Constant.APP_ID);

        // These copies are used by the WeChat requests. pay() reads its own copies and uses "0.0"
        // rather than "" as the default for tokenId.
        tokenId = SPUtils.get(this, "tokenId", "").toString();
        userid = SPUtils.get(this, "userid", "0.0").toString();



    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    private RelativeLayout llWx;
    private ImageView ivBack;
    private RelativeLayout llZfb;
    private RelativeLayout btnConfirm;
    /**
     * Buy-mode selector: 0 WeChat, 1 Alipay, 3 installment, 4 bank e-pay. sureToPayway sends every
     * value other than 0, 1 or 3 to the bank e-pay dialog. It starts at 0, so confirming without a
     * tap means WeChat in buy mode.
     */
    private int flg = 0;
    @Override
    public void onClick(View v) {
        // Each option row sets flg and UserPayType together and redraws all four icons so that
        // exactly one shows as chosen.
        switch (v.getId()) {
            case R.id.choose_pay_ways_activity_back_iv:
                finish();
                break;
            case R.id.ll_wx:
                flg = 0;
                UserPayType="2";
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_gognshagn.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                break;
            case R.id.ll_zfb:
                flg = 1;
                UserPayType="1";
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_gognshagn.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                break;
            // This sets flg and UserPayType to the ICBC option.
            case  R.id.choose_pay_ways_gongshang:
                flg = 4;
                UserPayType="4";
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_gognshagn.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);

                break;

            // Opens the coach dialog at once and marks the bank icon, but leaves flg and
            // UserPayType unchanged, so a later confirm still uses whichever option was chosen
            // last.
            case R.id.tv_banka:
                showConfirmDialog("办理工商e支付卡", coach_name);
                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_gognshagn.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);

                break;
            case R.id.activity_choose_pay_ways_ant_algorithm:

                ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                choose_pay_ways_activity_ant_algorithm_iv1.setImageResource(R.mipmap.red_wars_choose_pay_ways_choose_iocn);
                choose_pay_ways_activity_ant_algorithm_gognshagn.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
                flg = 3;
                UserPayType="3";
                break;
            // All payment work starts here; tapping an option only records the choice.
            case R.id.choose_pay_ways_btn_confirm:
                sureToPayway();


                break;
            default:
                break;
        }
    }

    /**
     * 点击确认按钮时，弹出工商银行选项时提示框
     */
    private void showConfirmDialog(String head, String coach_name) {
        // Without a coach name the message has no coach part; with one, the name is wrapped in a
        // colored small-font HTML tag inside the text. For example, head "X" and coach "Li" give
        // "X , 需要向您的教练<font color='#189acc'><small>Li</small></font>确认报名信息 , 是否发送该消息".
        String content;
        if (TextUtils.isEmpty(coach_name)) {
            content = head + " , 需要向您的教练确认报名信息 , 是否发送该消息";
        } else {
            content = head + " , 需要向您的教练" + "<font color='#189acc'><small>" + coach_name + "</small></font>" + "确认报名信息 , 是否发送该消息";

        }
        // A new dialog replaces any earlier one in simpleDialog. Passing this as the listener
        // routes its buttons to confirm() and cancel().
        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
        simpleDialog.createGongShangPay("温馨提示", content,"确认发送","取消",this);

    }

    /**
     * 支付方式响应（互斥）
     *
     * @param tag
     */
    private void changeView(int tag) {
        // Tag 1 clears the Alipay flag and icon, and tag 2 clears the WeChat ones; any other tag
        // changes nothing.
        if (tag == 1) {
            zfbflag = false;
            ivZfb.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        } else if (tag == 2) {
            wxflag = false;
            ivWx.setImageResource(R.mipmap.red_wars_choose_pay_ways_activity_unchoose_iocn);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, put there in pay().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // Before leaving, the success path stores a marker and the paid order
                        // number in preferences and raises Constant.isWebPay.
                        SPUtils.put(App.gainContext(),Constant.HAVEINTEGRAL,Constant.HAVEINTEGRAL);
                        SPUtils.put(App.gainContext(),"ordernum",order_num);
                        Constant.isWebPay = true;
                        // finish() comes first so this screen leaves the back stack, and the
                        // target screen is still started from this instance afterwards.
                        finish();
                        // Destination depends on order_type: "0" opens OrderZeroActivity, "6"
                        // opens OrderBzActivity with baomin_type "6", "2" only closes, and
                        // anything else, including null, opens the all-orders list.
                        if (TextUtils.equals("0", order_type)) {
                            Intent intent = new Intent(WXPayEntryActivity.this, OrderZeroActivity.class);
                            intent.putExtra("from", "WXPayEntryActivity");
                            startActivity(intent);
                        } else if (TextUtils.equals("6", order_type)) {
                            Intent intent = new Intent(WXPayEntryActivity.this, OrderBzActivity.class);
                            intent.putExtra("baomin_type", "" + "6");
                            intent.putExtra("from", "WXPayEntryActivity");
                            startActivity(intent);
                        } else if (TextUtils.equals("2", order_type)) {

                            finish();
                        } else {// 全部订单
                            Intent intent = new Intent(WXPayEntryActivity.this, AllTheOrderActivity.class);
                            intent.putExtra("from", "WXPayEntryActivity");
                            startActivity(intent);
                        }
                    } else {
                        showToast("支付失败");
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(View v) {
        // Reads token and user id fresh at call time, falling back to "0.0" when either is
        // missing.
        String tokenId = SPUtils.get(this, "tokenId", "0.0").toString();
        String userid = SPUtils.get(this, "userid", "0.0").toString();
        PrintLog("userid" + userid);
        // The server returns the signed Alipay order string for order_num and order_type. The
        // payment itself then runs on a separate thread.
        okHttpService.ZhiPayWayNew(userid, tokenId, order_num, order_type, new ResponseCallbacksing<AliPayBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice (e.toString ());
                showToast("数据异常");
            }
            @Override
            public void onResponse(final AliPayBean payOrderWappper, int i) {
                // 订单信息
                final String payInfo =payOrderWappper.getData ().getResult ();
                PrintLog("获取到的订单信息是sss："+payInfo+payOrderWappper.getMsg ());

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PrintLog("掉起支付");
                        PrintLog("获取到的订单信息是："+ payInfo);
                        // A literal "null" string from the server is treated like an empty one:
                        // the user is told the order was already paid, and no payment is started.
                        if (!StringUtils.isNoEmptyString(payInfo) || payInfo == null || payInfo.equals("null")) {
                            showToast("订单已经支付过，请勿重新提交");
                            return;
                        }

                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(WXPayEntryActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        // The result is handed to mHandler instead of being handled here, so all
                        // follow-up UI work happens on the main thread.
                        if (result != null) {
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        } else {
                            showToast("数据异常");
                        }
                    }
                };
                // 必须异步调用
                if (StringUtils.isNoEmptyString(payInfo)) {
                Thread payThread = new Thread(payRunnable);
                 payThread.start();
                }

            }
        });
    }


    /**
     * 跳转到蚂蚁分呗支付页面
     */
    public void pay2(View v) {
        // Hands the current join type, method code and order over to the installment screen with
        // the same extras that sureToPayway uses for code "3".
        Intent intent = new Intent(this, TheAntsSpendBaiActivity.class);
        intent.putExtra(jointype, type);
        intent.putExtra(paytype,UserPayType );
        intent.putExtra("baomin_type",order_type );
        intent.putExtra("order_num",order_num );

        startActivity(intent);
    }

    /**
     * 通过webview进行支付宝支付
     */
    public void h5Pay(View v) {
        // Opens the web-based Alipay screen with a fixed page address under the "url" extra; no
        // order data are passed.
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
        Log.i("wxchange","bbb"+ baseResp.errCode + baseResp.errStr);
        Log.i("wxchange","type"+ type);

        if (baseResp.errCode == 0) {
            // Type "0" (new join) navigates by order_type just like the Alipay success path, but
            // it writes no preference values and does not finish this screen except for order type
            // "2".
            if (jointype_one.equals(type)){
                if (TextUtils.equals("0", order_type)) {
                    Intent intent = new Intent(this, OrderZeroActivity.class);
                    intent.putExtra("from", "WXPayEntryActivity");
                    startActivity(intent);
                } else if (TextUtils.equals("6", order_type)) {
                    Intent intent = new Intent(this, OrderBzActivity.class);
                    intent.putExtra("baomin_type", "" + "6");
                    intent.putExtra("from", "WXPayEntryActivity");
                    startActivity(intent);
                } else if (TextUtils.equals("2", order_type)){

                    finish();
                }else {// 全部订单
                    Intent intent = new Intent(this, AllTheOrderActivity.class);
                    intent.putExtra("from", "WXPayEntryActivity");
                    startActivity(intent);
                }
            } else if(jointype_two.equals(type)){ //续费
                finish();
            }
            Constant.isWebPay = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the global mode so the next opening of this screen defaults to buy mode unless
        // the caller changes Constant.isbuy before launching it.
        Constant.isbuy="buy";
        Constant.isgold="goldno";
        Log.i("test",Constant.isbuy);
        Log.i(TAG,"onDestroyWXPayACtivity页面销毁");
        super.onDestroy();

    }

    @Override
    public void cancel() {
        if (simpleDialog.isShowing()){
            simpleDialog.dismiss();
        }
    }


    /**
     * 报名是判断是否有教练
     */
    @Override
    public void confirm() {
        // Reads credentials with "" as the default, unlike pay() and doBusiness.
        String uid = (String) SPUtils.get(this, "userid", "");
        String token = (String) SPUtils.get(this, "tokenId", "");
        // 验证用户是否有教练
        if (coach_id == null) {
            coach_id = "0" ;
        }
        int c_id = Integer.valueOf(coach_id);
        // With a coach the school id is sent as "0". For example, coach_id "12" sends ("12", "0"),
        // while a null coach_id sends ("0", the school_id from the intent).
        if (c_id != 0 ) {
            school_id = "0" ;
        }
        okHttpService.postMessageToCoach( uid, token, coach_id, school_id, new ResponseCallbacksing<Wappper>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice (e.toString ());

            }

            @Override
            public void onResponse(Wappper wappper, int i) {
                // Server code 0 means the message was sent: the user goes to OrderZeroActivity and
                // this screen closes. Any other code shows the server's message and keeps the
                // screen open.
                if(wappper.code==0){
                    showToast("发送成功");
                    Intent intent = new Intent(WXPayEntryActivity.this, OrderZeroActivity.class);
                    intent.putExtra("from", "WXPayEntryActivity");
                    startActivity(intent);
                    finish();
                }else{
                    showToast(wappper.msg);
                }
            }
        });
        // The dialog closes as soon as the request is queued, without waiting for the server
        // reply.
        if (simpleDialog.isShowing()){
            simpleDialog.dismiss();
        }

    }

    /**
     * This has two modes. In buy mode the method is chosen by flg. Otherwise it is chosen by
     * UserPayType, where "4" is the ICBC option and values other than "1", "2", "3" or "4" do
     * nothing.
     */
    private void sureToPayway() {
        if ("buy".equals(Constant.isbuy)) {
            if (flg == 0) {//微信支付
                // The dialog is made uncancellable, so the user cannot act again until the WeChat
                // request returns.
                dialog.setMessage("正在加载中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // Uses the userid and tokenId read in doBusiness, and order_num and order_type as
                // they stand after initView.
                okHttpService.WxPayWayNew(userid, tokenId, order_num, order_type, new ResponseCallbacksing<WxPayBean>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice (e.toString ());
                        dialog.dismiss();

                    }

                    @Override
                    public void onResponse(WxPayBean response, int i) {
                        Notice.InetSuccedNotice (response.toString ());
                        dialog.dismiss();
                        // The server's code is a string, so success is the text "0", not a number.
                        if (TextUtils.equals("0",response.getCode()) ) {
                            //以下代码命名遵循微信支付开发命名，请勿随意修改
                            IWXAPI msgApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, null);
                            String appid = response.getData().getAppid();
                            //注册APPID
                            msgApi.registerApp(appid);
                            PayReq payReq = new PayReq();
                            payReq.appId = response.getData().getAppid();
                            payReq.partnerId = response.getData().getPartnerid();
                            payReq.prepayId = response.getData().getPrepayid();
                            payReq.packageValue = response.getData().getPackageX();
                            payReq.nonceStr = response.getData().getNoncestr();
                            // PayReq needs the timestamp as a string, so the numeric value is
                            // converted here.
                            payReq.timeStamp = String.valueOf(response.getData().getTimestamp());
                            payReq.sign = response.getData().getSign();
                            //拉起微信支付消息请求窗口
                            msgApi.sendReq(payReq);
                        }else{
                            showToast(response.getMsg());
                        }
                    }
                });
            } else if (flg == 1) {//支付宝支付
                pay(btnConfirm);
            } else if (flg == 3) {//蚂蚁分呗
                pay2(btnConfirm);
            } else {//工商银行e支付
                showConfirmDialog("通过工商银行e支付付款", coach_name);

            }
        } else {
            // Only in non-buy mode does an order from a web callback replace the order type and
            // number that initView set.
            if (gongshang != null) {
                order_type = gongshang.getOrder_type();
                order_num = gongshang.getOrder_on();
            }
            if ("1".equals(UserPayType)) {
                pay(btnConfirm);
            } else if ("2".equals(UserPayType)) {
                dialog.setMessage("正在加载中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                okHttpService.WxPayWayNew(userid, tokenId, order_num, order_type, new ResponseCallbacksing<WxPayBean>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Notice.InetErrorNotice(e.toString());
                        // Unlike the buy branch, this one closes the dialog through UIUtil and
                        // ignores a null response without a toast.
                        UIUtil.dismissProgressDialog(dialog);
                    }

                    @Override
                    public void onResponse(WxPayBean response, int i) {
                        UIUtil.dismissProgressDialog(dialog);
                        if (response != null) {
                            String code = response.getCode();
                            if (TextUtils.equals("0", code)) {
                                //以下代码命名遵循微信支付开发命名，请勿随意修改
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, null);
                                String appid = response.getData().getAppid();
                                //注册APPID
                                msgApi.registerApp(appid);
                                PayReq payReq = new PayReq();
                                payReq.appId = response.getData().getAppid();
                                payReq.partnerId = response.getData().getPartnerid();
                                payReq.prepayId = response.getData().getPrepayid();
                                payReq.packageValue = response.getData().getPackageX();
                                payReq.nonceStr = response.getData().getNoncestr();
                                payReq.timeStamp = String.valueOf(response.getData().getTimestamp());
                                payReq.sign = response.getData().getSign();
                                //拉起微信支付消息请求窗口
                                msgApi.sendReq(payReq);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
            } else if ("3".equals(UserPayType)) {
                // Same hand-off as pay2: the installment screen receives the join type, method
                // code and order.
                Intent intent = new Intent(this, TheAntsSpendBaiActivity.class);
                intent.putExtra(WXPayEntryActivity.jointype, type);
                intent.putExtra(WXPayEntryActivity.paytype, UserPayType);
                intent.putExtra("baomin_type", order_type);
                intent.putExtra("order_num", order_num);
                startActivity(intent);
            } else if ("4".equals(UserPayType)) {
                // As with flg 4 in buy mode, code "4" only asks to message the coach; the actual
                // payment follows from confirm() and the server.
                showConfirmDialog("通过工商银行e支付付款", coach_name);
            }
        }
    }
}
