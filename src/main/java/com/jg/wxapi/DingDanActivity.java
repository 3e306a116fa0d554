/*
 * Shows the user's orders as two swipeable tabs, driving-lesson orders and activity orders, using
 * a ViewPager, a fragment adapter and a tab strip, and also serves as a WeChat event handler.
 * initView must run before doBusiness, because doBusiness uses the title and back views that
 * initView binds. doBusiness reads the intent extras, builds both fragments, wires the adapter and
 * tab strip, then picks the starting tab from the static DingDanType. When WeChat reports success,
 * onResp tells the server the payment is done and, on a successful reply, records the integral
 * flag, the order number and Constant.isWebPay.
 */
package com.jg.wxapi;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.App;
import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.DingDanResult;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.DriveingSchoolBean;
import com.jg.fragment.BuyDinJinFragment;
import com.jg.fragment.DingDanFragment;
import com.jg.fragment.MyActivityFragment;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.views.PagerSlidingTabStrip;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DingDanActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {
    private TextView titleTv;
    private ImageView backIv;
    private ViewPager page;
    private PagerSlidingTabStrip indicator;
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Tab titles in page order; their order must match the fragments added in initFragments, so
     * index 0 is the driving-order tab and index 1 the activity-order tab.
     */
    private String[] tabNames = new String[]{"学车订单", "活动订单"};
    private List<Fragment> listData = new ArrayList<>();
    private DriveingSchoolBean schoolBean;
    private String position, cityName;
    /**
     * Static, so the value is shared by every instance; doBusiness compares it against
     * DingDanType_one and DingDanType_two to choose the starting tab.
     */
    public static String DingDanType;
    /**
     * The two recognised order-type values: DingDanType_one selects tab 0 and DingDanType_two
     * selects tab 1.
     */
    public static String DingDanType_one = "xue";
    public static String DingDanType_two = "atiity";
    private IWXAPI api;
    private BuyDinJinFragment buyDinJinFragment;
    private OKHttpService okHttpService;
    private DingDanResult dingDanResult;

    @Override
    public int inflateContentView() {
        return R.layout.activity_dingdan_view;
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        backIv = (ImageView) findViewById(R.id.iv_left_operate);
        buyDinJinFragment = new BuyDinJinFragment();
        okHttpService = OKHttpService.getInstance();
        DingDanType = getIntent().getStringExtra(DingDanType);
    }

    @Override
    public void doBusiness() {
        titleTv.setText("我的订单");
        page = (ViewPager) findViewById(R.id.pager);
        schoolBean = (DriveingSchoolBean) getIntent().getSerializableExtra("schoolBean");
        position = getIntent().getStringExtra("position");
        cityName = getIntent().getStringExtra("city");
        indicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        page.setAdapter(viewPagerAdapter);
        indicator.setViewPager(page);
        backIv.setOnClickListener(this);
        // Any other value, null included, leaves the ViewPager on its default first tab.
        if (DingDanType_one.equals(DingDanType)) {
            page.setCurrentItem(0);
        } else if (DingDanType_two.equals(DingDanType)) {
            page.setCurrentItem(1);
        }
    }

    /**
     * Appends to listData without clearing it, and the adapter relies on this order matching
     * tabNames.
     */
    private void initFragments() {
        listData.add(DingDanFragment.newInstance());
        listData.add(MyActivityFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("wx", "bbb" + baseResp.errCode + baseResp.errStr);
        // errCode 0 is the WeChat SDK's success code; any other result is only logged.
        if (baseResp.errCode == 0) {
            okHttpService.PaySuccedCallBack(ConstantPlay.getUserid(this), ConstantPlay.getToken(this), Constant.ordernum, new ResponseCallbacksing<Wappper<DingDanResult>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Notice.InetErrorNotice(e.toString());
                }

                @Override
                public void onResponse(Wappper<DingDanResult> dingDanResultWappper, int i) {
                    Notice.InetSuccedNotice(dingDanResultWappper.msg);
                    showToast("微信支付成功回调");
                    // The toast above shows on every reply, failed ones included; only a
                    // successful wrapper updates state.
                    if (dingDanResultWappper.successful()) {
                        dingDanResult = dingDanResultWappper.data;
                        PrintLog(dingDanResult.toString());
                        Log.i("prive", " sss  支付完成  ");
                        //  所有页面都需要跳转到有积分的网页
                        SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL, Constant.HAVEINTEGRAL);
                        // Stores the order number under "ordernum" in preferences and sets the
                        // static Constant.isWebPay, so both outlast this screen.
                        SPUtils.put(DingDanActivity.this, "ordernum", Constant.ordernum);
                        Constant.isWebPay = true;
                    }
                }

            });
        }
    }
}
