/*
 * Loads the installment plans for one order, lets the user pick one, then pays for it through the
 * Alipay SDK. doBusiness creates the progress dialog, and getData then fetches the plans and fills
 * the list. getData also reads the order number and type that AntPay later reuses. Tapping the
 * button sends the chosen plan's period count to the server to get a pay string, and payV2 runs it
 * on a worker thread. mHandler gets the result back on the main thread and, after a success, opens
 * DingDanActivity with a tab chosen from the paytype extra.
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
import com.jg.beam.PayOrder;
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
 * Also acts as the list's item click listener, so a tap on a row changes the selected plan.
 */
public class TheAntsSpendBaiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.the_ant_spend_bai_activity_view_aging_btn)
    Button the_ant_spend_bai_activity_view_aging_btn;
    private ImageView the_ant_spend_bai_activity_view_item_iv;
    /**
     * The only message code mHandler handles; the pay thread tags each payV2 result with it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ProgressDialog dialog;
    /**
     * The plan the aging button pays for. It stays null until a fetch returns a non-empty list or
     * the user taps a row, and while it is null the button does nothing.
     */
    private AntNum antNum;
    private String order_num;
    private String order_type;
    /**
     * Read from the extra stored under the paytype key, and used only after a successful payment
     * to pick where to go next.
     */
    private String UserPayType;
    private ListViewAdapter mListViewAdapter;
    /**
     * The successful response replaces this reference rather than filling the list, which is why
     * getData builds a new adapter instead of notifying the first one.
     */
    private List<AntNum> antNumList = new ArrayList<>();
    @BindView(R.id.iv_left_operate)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView title;
    private boolean ischooose = false;
    @BindView(R.id.listView)
    ListView mListView;
    public static String jointype = "jointype";
    public static String jointype_one = "0";
    public static String jointype_two = "1";
    private String type = "0";
    @BindView(R.id.the_ant_sspend_bai_activity_view_totalpice)
    TextView totalpice;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the map that payV2 returned, posted by the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Determine resultStatus is 9000 to indicate that the payment is successful, other status judgments please refer to the documentation
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TheAntsSpendBaiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, Constant.HAVEINTEGRAL);
                        SPUtils.put(TheAntsSpendBaiActivity.this, "ordernum", Constant.ordernum);
                        // The constant is on the left, so a null UserPayType matches no branch and
                        // nothing is opened. paytype_activity opens DingDanType_two, paytype_xue
                        // opens DingDanType_one, and paytype_tequan or any other value stays on
                        // this screen.
                        if (paytype_activity.equals(UserPayType)) {
                            Intent intentSpend = new Intent(TheAntsSpendBaiActivity.this, DingDanActivity.class);
                            intentSpend.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_two);
                            startActivity(intentSpend);
                        } else if (paytype_xue.equals(UserPayType)) {
                            Intent intentSpend = new Intent(TheAntsSpendBaiActivity.this, DingDanActivity.class);
                            intentSpend.putExtra(DingDanActivity.DingDanType, DingDanActivity.DingDanType_one);
                            startActivity(intentSpend);
                        } else if (paytype_tequan.equals(UserPayType)) {

                        }
                    } else {
                        Toast.makeText(TheAntsSpendBaiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
        return R.layout.the_ant_sspend_bai_activity_view;
    }

    @Override
    public void initView() {
        title.setText("花呗分期");
        // Shows the locally known price at once, until getData overwrites it with the server's
        // money value.
        if (Constant.price != null) {
            totalpice.setText("¥" + Constant.price);
        }
    }

    @Override
    public void doBusiness() {
        // This must run before getData, which shows this dialog straight away.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);

        mListViewAdapter = new ListViewAdapter(this, antNumList);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener(this);
        getData();
        // These extras are read after the request starts, which is fine because the response only
        // arrives later through the callback.
        type = getIntent().getExtras().getString(jointype);
        UserPayType = getIntent().getExtras().getString(paytype);
    }

    private void getData() {
        // Both values come from the launching intent, and AntPay sends them again unchanged.
        order_type = this.getIntent().getStringExtra("baomin_type");
        order_num = this.getIntent().getStringExtra("order_num");
        Log.i("yiyouche", "网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        // The user cannot dismiss the dialog, so the screen stays blocked until onError or
        // onResponse dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        okHttpService.GetAntNumber(ConstantPlay.getUserid(), ConstantPlay.getToken(), order_num, order_type, new ResponseCallbacksing<Wappper<AntNumResponse>>() {

            @Override

            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                Log.i("yiyouche", "获取数据失败" + e.toString());
                dialog.dismiss();
            }

            @Override
            public void onResponse(Wappper<AntNumResponse> listWappper, int i) {
                Log.i("yiyouche", "获取数据成功" + i);
                dialog.dismiss();
                Notice.InetSuccedNotice(listWappper.msg);
                // The old list is emptied before the success check, and on success the server's
                // list then replaces it.
                antNumList.clear();
                if (listWappper.successful()) {
                    antNumList = listWappper.data.getInfo();
                    Log.i("yiyouche", "数据内容是" + antNumList.toString());
                    if (!antNumList.isEmpty()) {
                        // Preselects the first plan, so the pay button works even if the user
                        // never taps a row.
                        antNum = antNumList.get(0);
                    }
                    dialog.dismiss();
                    if (antNumList.size() == 0) {
                        showToast(R.string.byc_content_isempty );
                    } else {
                        // The adapter is rebuilt because antNumList now points at a new list that
                        // the old adapter does not hold.
                        mListViewAdapter = new ListViewAdapter(TheAntsSpendBaiActivity.this, antNumList);
                        mListView.setAdapter(mListViewAdapter);
                        mListView.setOnItemClickListener(TheAntsSpendBaiActivity.this);
                        // The server's total replaces the price shown in initView.
                        totalpice.setText("¥" + listWappper.data.getMoney());
                    }
                }


            }

        });
    }


    @OnClick({R.id.iv_left_operate, R.id.the_ant_spend_bai_activity_view_aging_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.the_ant_spend_bai_activity_view_aging_btn:
                if (antNum != null) {
                    // The chosen plan's period count (getQishu) is the only plan detail the pay
                    // request sends.
                    AntPay(antNum.getQishu());
                }
                break;
        }
    }

    private void AntPay(String qishu) {
        // Here the credentials come from SPUtils with "0.0" defaults, whereas getData takes them
        // from ConstantPlay.
        String tokenId = SPUtils.get(this, "tokenId", "0.0").toString();
        String userid = SPUtils.get(this, "userid", "0.0").toString();
        okHttpService.ZhiPayWayAnt(userid, tokenId, order_num, qishu, order_type, new ResponseCallbacksing<Wappper<PayOrder>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<PayOrder> payOrderWappper, int i) {
                // If the request failed or returned no data, nothing is shown and no payment
                // starts.
                if (!payOrderWappper.successful() || payOrderWappper.data == null) {
                    return;
                }
                final String payInfo = payOrderWappper.data.getResult();

                PrintLog("获取到的订单信息是sss：" + payInfo + payOrderWappper.msg);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Besides an empty value, this also rejects the literal text "null".
                        if (StringUtils.isNoEmptyString(payInfo) && payInfo != null && !payInfo.equals("null")) {
                            PrintLog("掉起支付");
                            PrintLog("获取到的订单信息是：" + payInfo);
                            PayTask alipay = new PayTask(TheAntsSpendBaiActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why this runs on
                            // its own thread rather than in the callback.
                            Map<String, String> result = alipay.payV2(payInfo, true);
                            /**
                             * result.Get ("resultStatus") is the paid status, please judge
                             */
                            if (result != null) {
                                // The result is handed to mHandler so that it is handled on the
                                // main thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else {
                                showToast("数据异常");
                            }

                        }
                    }
                };

                // No thread is started for an empty pay string, so the user gets no payment and no
                // message.
                if (StringUtils.isNoEmptyString(payInfo)) {
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            }
        });
    }

    /**
     * The keys and values a caller puts in the intent to say which kind of order is being paid.
     * The handler compares UserPayType with the three values.
     */
    public static String paytype = "paytape";
    public static String paytype_xue = "paytype_xue";
    public static String paytype_activity = "paytype_activity";
    public static String paytype_tequan = "paytype_tequan";

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter highlights the row, and antNum takes the item at the same index of
        // antNumList, which is the list the current adapter shows.
        mListViewAdapter.setSelectID(position);
        mListViewAdapter.notifyDataSetChanged();
        antNum = antNumList.get(position);
    }
}
