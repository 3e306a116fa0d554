/*
 * Shows the signed-in user's first driving-school enrolment order and lets the user pay, open
 * bank-card pages, rate the coach or go back. initView shows a progress dialog and looks up views.
 * doBusiness then calls Initdata, which fetches the user's orders through OKHttpService. A
 * non-empty list goes to InitUi, which copies the first order into fields (result, order_no,
 * order_type, is_deposit, coach_true, schedulescore) and maps its numeric status to button
 * visibility and a four-step progress tracker. The click handler reads those same fields. Payment
 * goes either to WXPayEntryActivity or, for deposit orders, to gongShangPay, which runs the pay
 * SDK on a background thread.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;
import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.DingDanResult;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.EnteredBean;
import com.jg.bean.mine.BanKaUrlBean;
import com.jg.bean.mine.GongShangPayBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.pay.Base64;
import com.jg.share.UIUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.HttpUrl;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;
import com.lx.ratingbarlib.MyRatingBar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单详情页
 */


public class OrderZeroActivity extends BaseActivity {

    /**
     * Pay button. InitUi chooses its visibility from the pay result, the deposit flag, coach_true
     * and the status, and a click starts a payment in onViewClicked.
     */
    @BindView(R.id.ispay)
    RelativeLayout rl_isPay;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wo_order_change)
    TextView woOrderChange;
    @BindView(R.id.wo_order_num)
    TextView woOrderNum;
    @BindView(R.id.wo_order_time)
    TextView woOrderTime;
    @BindView(R.id.tao_can_type)
    TextView tao_can_type;
    @BindView(R.id.now_pay)
    TextView now_pay;
    /**
     * Row holding tv_banka_now. InitUi shows it for unpaid deposit orders whose coach_true is not
     * "1", and for coach_true "1" with status 6 or 7. It is hidden for statuses 8, 10, 11 and 13
     * and once the order is paid.
     */
    @BindView(R.id.rl_banka_now)
    RelativeLayout rl_banka_now;
    /**
     * Shown only for an unpaid deposit order with coach_true "1" in status 8, and hidden for 6, 7,
     * 10, 11 and 13. Every other case keeps the visibility set in the layout.
     */
    @BindView(R.id.rl_)
    RelativeLayout rl_;
    @BindView(R.id.tv_banka_now)
    TextView tv_banka_now;
    @BindView(R.id.tv_banka_now_1)
    TextView tv_banka_now_1;
    /**
     * Hidden when the order request fails, so the network-error layout takes its place.
     */
    @BindView(R.id.scro)
    ScrollView scro;

    /**
     * These profile TextViews are bound by annotation and also looked up again by the same ids in
     * initView, so both routes give the same views.
     */
    @BindView(R.id.name)
    TextView name;
    //手机号
    @BindView(R.id.phone)
    TextView phone;
    //推荐人
    @BindView(R.id.referrer)
    TextView referrer;
    //驾校
    @BindView(R.id.driving)
    TextView driving;
    //教练
    @BindView(R.id.coach)
    TextView coach;
    /**
     * Has no binding annotation; initView finds it by id.
     */
    private TextView time;
    @BindView(R.id.teaching)
    MyRatingBar teaching;
    @BindView(R.id.serve)
    MyRatingBar serve;
    /**
     * Rating submit button. UpRecoment relabels it "已评论" and stops its clicks after a successful
     * submit.
     */
    private TextView score_btn;
    /**
     * Integer form of the first order's status string. InitUi uses it for buttons and progress,
     * and the tv_banka_now click picks its target from it (7 or 8).
     */
    private int schedulescore;
    private HttpEngine engine;
    private RecyclerView rel;
    private StringRequest stringRequest;
    private RequestQueue mQueue;
    private int tags;
    /**
     * First order of the latest response. Only InitUi sets it, so it stays null until a non-empty
     * list has arrived, and the pay and rating paths dereference it.
     */
    private DingDanResult result;
    private LinearLayout ll;

    private String enter_status;
    private List<EnteredBean> enteredBeanList;
    private String cld;
    private String realName;
    /**
     * Deposit flag of the order. "1" selects the deposit progress track and the gongShangPay
     * route.
     */
    private String is_deposit;
    /**
     * Order number of the first order, passed to the payment, rating and bank pages.
     */
    private String order_no;
    private TextView network_try_again;
    /**
     * Network-error layout. Initdata shows it on request failure and hides it on any response.
     */
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    /**
     * Rating block, shown when the order's comment flag is "0" or "1".
     */
    private LinearLayout isRecoment;
    /**
     * Coach flag of the order, read only while the order is unpaid. When it is "1", tv_banka_now
     * opens the order H5 page.
     */
    private String coach_true;
    /**
     * Created and shown in initView, then dismissed by whichever callback ends the load.
     */
    private ProgressDialog dialog;
    private OKHttpService okHttpService;
    /**
     * Order type of the first order, forwarded as "baomin_type" and to gongShangPay.
     */
    private String order_type;

    @Override
    public int inflateContentView() {
        return R.layout.activity_order_zero;
    }


    Unbinder unbinder;
    @BindView(R.id.my_apply_fragment_iv)
    ImageView myApplyFragmentIv;
    @BindView(R.id.my_apply_fragment_line_iv)
    ImageView myApplyFragmentLineIv;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.my_apply_fragment_iv2)
    ImageView myApplyFragmentIv2;
    @BindView(R.id.my_apply_fragment_line_iv2)
    ImageView myApplyFragmentLineIv2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.my_apply_fragment_iv3)
    ImageView myApplyFragmentIv3;
    @BindView(R.id.my_apply_fragment_line_iv3)
    ImageView myApplyFragmentLineIv3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.my_apply_fragment_iv4)
    ImageView myApplyFragmentIv4;
    @BindView(R.id.my_apply_fragment_tv0)
    TextView myApplyFragmentTv0;
    @BindView(R.id.my_apply_fragment_view_ll)
    LinearLayout myApplyFragmentViewLl;
    /**
     * Same view as ll, which initView looks up with the same id.
     */
    @BindView(R.id.my_apply_fragment_ll)
    LinearLayout myApplyFragmentLl;
    /**
     * Empty-order layout. my_apply_fragment_no_ll is looked up with the same id, so both names
     * refer to one view.
     */
    private LinearLayout myApplyFragmentNoLl;
    /**
     * iv to iv4 and ivLine to ivLine3 use the same ids as the bound myApplyFragmentIv and line
     * fields, so InitUi can mix both names for the same images.
     */
    private ImageView iv;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView ivLine;
    private ImageView ivLine2;
    private ImageView ivLine3;
    /**
     * Same view as myApplyFragmentTv0.
     */
    private TextView tv0;
    /**
     * Starts as an empty list so it is not null before the first response. Initdata replaces it
     * with the response data, which may be null.
     */
    private List<DingDanResult> dingDanResults = new ArrayList<>();
    private LinearLayout my_apply_fragment_no_ll;
    private TextView my_apply_fragment_pice_tv;
    private TextView orderNo;
    /**
     * Same view as myApplyFragmentViewLl.
     */
    private LinearLayout my_apply_fragment_view_ll;


    @Override
    public void initView() {
        dialog = new ProgressDialog(OrderZeroActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        // The dialog is shown before anything else, so it covers the whole order request that
        // Initdata starts later.
        UIUtil.showProgressDialog(dialog);

        // 空布局
        myApplyFragmentNoLl = (LinearLayout) findViewById(R.id.my_apply_fragment_no_ll);
        my_apply_fragment_view_ll = (LinearLayout) findViewById(R.id.my_apply_fragment_view_ll);
        my_apply_fragment_no_ll = (LinearLayout) findViewById(R.id.my_apply_fragment_no_ll);

        tv0 = (TextView) findViewById(R.id.my_apply_fragment_tv0);
        iv = (ImageView) findViewById(R.id.my_apply_fragment_iv);
        iv2 = (ImageView) findViewById(R.id.my_apply_fragment_iv2);
        iv3 = (ImageView) findViewById(R.id.my_apply_fragment_iv3);
        iv4 = (ImageView) findViewById(R.id.my_apply_fragment_iv4);
        ivLine = (ImageView) findViewById(R.id.my_apply_fragment_line_iv);
        ivLine2 = (ImageView) findViewById(R.id.my_apply_fragment_line_iv2);
        ivLine3 = (ImageView) findViewById(R.id.my_apply_fragment_line_iv3);

        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        referrer = (TextView) findViewById(R.id.referrer);
        driving = (TextView) findViewById(R.id.driving);
        coach = (TextView) findViewById(R.id.coach);
        time = (TextView) findViewById(R.id.time);
        ll = (LinearLayout) findViewById(R.id.my_apply_fragment_ll);
        teaching = (MyRatingBar) findViewById(R.id.teaching);
        serve = (MyRatingBar) findViewById(R.id.serve);

        score_btn = (TextView) findViewById(R.id.score_btn);

        network_try_again = (TextView) findViewById(R.id.network_try_again);

        isRecoment = (LinearLayout) findViewById(R.id.isRecoment);


        // The title bar gets white text and a blue background. The title text stays empty until
        // InitUi sets the order name.
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        rl.setBackgroundColor(Color.rgb(24, 154, 204));
        tvTitle.setText("");
        // 拿到OkHttpService
        okHttpService = OKHttpService.getInstance();
    }


    /**
     * Loads the order. The retry button calls the same Initdata.
     */
    @Override
    public void doBusiness() {

        Initdata();


    }


    /**
     * Requests the user's orders with the user id and token from ConstantPlay. Without a login it
     * only dismisses the dialog and opens LoginActivity, and this screen stays on the back stack.
     */
    private void Initdata() {

        if (Constant.IsLogin()) {

            // 调用 制作的OKHttp 框架

            okHttpService.StudyCarOrder(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<DingDanResult>>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // On failure the order content is swapped for the retry layout and the dialog
                    // is closed. The empty and detail layouts keep their current state.
                    Notice.InetErrorNotice(e.toString());
                    scro.setVisibility(View.GONE);
                    byc_network_layout.setVisibility(View.VISIBLE);
                    Log.i("passs", "报名类型" + e.toString());

                    UIUtil.dismissProgressDialog(dialog);
                }

                @Override
                public void onResponse(Wappper<List<DingDanResult>> listWappper, int i) {

                    Log.i("passs", "报名类型" + listWappper.toString());
                    // Any response, even an empty list, hides the retry layout.
                    byc_network_layout.setVisibility(View.GONE);

                    Notice.InetSuccedNotice("获取订单信息成功" + listWappper.toString());

                    dingDanResults = listWappper.data;
                    // Code 2 sends the user to LoginActivity and finishes this screen without
                    // rendering the data.
                    if (listWappper.code == 2) {
                        UIUtil.dismissProgressDialog(dialog);
                        startActivity(new Intent(OrderZeroActivity.this, LoginActivity.class));
                        finish();
                    } else {
                        // A null or empty list shows the empty layout and stores an empty string
                        // under Constant.HAVEINTEGRAL. Otherwise only the first order is rendered.
                        if (dingDanResults == null || dingDanResults.size() == 0) {

                            myApplyFragmentNoLl.setVisibility(View.VISIBLE);
                            my_apply_fragment_view_ll.setVisibility(View.GONE);
                            SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, "");

                        } else {
                            myApplyFragmentNoLl.setVisibility(View.GONE);
                            InitUi();
                        }
                        // InitUi also dismisses the dialog, so on a non-empty list the dismiss
                        // call runs twice.
                        UIUtil.dismissProgressDialog(dialog);
                    }


                }
            });

        } else {

            UIUtil.dismissProgressDialog(dialog);

            //        跳转到登录页面
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    /**
     * Renders dingDanResults.get(0), and its caller only reaches it with a non-empty list. In
     * order, it copies order fields into the activity fields, chooses buttons from the pay result,
     * fills the progress tracker from the status, then fills the detail text and the rating block.
     */
    private void InitUi() {
        myApplyFragmentViewLl.setVisibility(View.VISIBLE);
        result = dingDanResults.get(0);
        order_type = result.getOrder_type();
        order_no = result.getOrder_no();
        // Stores the order number in shared preferences under "order_num".
        SPUtils.put(OrderZeroActivity.this, "order_num", order_no);
        if (result != null) {
            tvTitle.setText(result.getOrder_name());
            is_deposit = result.getIS_DEPOSIT();
            String schedule = result.getStatus();
            String payresutl = result.getPayresult();
            // Integer.valueOf throws NumberFormatException when the status is not integer text.
            // For example, "8" becomes 8.
            schedulescore = Integer.valueOf(schedule);

            // Pay result "0" means unpaid and "1" means paid. Any other value leaves the status
            // label and buttons as the layout has them.
            if (payresutl.equals("0")) {
                woOrderChange.setText("待支付");

                coach_true = result.getCoach_true();

                // For an unpaid deposit order with coach_true "1", the status picks the buttons.
                // Status 5 hides pay. Statuses 6 or 7 show pay and the bank-card row but not rl_.
                // Status 8 shows pay and rl_ but not that row. Statuses 10, 11 and 13 hide all
                // three. Other statuses change nothing.
                if (TextUtils.equals("1", is_deposit)) {
                    if (TextUtils.equals("1", coach_true)) {
                        tv_banka_now.setTextColor(Color.rgb(24, 154, 204));
                        tv_banka_now.setBackgroundResource(R.drawable.dingdan_ranger_issure);
                        if (schedulescore == 5) {
                            rl_isPay.setVisibility(View.GONE);
                        } else if (schedulescore == 6 || schedulescore == 7) {

                            rl_banka_now.setVisibility(View.VISIBLE);
                            rl_.setVisibility(View.GONE);

                            rl_isPay.setVisibility(View.VISIBLE);

                        } else if (schedulescore == 13) {
                            rl_banka_now.setVisibility(View.GONE);
                            rl_.setVisibility(View.GONE);
                            rl_isPay.setVisibility(View.GONE);
                        } else if (schedulescore == 10) {
                            rl_banka_now.setVisibility(View.GONE);
                            rl_.setVisibility(View.GONE);
                            rl_isPay.setVisibility(View.GONE);
                        } else if (schedulescore == 11) {
                            rl_banka_now.setVisibility(View.GONE);
                            rl_.setVisibility(View.GONE);
                            rl_isPay.setVisibility(View.GONE);
                        } else if (schedulescore == 8) {
                            rl_banka_now.setVisibility(View.GONE);
                            rl_.setVisibility(View.VISIBLE);

                            rl_isPay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An unpaid deposit order whose coach_true is not "1" hides pay and shows
                        // only the bank-card row.
                        rl_isPay.setVisibility(View.GONE);
                        rl_banka_now.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An unpaid order without a deposit shows the pay button whatever its status.
                    rl_isPay.setVisibility(View.VISIBLE);
                }
            } else if (payresutl.equals("1")) {
                // Once paid, both the pay button and the bank-card row are hidden.
                woOrderChange.setText("已支付");
                rl_isPay.setVisibility(View.GONE);
                rl_banka_now.setVisibility(View.GONE);
            }


            //判断进度
            if (TextUtils.equals("1", is_deposit)) {

                // On the deposit track each status sets the labels, colours and icons of four
                // steps: coach, deposit, enrolment and review/completion. blue_icon images and
                // line images mark reached steps, red_cha_icon marks a failed one, and #D2D2D2
                // text marks later steps. Statuses 0 and 1 set ll INVISIBLE, which keeps its
                // space, and light only the first icon or the first two.
                if (schedulescore == 0) {
                    ll.setVisibility(View.INVISIBLE);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 1) {
                    ll.setVisibility(View.INVISIBLE);
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                } else if (schedulescore == 2) {
                    // Status 2 lights all four steps and labels the last one "审核通过".
                    textView2.setText("教练已确认");
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView3.setText("预缴金已支付");
                    myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    myApplyFragmentLineIv2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView4.setText("报名成功");
                    myApplyFragmentLineIv3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentTv0.setText("审核通过");
                    myApplyFragmentIv4.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 5) {
                    // Status 5 lights only the first icon and colours "教练待确认" as the current step.
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView2.setText("教练待确认");
                    textView2.setTextColor(Color.rgb(22, 144, 190));

                    textView3.setText("预缴金已支付");
                    textView3.setTextColor(Color.parseColor("#D2D2D2"));

                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));

                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));

                } else if (schedulescore == 6) {

                    // Statuses 6 and 7 render identically: the coach step is done and "等待支付预缴金" is
                    // the current step.
                    textView2.setText("教练已确认");

                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    textView3.setText("等待支付预缴金");
                    textView3.setTextColor(Color.rgb(22, 144, 190));
                    myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));

                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));
                } else if (schedulescore == 7) {

                    textView2.setText("教练已确认");
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView3.setText("等待支付预缴金");
                    textView3.setTextColor(Color.rgb(22, 144, 190));
                    myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));
                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));

                } else if (schedulescore == 8 || schedulescore == 12) {
                    // Statuses 8 and 12 share this branch: coach and deposit are done and "待支付学费"
                    // is current.
                    textView2.setText("教练已确认");
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView3.setText("预缴金已支付");
                    myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    myApplyFragmentLineIv2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView4.setText("待支付学费");
                    textView4.setTextColor(Color.rgb(22, 144, 190));
                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));
                } else if (schedulescore == 9) {
                    textView2.setText("教练已确认");
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView3.setText("预缴金已支付");

                    // Status 9 lights the deposit icon only when is_prepayed is "1". Otherwise
                    // that step reads "预缴金未支付" in the later-step colour, while the third and
                    // fourth steps are still lit and "待审核" is current.
                    String is_prepayed = result.getIs_prepayed();

                    if (TextUtils.equals("1", is_prepayed)) {
                        myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    } else {
                        textView3.setText("预缴金未支付");
                        textView3.setTextColor(Color.parseColor("#D2D2D2"));
                    }
                    myApplyFragmentLineIv2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView4.setText("报名成功");
                    myApplyFragmentLineIv3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentTv0.setText("待审核");
                    myApplyFragmentTv0.setTextColor(Color.rgb(22, 144, 190));
                    myApplyFragmentIv4.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 3) {
                    // Status 3 lights all four steps with "结业". It is the only deposit status that
                    // makes ll visible.
                    textView2.setText("教练已确认");
                    myApplyFragmentLineIv.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    textView3.setText("预缴金已支付");
                    myApplyFragmentIv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    myApplyFragmentLineIv2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentIv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                    textView4.setText("报名成功");
                    myApplyFragmentLineIv3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    myApplyFragmentTv0.setText("结业");
                    myApplyFragmentIv4.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ll.setVisibility(View.VISIBLE);

                } else if (schedulescore == 4) {
                    // Status 4 lights three steps and puts a red cross and red "未结业" on the last
                    // one.
                    ll.setVisibility(View.INVISIBLE);
                    textView2.setText("教练已确认");
                    textView2.setTextColor(Color.rgb(22, 144, 190));
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    textView3.setText("预缴金已支付");
                    textView3.setTextColor(Color.rgb(22, 144, 190));
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.rgb(22, 144, 190));
                    iv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv4.setImageResource(R.mipmap.my_apply_fragment_red_cha_icon);
                    tv0.setText("未结业");
                    tv0.setTextColor(Color.parseColor("#ff0000"));

                } else if (schedulescore == 13) {
                    // Status 13 puts a red cross on the coach step and leaves the other three
                    // steps in the later-step colour.
                    textView2.setText("教练确认失败");
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_red_cha_icon);
                    textView2.setTextColor(Color.rgb(22, 144, 190));
                    textView3.setText("支付预缴金");
                    textView3.setTextColor(Color.parseColor("#D2D2D2"));
                    textView4.setText("支付学费");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));
                    myApplyFragmentTv0.setText("审核");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));
                } else if (schedulescore == 11) {
                    // Statuses 11 and 10 put a red cross on the deposit step, with "正在退款中" or
                    // "预缴金已退" respectively.
                    textView2.setText("教练已确认");
                    textView2.setTextColor(Color.rgb(22, 144, 190));
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    textView3.setText("正在退款中");
                    textView3.setTextColor(Color.rgb(22, 144, 190));
                    iv2.setImageResource(R.mipmap.my_apply_fragment_red_cha_icon);
                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));
                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));
                } else if (schedulescore == 10) {
                    textView2.setText("教练已确认");
                    textView2.setTextColor(Color.rgb(22, 144, 190));
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    textView3.setText("预缴金已退");
                    textView3.setTextColor(Color.rgb(22, 144, 190));
                    iv2.setImageResource(R.mipmap.my_apply_fragment_red_cha_icon);
                    textView4.setText("报名成功");
                    textView4.setTextColor(Color.parseColor("#D2D2D2"));
                    myApplyFragmentTv0.setText("审核/结业");
                    myApplyFragmentTv0.setTextColor(Color.parseColor("#D2D2D2"));
                }

            } else {
                // Orders without a deposit change only icons and lines for statuses 0 to 4. Labels
                // keep their layout text, except status 4, which marks the last step "未结业". Other
                // statuses leave the tracker untouched.
                if (schedulescore == 0) {
                    ll.setVisibility(View.INVISIBLE);
                    myApplyFragmentIv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 1) {
                    ll.setVisibility(View.INVISIBLE);
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

                } else if (schedulescore == 2) {
                    ll.setVisibility(View.INVISIBLE);
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 3) {
                    ll.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv4.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                } else if (schedulescore == 4) {
                    ll.setVisibility(View.INVISIBLE);
                    iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                    ivLine3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                    iv4.setImageResource(R.mipmap.my_apply_fragment_red_cha_icon);
                    tv0.setText("未结业");
                    tv0.setTextColor(Color.parseColor("#ff0000"));
                }
            }
            // The detail fields are filled for every status and pay result.
            woOrderNum.setText(result.getOrder_no());
            woOrderTime.setText(result.getSignup_time());
            tao_can_type.setText("￥ " + result.getSignup_amount());

            name.setText(result.getRealname());
            phone.setText(result.getMobile());

            // An empty invite code is displayed as "000".
            referrer.setText("".equals(result.getInvite_code()) ? "000" : result.getInvite_code());
            driving.setText(result.getSc_name());

            coach.setText(result.getC_name());


            String isrecoment = result.getIscomment();


            // Comment flag "0" shows the rating block for input. Flag "1" shows it with the stored
            // scores and locks both bars. Other values leave the block as laid out.
            if (isrecoment.equals("0")) {
                isRecoment.setVisibility(View.VISIBLE);
            } else if (isrecoment.equals("1")) {
                isRecoment.setVisibility(View.VISIBLE);
                score_btn.setText("已评价");
                Log.i("sing", "获取到的分数是水平：" +
                        result.getLevel_score()

                        + "   服务评分：" +
                        result.getService_score());
                //赋值评分star进来
                teaching.setRating(Float.valueOf(result.getLevel_score()));
                // Float.valueOf throws on non-numeric scores. For example, "4" gives a rating of
                // 4.0.
                serve.setRating(Float.valueOf(result.getService_score()));
                //赋值之后不可再点
                teaching.setIsIndicator(true);
                serve.setIsIndicator(true);

            }
        }
        // Closes the dialog here as well, because InitUi's rendering is what ends the load.
        UIUtil.dismissProgressDialog(dialog);

    }


    /**
     * Handles every clickable control. The pay and rating cases dereference result, so they need
     * an order loaded by InitUi. Back, retry and tv_banka_now_1 do not.
     */
    @OnClick({R.id.ispay, R.id.tv_banka_now, R.id.iv_left_operate, R.id.network_try_again, R.id.score_btn, R.id.now_pay, R.id.tv_banka_now_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ispay:
                // Puts the order number into the static Constant.ordernum before either payment
                // route starts.
                Constant.ordernum = result.getOrder_no();

                // Deposit orders pay through gongShangPay. Other orders open WXPayEntryActivity
                // with join type "0", the tuition pay type, the coach and school ids, the order
                // type and the order number.
                if (TextUtils.equals("1", is_deposit)) {
                    gongShangPay();
                } else {
                    Intent intent = new Intent(this, WXPayEntryActivity.class);
                    intent.putExtra(WXPayEntryActivity.jointype, "0");
                    intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_xue);
                    intent.putExtra("coach_id", result.getCoach_id());
                    intent.putExtra(Constant.SCHOOLID, result.getSc_id());
                    intent.putExtra("baomin_type", order_type);
                    intent.putExtra("order_num", order_no);
                    startActivity(intent);
                }


                // The global web-pay flag is cleared after either route has started.
                Constant.isWebPay = false;
                break;

            case R.id.tv_banka_now:
                // Status 7 opens OrderBzActivity with baomin_type "6", and status 8 fetches the
                // bank-card URL. Both return before the coach check below.
                if (schedulescore == 7) {//等待支付预缴金
                    Intent intent = new Intent(OrderZeroActivity.this, OrderBzActivity.class);
                    intent.putExtra("baomin_type", "6");
                    startActivity(intent);
                    return;
                } else if (schedulescore == 8) {//等待支付学费
                    getBankaUrl();
                    return;
                }

                // For other statuses, the order H5 page opens only when coach_true is "1";
                // otherwise the click does nothing.
                if (TextUtils.equals("1", coach_true)) {
                    Intent intent = new Intent(OrderZeroActivity.this, WebViewActivity.class);
                    intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_ORDER);
                    intent.putExtra(Constant.ORDER_H5, HttpUrl.BYC_PRO_GET_BANKA_HTML);
                    intent.putExtra("order_num", order_no);
                    intent.putExtra("baomin_type", order_type);

                    startActivity(intent);
                }
                break;

            case R.id.tv_banka_now_1:
                getBankaUrl();
                break;
            case R.id.score_btn:

                //教学评分和服务评分
                float teachingNumStars = teaching.getRating();
                // Ratings are sent as float strings. For example, 4.5 stars becomes "4.5" and 3
                // stars becomes "3.0".
                float serveNumStars = serve.getRating();
                Notice.InetSuccedNotice("教学" + teachingNumStars + "服务" + serveNumStars);
                String teachL = String.valueOf(teachingNumStars);
                String serveL = String.valueOf(serveNumStars);
                UpRecoment(teachL, serveL);
                break;

            case R.id.iv_left_operate:


                // MainActivity is opened first only when the "from" extra names one of these three
                // screens. In every case this screen then finishes.
                String from = getIntent().getStringExtra("from");
                if (TextUtils.equals("WXPayEntryActivity", from) ||
                        TextUtils.equals("ApplyDrivingSchoolActivity", from) ||
                        TextUtils.equals("PayResultHandler", from)) {

                    startActivity(new Intent(this, MainActivity.class));

                }
                finish();

                break;
            case R.id.network_try_again:
                // Retry reruns the whole load but does not show the progress dialog again.
                Initdata();
                break;
            default:
                break;

        }
    }

    /**
     * Posts the two ratings with the order's coach id and order number. On success the button
     * reads "已评论" and stops taking clicks. Code 2 opens LoginActivity without finishing this
     * screen. Every response first shows the server message through Notice.
     */
    public void UpRecoment(String teach, String serve) {

        okHttpService.UserComentCar(ConstantPlay.getUserid(), ConstantPlay.getToken(), result.getCoach_id(), result.getOrder_no()
                , teach, serve, new ResponseCallbacksing<Wappper>() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Network errors are only reported through Notice, and the button stays
                        // clickable so the rating can be sent again.
                        Notice.InetSuccedNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper wappper, int i) {
                        Notice.InetSuccedNotice(wappper.msg);
                        if (wappper.successful()) {
                            OrderZeroActivity.this.showToast("提交评论成功");
                            score_btn.setText("已评论");
                            score_btn.setClickable(false);
                        } else {
                            if (wappper.code == 2) {
                                startActivity(new Intent(OrderZeroActivity.this, LoginActivity.class));

                            }
                        }

                    }
                });


    }


    /*
       获取办卡等网址
        */
    private void getBankaUrl() {
        // Fetches the bank-card page address with credentials read from the SharedPreferences keys
        // "userid" and "tokenId", unlike Initdata, which uses ConstantPlay.
        String uid = (String) SPUtils.get(this, "userid", "");
        String token = (String) SPUtils.get(this, "tokenId", "");
        okHttpService.getBankaUrl(uid, token, new ResponseCallback<BanKaUrlBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                UIUtil.dismissProgressDialog(dialog);
                showToast(e.toString());
            }

            @Override
            public void onResponse(BanKaUrlBean banKaUrlBean, int i) {
                UIUtil.dismissProgressDialog(dialog);
                String code;
                // A null body only dismisses the dialog. A code other than "0" shows the server
                // message.
                if (banKaUrlBean != null) {
                    code = banKaUrlBean.getCode();
                    if (TextUtils.equals("0", code)) {
                        try {
                            BanKaUrlBean.DataBean data = banKaUrlBean.getData();
                            // The address arrives Base64-encoded, and the bytes are turned into
                            // UTF-8 text before WebViewActivity opens it under the "banka_url"
                            // type. An UnsupportedEncodingException is only printed, and no page
                            // opens.
                            byte[] decode = Base64.decode(data.getUrl());
                            String url = new String(decode, "UTF-8");
                            Log.i(TAG, "办卡路径: " + url);
                            Intent intent = new Intent(OrderZeroActivity.this, WebViewActivity.class);
                            intent.putExtra(Constant.WEB_TYPPE, "banka_url");
                            intent.putExtra("banka_url", url);
                            startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showToast(banKaUrlBean.getMsg());
                    }
                }
            }
        });

    }


    /**
     * Requests signed payment parameters for order_no and order_type, then hands them to the pay
     * SDK. Code "0" starts the SDK on a new thread, other codes toast the server message, a null
     * body is ignored, and request errors are logged and toasted.
     */
    private void gongShangPay() {

        String uid = (String) SPUtils.get(this, "userid", "");
        String token = (String) SPUtils.get(this, "tokenId", "");

        okHttpService.gongShangPay(uid, token, order_no, order_type, new ResponseCallback<GongShangPayBean>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                PrintLog(e.toString());
                showToast(e.toString());
            }

            @Override
            public void onResponse(GongShangPayBean gongShangPayBean, int i) {
                if (gongShangPayBean != null) {
                    String code = gongShangPayBean.getCode();
                    if (TextUtils.equals("0", code)) {

                        // The SDK call runs off the main thread. The Runnable reads the response
                        // parameter directly, which Java allows because that parameter is
                        // effectively final.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                GongShangPayBean.DataBean data = gongShangPayBean.getData();

                                ICBCPAPIFactory factory = new ICBCPAPIFactory();
                                ICBCAPI api = factory.createICBCAPI(OrderZeroActivity.this);
                                PayReq req = new PayReq();

                                // All five request fields are copied as-is from the server
                                // response; none of them is built on the device.
                                req.setInterfaceName(data.getInterfaceName());
                                req.setInterfaceVersion(data.getInterfaceVersion());
                                req.setTranData(data.getTranData());
                                req.setMerSignMsg(data.getMerSignMsg());
                                req.setMerCert(data.getMerCert());
                                // The two SDK endpoint constants are static fields. They are set
                                // just before sendReq so this request uses them.
                                Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
                                Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
                                api.sendReq(OrderZeroActivity.this, req);
                                // The factory is released on the same thread right after sendReq
                                // returns.
                                factory.releaseICBCAPI(OrderZeroActivity.this);

                            }
                        };
                        Thread thread = new Thread(payRunnable);
                        thread.start();


                    } else {
                        showToast(gongShangPayBean.getMsg());
                    }
                }
            }
        });
    }


}
