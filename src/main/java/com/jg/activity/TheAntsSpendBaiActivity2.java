/*
 * Lets the user pick an installment plan for the current order and pay for it. doBusiness shows a
 * blocking progress dialog and requests the plan list for Constant.order_id from one of two
 * endpoints, chosen by Constant.isgold. The response replaces antNumList, preselects its first
 * entry into antNum and shows the server's amount. Tapping a row changes antNum. The pay button
 * confirms the order with that plan's getQishu, runs PayTask.payV2 on a worker thread and posts
 * the result map to mHandler, which reports the outcome on the main thread, stores flags in
 * SPUtils and may open DingDanActivity depending on the paytype extra.
 */
package com.jg.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jg.App;
import com.jg.R;
import com.jg.adapter.ListViewAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.AntNum;
import com.jg.beam.AntNumResponse;
import com.jg.beam.OrderType;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.pay.PayResult;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.wxapi.DingDanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own item-click listener, so the same instance is registered on the list in
 * doBusiness and again after each successful load.
 */
public class TheAntsSpendBaiActivity2 extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_left_operate)
    ImageView backIv;
    @BindView(R.id.the_ant_spend_bai_activity_view_aging_btn)
    Button the_ant_spend_bai_activity_view_aging_btn;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.the_ant_sspend_bai_activity_view_totalpice)
    TextView totalpice;

    /**
     * Backs the adapter. A successful load swaps in the server's list object rather than refilling
     * this one, which is why a new adapter is built at that point.
     */
    private List<AntNum> antNumList = new ArrayList<>();
    private ProgressDialog dialog;
    private ListViewAdapter mListViewAdapter;
    /**
     * The plan the pay button submits. It stays null until a non-empty list arrives, is set to row
     * 0 on load and then follows the tapped row.
     */
    private AntNum antNum;

    private boolean ischooose = false;

    private ImageView the_ant_spend_bai_activity_view_item_iv;
    /**
     * Overwritten in doBusiness by the jointype extra, so the "0" default only holds until then.
     */
    private String type = "0";

    /**
     * Value of the paytype extra. mHandler compares it with the paytype_* constants to decide
     * where to go after a successful payment.
     */
    private String UserPayType;
    /**
     * Extra keys and values shared with the screens that open this one: jointype carries
     * jointype_one or jointype_two.
     */
    public static String jointype = "jointype";
    public static String jointype_one = "0";
    public static String jointype_two = "1";

    /**
     * The key string itself is "paytape", and sender and receiver must both use this constant for
     * the lookup to match. Its value is one of the three paytype_* strings below.
     */
    public static String paytype = "paytape";
    public static String paytype_xue = "paytype_xue";
    public static String paytype_activity = "paytype_activity";
    public static String paytype_tequan = "paytype_tequan";

    @Override
    public int inflateContentView() {
        return R.layout.the_ant_sspend_bai_activity_view;
    }

    @Override
    public void initView() {
        title.setText("花呗分期");
        // Shows the price already held globally until the server's getMoney() replaces it. If
        // Constant.price is null the field keeps its layout text.
        if(Constant.price != null){
            totalpice.setText("¥"+Constant.price);
        }
    }

    @Override
    public void doBusiness() {

        // The dialog must exist before getData, which shows it. The adapter starts on the empty
        // list so the ListView is valid while the request is pending.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        mListViewAdapter = new ListViewAdapter(this, antNumList);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(this);

        getData();

        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        // UserPayType is only needed later, when a payment result arrives.
        type = getIntent().getExtras().getString(jointype);
        UserPayType = getIntent().getExtras().getString(paytype);
    }

    /**
     * Both branches handle the response the same way and differ only in the endpoint. The dialog
     * is non-cancelable, so each callback must dismiss it to free the screen.
     */
    private void getData() {
        Log.i("yiyouche","网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // equals is called on the literal, so a null isgold does not throw and takes the else
        // branch.
        if("goldno".equals(Constant.isgold)){
            okHttpService.GetAntNumberNogold(ConstantPlay.getUserid(),ConstantPlay.getToken(), Constant.order_id,
                    new ResponseCallbacksing<Wappper<AntNumResponse>>() {
                        @Override
                        public void onError(Call call, Exception e, int code) {
                            Notice.InetErrorNotice(e.toString());
                            Log.i("yiyouche","获取数据失败"+e.toString());
                            // After a failure the current list and selection stay as they were.
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(final Wappper<AntNumResponse> listWappper, int code) {
                            Log.i("yiyouche","获取数据成功"+code);
                            Log.i("yiyouche","不是定金蚂蚁花呗"+code);
                            // Dismissed before the success check, so the dialog closes even when
                            // the server reports failure.
                            dialog.dismiss();
                            Notice.InetSuccedNotice(listWappper.msg);
                            antNumList.clear();
                            if (listWappper.successful()) {

                                // After this line the field points to the server's list, while the
                                // old adapter still holds the previous one.
                                antNumList = listWappper.data.getInfo();
                                Log.i("yiyouche","数据内容是"+antNumList.toString());

                                dialog.dismiss();
                                // An empty plan list only shows a toast and leaves antNum
                                // untouched. On the first load it stays null, so the pay button
                                // does nothing.
                                if (antNumList.size() == 0) {
                                    showToast(R.string.byc_content_isempty);
                                } else {
                                    // Preselects the first plan. For example, if three plans come
                                    // back and the user taps nothing, the button submits getQishu
                                    // of entry 0.
                                    antNum = antNumList.get(0);
                                    mListViewAdapter = new ListViewAdapter(TheAntsSpendBaiActivity2.this, antNumList);
                                    mListView.setAdapter(mListViewAdapter);
                                    mListView.setOnItemClickListener(TheAntsSpendBaiActivity2.this);

                                    // The displayed total switches from Constant.price to the
                                    // amount the server returned.
                                    totalpice.setText("¥"+listWappper.data.getMoney());
                                }
                            }
                        }
                    });
        }else{
            // Same response handling as above, sent to the other endpoint.
            okHttpService.GetAntNumber2(ConstantPlay.getUserid(),ConstantPlay.getToken(), Constant.order_id,
                    new ResponseCallbacksing<Wappper<AntNumResponse>>() {
                        @Override
                        public void onError(Call call, Exception e, int code) {
                            Notice.InetErrorNotice(e.toString());
                            Log.i("yiyouche","获取数据失败"+e.toString());
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(final Wappper<AntNumResponse> listWappper, int code) {
                            Log.i("yiyouche","定金蚂蚁花呗"+code);
                            dialog.dismiss();
                            Notice.InetSuccedNotice(listWappper.msg);
                            antNumList.clear();
                            if (listWappper.successful()) {

                                antNumList = listWappper.data.getInfo();
                                Log.i("yiyouche","数据内容是"+antNumList.toString());

                                dialog.dismiss();
                                if (antNumList.size() == 0) {
                                    showToast(R.string.byc_content_isempty);
                                } else {
                                    antNum = antNumList.get(0);
                                    mListViewAdapter = new ListViewAdapter(TheAntsSpendBaiActivity2.this, antNumList);
                                    mListView.setAdapter(mListViewAdapter);
                                    mListView.setOnItemClickListener(TheAntsSpendBaiActivity2.this);

                                    totalpice.setText("¥"+listWappper.data.getMoney());
                                }
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.iv_left_operate,R.id.the_ant_spend_bai_activity_view_aging_btn})
    public void onClick(View view) {
        // The back icon closes the screen. The pay button submits the selected plan's period value
        // and is ignored while no plan is loaded.
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.the_ant_spend_bai_activity_view_aging_btn:
                if (antNum != null) {
                    AntPay(antNum.getQishu());
                }
                break;
        }
    }

    /**
     * Confirms the order with pay way "3" and the given qishu, then hands the returned pay_init
     * string to PayTask. The endpoint is chosen by isgold, as in getData.
     */
    private void AntPay(String qishu) {
        // The stored userid is only logged. The request itself uses ConstantPlay.getUserid().
        String userid = SPUtils.get(this, "userid", "0.0").toString();
        PrintLog("保存的userid"+userid);

        if("goldno".equals(Constant.isgold)){
            okHttpService.SurePayWaynoGold(ConstantPlay.getUserid(),ConstantPlay.getToken(), Constant.order_id, "3", qishu,
                    new ResponseCallbacksing<Wappper<OrderType>>() {

                        @Override
                        public void onError(Call call, Exception e, int code) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(final Wappper<OrderType> orderTypeWappper, int code) {
                            // A response without data ends here and starts no payment.
                            if (orderTypeWappper.data == null) {
                                return;
                            }
                            Notice.InetSuccedNotice(orderTypeWappper.data.toString());

                            final OrderType sendOrder = orderTypeWappper.data;

                            // payV2 blocks until the payment flow returns, so it runs on a new
                            // thread, and its result is passed back to the main thread through
                            // mHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PrintLog("掉起支付");
                                    PrintLog("获取到的订单信息是：" + sendOrder.toString());
                                    // pay_init must be non-empty and must not be the text "null".
                                    // Otherwise the order is treated as already paid and the toast
                                    // below is shown instead.
                                    if (StringUtils.isNoEmptyString(sendOrder.getPay_init()) && sendOrder.getPay_init() != null && !sendOrder.getPay_init().equals("null")) {
                                        PayTask alipay = new PayTask(TheAntsSpendBaiActivity2.this);
                                        Map<String, String> result = alipay.payV2(sendOrder.getPay_init(), true);
                                        if (result != null){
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

                            // The thread only starts for a non-empty pay_init. So inside run, the
                            // already-paid branch is reached only when pay_init is the literal
                            // string "null".
                            if (StringUtils.isNoEmptyString(sendOrder.getPay_init())) {
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }
                    });
        }else{
            // Same flow as the branch above, against the other confirm endpoint.
            okHttpService.SurePayWay(ConstantPlay.getUserid(),ConstantPlay.getToken(), Constant.order_id, "3", qishu,
                    new ResponseCallbacksing<Wappper<OrderType>>() {

                        @Override
                        public void onError(Call call, Exception e, int code) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(final Wappper<OrderType> orderTypeWappper, int code) {
                            if (orderTypeWappper.data == null) {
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
                                        PayTask alipay = new PayTask(TheAntsSpendBaiActivity2.this);
                                        Map<String, String> result = alipay.payV2(sendOrder.getPay_init(), true);
                                        if (result != null){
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

                            if (StringUtils.isNoEmptyString(sendOrder.getPay_init())) {
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        }
                    });
        }


    }

    /**
     * The what code that links the worker thread's message to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TheAntsSpendBaiActivity2.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success, HAVEINTEGRAL is stored under its own name and the current
                        // Constant.ordernum is saved under "ordernum", both before any navigation.
                        SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, Constant.HAVEINTEGRAL);
                        SPUtils.put(TheAntsSpendBaiActivity2.this, "ordernum", Constant.ordernum);

                        // The next screen depends on the paytype extra: paytype_activity opens
                        // DingDanActivity with DingDanType_two and paytype_xue with
                        // DingDanType_one. paytype_tequan, null or any other value stays on this
                        // screen.
                        if (paytype_activity.equals(UserPayType)){
                            Intent intent = new Intent(TheAntsSpendBaiActivity2.this, DingDanActivity.class);
                            intent.putExtra(DingDanActivity.DingDanType,DingDanActivity.DingDanType_two);
                            startActivity(intent);
                        }else if(paytype_xue.equals(UserPayType)){
                            Intent intent = new Intent(TheAntsSpendBaiActivity2.this,DingDanActivity.class);
                            intent.putExtra(DingDanActivity.DingDanType,DingDanActivity.DingDanType_one);
                            startActivity(intent);
                        } else if(paytype_tequan.equals(UserPayType)){

                        }

                    } else {
                        // Any status other than "9000", including cancellation, shows the failure
                        // toast and stores nothing.
                        Toast.makeText(TheAntsSpendBaiActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Moves the adapter's highlight to the tapped row. Position indexes antNumList directly,
        // which matches the adapter because both were built from the same list.
        mListViewAdapter.setSelectID(position);
        mListViewAdapter.notifyDataSetChanged();

        antNum = antNumList.get(position);

    }
}
