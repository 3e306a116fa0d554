/*
 * Shows the signed-in user's driving-school sign-up order and lets them pay for it or rate their
 * coach. Initdata asks OKHttpService for the order list and, in its callback, either redirects to
 * login, shows the empty layout, or calls InitUi with the first order. InitUi turns that order's
 * status, payment flag and comment flag into a four-step progress bar, button visibility and
 * rating bars. The chosen order is kept in result, and onViewClicked and UpRecoment read it
 * afterwards. Views come from both findViewById in initView and ButterKnife fields bound in
 * onCreateView and released in onDestroyView.
 */
package com.jg.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.jg.App;
import com.jg.R;
import com.jg.activity.LoginActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.DingDanResult;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.EnteredBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.wxapi.WXPayEntryActivity;
import com.lx.ratingbarlib.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DingDanFragment extends BaseFragment {
    @BindView(R.id.my_apply_fragment_iv)
    ImageView myApplyFragmentIv;
    @BindView(R.id.my_apply_fragment_line_iv)
    ImageView myApplyFragmentLineIv;
    @BindView(R.id.my_apply_fragment_iv2)
    ImageView myApplyFragmentIv2;
    @BindView(R.id.my_apply_fragment_line_iv2)
    ImageView myApplyFragmentLineIv2;
    @BindView(R.id.my_apply_fragment_iv3)
    ImageView myApplyFragmentIv3;
    @BindView(R.id.my_apply_fragment_line_iv3)
    ImageView myApplyFragmentLineIv3;
    @BindView(R.id.my_apply_fragment_iv4)
    ImageView myApplyFragmentIv4;
    @BindView(R.id.my_apply_fragment_tv0)
    TextView myApplyFragmentTv0;
    @BindView(R.id.wo_order_num)
    TextView woOrderNum;
    @BindView(R.id.wo_order_time)
    TextView woOrderTime;
    @BindView(R.id.wo_order_change)
    TextView woOrderChange;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.referrer)
    TextView referrer;
    @BindView(R.id.driving)
    TextView driving;
    @BindView(R.id.coach)
    TextView coach;

    @BindView(R.id.teaching)
    MyRatingBar teaching;
    @BindView(R.id.serve)
    MyRatingBar serve;
    @BindView(R.id.my_apply_fragment_ll)
    LinearLayout myApplyFragmentLl;
    @BindView(R.id.my_apply_fragment_view_ll)
    LinearLayout myApplyFragmentViewLl;
    @BindView(R.id.now_pay)
    TextView now_pay;
    /**
     * Plain view fields set in initView; iv, ivLine and the others share ids with the bound
     * myApplyFragmentIv fields, so InitUi can write to either one.
     */
    private LinearLayout ll;
    private ImageView iv;
    private ImageView iv2;
    private ImageView iv3;
    private ImageView iv4;
    private ImageView ivLine;
    private ImageView ivLine2;
    private ImageView ivLine3;
    private TextView time;
    private TextView my_apply_fragment_pice_tv;
    private String enter_status;
    private LinearLayout isRecoment;
    private LinearLayout my_apply_fragment_view_ll;
    private LinearLayout myApplyFragmentNoLl;
    private LinearLayout my_apply_fragment_no_ll;
    private List<EnteredBean> enteredBeanList;
    private String realName;
    private String cld;
    private RecyclerView rel;

    private int tags;
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private HttpEngine engine;
    private RequestQueue mQueue;
    private StringRequest stringRequest;
    private OKHttpService okHttpService;
    /**
     * Starts empty and is replaced by each successful response's data; only index 0 is ever
     * displayed.
     */
    private List<DingDanResult> dingDanResults=new ArrayList<>();
    /**
     * The order on screen, set in InitUi and read by the pay click and UpRecoment.
     */
    private DingDanResult result;
    private TextView score_btn;
    private TextView network_try_again;
    private TextView orderNo;

    public static DingDanFragment newInstance() {

        DingDanFragment fragment = new DingDanFragment();

        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_apply_fragment, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        // myApplyFragmentNoLl and my_apply_fragment_no_ll both hold the my_apply_fragment_no_ll
        // view; Initdata shows the empty state through the first one.
        myApplyFragmentNoLl = (LinearLayout) view.findViewById(R.id.my_apply_fragment_no_ll);
        my_apply_fragment_view_ll = (LinearLayout) view.findViewById(R.id.my_apply_fragment_view_ll);
        my_apply_fragment_no_ll = (LinearLayout) view.findViewById(R.id.my_apply_fragment_no_ll);
        tv0 = (TextView) view.findViewById(R.id.my_apply_fragment_tv0);
        iv = (ImageView) view.findViewById(R.id.my_apply_fragment_iv);
        iv2 = (ImageView) view.findViewById(R.id.my_apply_fragment_iv2);
        iv3 = (ImageView) view.findViewById(R.id.my_apply_fragment_iv3);
        iv4 = (ImageView) view.findViewById(R.id.my_apply_fragment_iv4);
        ivLine = (ImageView) view.findViewById(R.id.my_apply_fragment_line_iv);
        ivLine2 = (ImageView) view.findViewById(R.id.my_apply_fragment_line_iv2);
        ivLine3 = (ImageView) view.findViewById(R.id.my_apply_fragment_line_iv3);
        name = (TextView) view.findViewById(R.id.name);
        phone = (TextView) view.findViewById(R.id.phone);
        referrer = (TextView) view.findViewById(R.id.referrer);
        driving = (TextView) view.findViewById(R.id.driving);
        coach = (TextView) view.findViewById(R.id.coach);
        time = (TextView) view.findViewById(R.id.time);
        ll = (LinearLayout) view.findViewById(R.id.my_apply_fragment_ll);
        teaching = (MyRatingBar) view.findViewById(R.id.teaching);
        serve = (MyRatingBar) view.findViewById(R.id.serve);
        score_btn = (TextView) view.findViewById(R.id.score_btn);
        network_try_again = (TextView) view.findViewById(R.id.network_try_again);

        isRecoment = (LinearLayout) view.findViewById(R.id.isRecoment);
        // The shared service instance that both network calls in this class go through.
        okHttpService = OKHttpService.getInstance();
    }


    @Override
    protected void doBusiness() {
        woOrderNum.setTextIsSelectable(true);//订单编号可复制
       Initdata();

    }
    /**
     * Filled in initView; only status 4 in InitUi writes text to it.
     */
    private TextView tv0;

    /**
     * Loads orders and picks which layout to show. The retry button calls it again.
     */
    private void Initdata() {
        // When not signed in, it opens the login screen without a request and leaves this fragment
        // in place.
        if (Constant.IsLogin()) {
            okHttpService.StudyCarOrder(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallbacksing<Wappper<List<DingDanResult>>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The response can arrive after onDestroyView, when getView() is null and
                    // bound views are cleared. Returning here keeps the callback away from them.
                    if (getView() == null) return;
                    Notice.InetErrorNotice(e.toString());
                    // Shows the network-error layout, whose retry button calls Initdata again.
                    byc_network_layout.setVisibility(View.VISIBLE);
                    Log.i("passs","报名类型"+e.toString());
                }

                @Override
                public void onResponse(Wappper<List<DingDanResult>> listWappper, int id) {
                    if (getView() == null) return;
                    Log.i("passs","报名类型"+listWappper.toString());
                    byc_network_layout.setVisibility(View.GONE);
                    Notice.InetSuccedNotice("获取订单信息成功"+listWappper.toString());
                    // The list is stored before the code check, so a code-2 reply still replaces
                    // the previous data.
                    dingDanResults=listWappper.data;
                    // Code 2 sends the user to LoginActivity and finishes the host activity, so
                    // the list is never examined.
                    if(listWappper.code==2){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                   else  if (dingDanResults.size()==0){
                        myApplyFragmentNoLl.setVisibility(View.VISIBLE);
                        my_apply_fragment_view_ll.setVisibility(View.GONE);
                        // Clears the stored HAVEINTEGRAL preference to an empty string.
                        SPUtils.put(App.gainContext(),Constant.HAVEINTEGRAL,"");
                        return ;

                    }
                    else {
                        myApplyFragmentNoLl.setVisibility(View.GONE);
                        // Reached only with at least one order, which InitUi's get(0) relies on.
                        InitUi();
                    }
                }
            });

        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }


    }

    /**
     * Fills the detail layout from the first order. Its caller guarantees the list is non-empty.
     */
    private void InitUi() {
        myApplyFragmentViewLl.setVisibility(View.VISIBLE);
        result= dingDanResults.get(0);
        if (result!=null) {

            String schedule=result.getStatus();//报名进度
            String payresutl=result.getPayresult();//支付结果
            // A payresult of "0" shows the pay button and "1" hides it. Any other value leaves the
            // button as it was.
            if(payresutl.equals("0")){
                now_pay.setVisibility(View.VISIBLE);
            }else if(payresutl.equals("1")){
                now_pay.setVisibility(View.GONE);
            }
            // The status string must be numeric, or Integer.valueOf throws a
            // NumberFormatException. Values outside 0–4 leave the icons and ll as inflated.
            int schedulescore = Integer.valueOf(schedule);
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
                // From status 3 on, all four steps are blue and ll is visible.
                ll.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                ivLine.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                iv2.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                ivLine2.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                iv3.setImageResource(R.mipmap.my_apply_fragment_blue_icon);
                ivLine3.setImageResource(R.mipmap.my_apply_fragment_bule_line_icon);
                iv4.setImageResource(R.mipmap.my_apply_fragment_blue_icon);

            } else if (schedulescore == 4) {
                ll.setVisibility(View.VISIBLE);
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

            // The text fields are filled for every order, whatever its status.
            woOrderNum.setText(result.getOrder_no());
            woOrderTime.setText(result.getSignup_time());
            name.setText(result.getRealname());
            phone.setText(result.getMobile());
            referrer.setText(result.getInvite_code());
            driving.setText(result.getSc_name());
            coach.setText(result.getC_name());

            // An iscomment of "0" shows the rating area with editable bars. "1" shows the saved
            // scores read-only and disables the submit button.
            String isrecoment=result.getIscomment();
            if (isrecoment.equals("0")) {
                isRecoment.setVisibility(View.VISIBLE);

            } else if(isrecoment.equals("1")){
                isRecoment.setVisibility(View.VISIBLE);
                score_btn.setText("已评价");
                score_btn.setClickable(false);
                Log.i("sing","获取到的分数是水平："+result.getLevel_score()+"   服务评分："+result.getService_score());
                // Scores arrive as strings. For example, "4.5" becomes 4.5f, and a non-numeric
                // string throws a NumberFormatException.
                teaching.setRating(Float.valueOf(result.getLevel_score()));
                serve.setRating(Float.valueOf(result.getService_score()));
                // Indicator mode makes the bars display-only, so the saved scores can't be
                // changed.
                teaching.setIsIndicator(true);
                serve.setIsIndicator(true);

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife binds against that same root, so
        // both lookup styles see the same views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @BindView fields are null.
        unbinder.unbind();
    }

    /**
     * ButterKnife wires these ids through debounced listeners, and the handler dispatches on view
     * id.
     */
    @OnClick({ R.id.coach,R.id.score_btn,R.id.now_pay,R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.now_pay:
                // The pay screen reads the order from the intent. result must already have been
                // set by InitUi.
                Constant.ordernum=result.getOrder_no();
                Intent intent=new Intent(getActivity(), WXPayEntryActivity.class);
                intent.putExtra(WXPayEntryActivity.jointype,"0");
                intent.putExtra(WXPayEntryActivity.paytype,WXPayEntryActivity.paytype_xue);
                intent.putExtra("order_num", result.getOrder_no());
                intent.putExtra("baomin_type", result.getOrder_type());
                startActivity(intent);
                // Clears the shared static flag after the pay screen is launched.
                Constant.isWebPay=false;
                break;

            // The current bar values are sent as strings. For example, 3.5f becomes "3.5" and 4f
            // becomes "4.0".
            case R.id.score_btn:
                float teachingNumStars = teaching.getRating();
                float serveNumStars = serve.getRating();
                Notice.InetSuccedNotice("教学" + teachingNumStars + "服务" + serveNumStars);
                String teachL=String.valueOf(teachingNumStars);
                String serveL=String.valueOf(serveNumStars);
                UpRecoment(teachL,serveL);
                break;
            case R.id.network_try_again:
                Initdata();
                break;

        }
    }

    /**
     * Posts the two ratings for the coach and order taken from result, so InitUi must have run
     * first.
     */
    public void UpRecoment(String teach,String serve){
       okHttpService.UserComentCar(ConstantPlay.getUserid(), ConstantPlay.getToken(),result.getCoach_id(),result.getOrder_no(),teach,serve, new ResponseCallbacksing<Wappper>() {
           @Override
           public void onError(Call call, Exception e, int id) {
               Notice.InetSuccedNotice(e.toString());

           }

           @Override
           public void onResponse(Wappper wappper, int id) {
               Notice.InetSuccedNotice(wappper.msg);
               // On success, the button is relabelled and made unclickable so the same rating
               // isn't posted again.
               if(wappper.successful()){
                   showToast("提交评论成功");
                   score_btn.setText("已评论");
                    score_btn.setClickable(false);
               }else {
                   // Code 2 opens login but, unlike Initdata, does not finish the host activity.
                   // Other failures only show the message from the notice above.
                   if(wappper.code==2){
                       startActivity(new Intent(getActivity(), LoginActivity.class));
                   }
               }
           }
       });
    }
}
