/*
 * Shows coupons split into three tabs, each backed by its own fragment in a ViewPager with a
 * PagerSlidingTabStrip above it. initView creates the fragments. doBusiness then adds them to the
 * list, hands the list and tab names to the adapter, and links the tab strip to the pager.
 */
package com.jg.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.fragment.WodeYouHuiOneFragment;
import com.jg.fragment.WodeYouHuiThereFragment;
import com.jg.fragment.WodeYouHuiTwoFragment;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券Activity
 */
public class WodeYouHuiActivity extends BaseActivity {


    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.pager_youhui)
    ViewPager pagerYouhui;
    @BindView(R.id.wo_youhkui_title_tab)
    PagerSlidingTabStrip woYouhkuiTitleTab;
    @BindView(R.id.rl)
    RelativeLayout rl;


    private WodeYouHuiOneFragment wodeYouHuiOneFragment;
    private WodeYouHuiTwoFragment wodeYouHuiTwoFragment;
    private WodeYouHuiThereFragment wodeYouHuiThereFragment;

    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * Tab labels are matched to listfragment by position, so the two must keep the same order and
     * length.
     */
    private String[] tabNames = {"未使用","已使用","已过期"};
    private List<Fragment> listfragment = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_wode_you_hui;
    }

    @Override
    public void initView() {
        tvTitle.setText("优惠券");
        ivRight.setVisibility(View.GONE);

        wodeYouHuiOneFragment = new WodeYouHuiOneFragment();
        wodeYouHuiTwoFragment = new WodeYouHuiTwoFragment();
        wodeYouHuiThereFragment = new WodeYouHuiThereFragment();

    }

    @Override
    public void doBusiness() {

        initFragments();

        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),listfragment,tabNames);
        pagerYouhui.setAdapter(viewPagerAdapter);

        woYouhkuiTitleTab.setViewPager(pagerYouhui);

        // With three pages, a limit of 2 keeps every fragment alive whichever tab is shown, so
        // switching tabs does not rebuild them.
        pagerYouhui.setOffscreenPageLimit(2);

    }

    /**
     * This appends to the existing list and relies on initView having created the fragments first;
     * a second call would add them twice.
     */
    private void initFragments() {

        listfragment.add(wodeYouHuiOneFragment);
        listfragment.add(wodeYouHuiTwoFragment);
        listfragment.add(wodeYouHuiThereFragment);

    }

    /**
     * tv_title is bound to this handler but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_left_operate, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
