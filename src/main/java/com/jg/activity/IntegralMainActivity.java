/*
 * Shows the user's point balance and a list of point records, fetched from the server each time
 * the screen resumes. The request sends the stored user id and token. The reply does one of three
 * things: it fills the list and balance, sends the user to LoginActivity when the code is 1 or 2,
 * or shows the server message. A blocking progress dialog covers each request. A retry layout
 * appears on a network error, and tapping it runs the same fetch again. Two buttons open a web
 * page and the withdraw screen.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.Integral;
import com.jg.beam.InterScore;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.CenterBean;
import com.jg.bean.JifenDetails;
import com.jg.okhttp.HttpEngine;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralMainActivity extends BaseActivity implements View.OnClickListener{


    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Starts with no data. getData replaces the whole list through setNewData, so each fetch shows
     * only the latest server list rather than adding to it.
     */
    private BaseQuickAdapter<Integral> adapter;
    private CenterBean centerBean;
    private TextView jifen_amount;
    private TextView huoquBtn;
    private TextView tixianBtn;
    private List<JifenDetails> jifenDetails = new ArrayList<>();
    private TextView inviteCodeText;
    private ImageView backImage;
    private HttpEngine engine;
    private View viewJifen;
    private int LOAD_MORE = 1;
    private boolean canLoadMore;
    private int REFRESH = 0;
    private int current = 1;
    private ProgressDialog dialog;
    private String integal;

    private TextView tvTitle;
    /**
     * Each network error shows this layout and each response hides it. Its retry text calls
     * getData again.
     */
    private LinearLayout byc_network_layout;
    private TextView network_try_again;

    private String wxOpenid;
    private String phoneNo;
    private String realName;
    private String idcard;
    private String city;

    @Override
    public int inflateContentView() {
        return R.layout.fragment_jifen;
    }

    @Override
    public void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.iv_left_operate2);
        huoquBtn = (TextView) findViewById(R.id.huoquBtn);
        tixianBtn = (TextView) findViewById(R.id.tixianBtn);
        jifen_amount = (TextView) findViewById(R.id.jifen_amount);
        inviteCodeText = (TextView) findViewById(R.id.inviteCode);
        recyclerView = (RecyclerView) findViewById(R.id.jifen_recyckerView);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.refershLayout_jifen);
        byc_network_layout = (LinearLayout) findViewById(R.id.byc_network_layout);
        network_try_again = (TextView) findViewById(R.id.network_try_again);
        // The activity handles this click itself, so the retry case in onClick runs getData.
        network_try_again.setOnClickListener(this);
        final Context context = recyclerView.getContext();
        BGANormalRefreshViewHolder bga = new BGANormalRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(bga);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);

        // A fixed size lets the RecyclerView skip measuring itself again when setNewData changes
        // the item count.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Each Integral row fills three text views with its comment, its changed value and its
        // creation time, as the server gave them.
        adapter = new BaseQuickAdapter<Integral>(R.layout.item_jifen_details,null) {
            @Override
            protected void convert(BaseViewHolder helper, Integral bean) {
                helper.setText(R.id.jifen_operrate,bean.getComment());
                helper.setText(R.id.jifen_detail,bean.getChange_value());
                helper.setText(R.id.jifen_time,bean.getCreate_time());

            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {

        tvTitle.setText("我的积分");

        // This must exist before getData runs, because the request and both callbacks use it.
        // onResume, which follows at once, makes the first getData call.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);

        //传入参数
        phoneNo = SPUtils.get(this,"mobile","").toString();
        realName = SPUtils.get(this,"realName","").toString();
        idcard = SPUtils.get(this,"idCard","").toString();
        city = SPUtils.get(this,"city","").toString();

        tixianBtn.setOnClickListener(this);
        huoquBtn.setOnClickListener(this);
        backImage.setOnClickListener(this);

        // Shows a locally held score at once, before the request ends. A non-null points value in
        // the response later overwrites it.
        String  score = ConstantPlay.getintegral();
        if(score != null){
            jifen_amount.setText(score);
        }
    }
    /**
     * Blocks the screen with a dialog that cannot be cancelled until the request ends, so every
     * callback path has to dismiss it. It is called from onResume and again from the retry button.
     */
    private void getData() {
                dialog.setMessage("正加载中...");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // These defaults are sent when no login has stored the keys.
                // LoginActivity.saveInfo writes both keys, or removes them when the server gives
                // null.
                String userid = SPUtils.get(this, "userid", "wu").toString();
                String tokenId = SPUtils.get(this, "tokenId", "0").toString();
                okHttpService.getUserIntegral(userid, tokenId, new ResponseCallbacksing<Wappper<InterScore>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Shows the error, releases the blocking dialog and reveals the retry layout.
                    // The list and balance keep whatever they showed before.
                    Notice.InetErrorNotice(e.toString());
                    dialog.dismiss();
                    byc_network_layout.setVisibility(View.VISIBLE);

                }

                    @Override
                    public void onResponse(Wappper<InterScore> interScoreWappper, int i) {
                        // The retry layout is hidden before anything else, so a successful retry
                        // removes it even when the code then sends the user to log in.
                        byc_network_layout.setVisibility(View.GONE);
                        dialog.dismiss();
                        Notice.InetSuccedNotice(interScoreWappper.msg);
                        // Codes 1 and 2 are handled the same way: LoginActivity opens and this
                        // screen finishes, so it is no longer in the back stack when login ends.
                        if (interScoreWappper.code == 1){
                            startActivity(new Intent(IntegralMainActivity.this, LoginActivity.class));
                            finish();

                        } else if (interScoreWappper.code == 2){

                            startActivity(new Intent(IntegralMainActivity.this, LoginActivity.class));
                            finish();

                        } else if (interScoreWappper.dataNonull()) {

                            // Reached only when the code is neither 1 nor 2 and dataNonull()
                            // holds. The list from getDetail, even an empty one, replaces all
                            // rows.
                            List<Integral> integrals = interScoreWappper.data.getDetail();

                            adapter.setNewData(integrals);

                            // A null points value leaves the displayed balance alone. An empty one
                            // is displayed but not copied into Constant.jifenScore, so that shared
                            // value only takes non-empty scores.
                            if (interScoreWappper.data.getJifen()!= null){

                                jifen_amount.setText(interScoreWappper.data.getJifen());
                                if (StringUtils.isNoEmptyString(interScoreWappper.data.getJifen())) {
                                    Constant.jifenScore = interScoreWappper.data.getJifen();
                                }

                            }

                        } else {
                            // Any other result shows the server's message as a toast, after Notice
                            // has already received it above.
                            showToast(interScoreWappper.msg);
                        }
                    }
                });
        }

    @Override
    public void onClick(View view) {
            // Only the retry case fetches data again. After the web page or the withdraw screen,
            // onResume refreshes on return.
            switch (view.getId()) {

                case  R.id.iv_left_operate2:

                    finish();
                    break;
                case R.id.huoquBtn:

                    Intent intent = new Intent(IntegralMainActivity.this, WebViewActivity.class);
                    intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPE_INTEGRAL);
                    startActivity(intent);

                    break;
                case R.id.tixianBtn:

                    startActivity(new Intent(this,WithdrawActivity.class));
                    break;
                case R.id.network_try_again:
                    getData();
                    break;
                default:
                    break;
            }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the web page or the withdraw screen, so
        // the balance and list refresh each time. Each call shows the blocking dialog again.
        getData();

    }




}
