/*
 * Shows the user's orders as two swipeable pages under a tab strip, with a back arrow that closes
 * the screen. init builds the two fragments, hands them with the tab titles to a pager adapter,
 * and binds the tab strip to the pager. init relies on findViews having already located the title
 * and back views.
 */
package com.jg.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.bean.DriveingSchoolBean;
import com.jg.fragment.DingDanFragment;
import com.jg.fragment.MyActivityFragment;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class DingDanActivity extends BaseActivity implements View.OnClickListener{

    private TextView titleTv;
    private ImageView backIv;
    private ViewPager page;
    /**
     * Pages are matched to titles by index, so this list's order must follow tabNames: index 0 is
     * the registrations page, index 1 the activity orders page.
     */
    private List<Fragment> listData = new ArrayList<Fragment>();
    private PagerSlidingTabStrip indicator;
    /**
     * Two titles for the two fragments added in initFragments; adding a page means adding a title
     * here at the same index.
     */
    private String[] tabNames = {"我的报名", "活动订单"};
    private MyFragmentPagerAdapter viewPagerAdapter;
    private DriveingSchoolBean schoolBean;
    private String position;
    private String cityName;

    @Override
    public int inflateContentView() {
        return R.layout.activity_dingdan_view;
    }

    @Override
    public void findViews() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        backIv = (ImageView) findViewById(R.id.iv_left_operate);
    }

    @Override
    public void init() {
        titleTv.setText("我的订单");
        page =(ViewPager) findViewById(R.id.pager);
        schoolBean = (DriveingSchoolBean) getIntent().getSerializableExtra("schoolBean");
        position = getIntent().getStringExtra("position");
        cityName = getIntent().getStringExtra("city");
        indicator =(PagerSlidingTabStrip) findViewById(R.id.indicator);
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),listData,tabNames);
        page.setAdapter(viewPagerAdapter);
        // The adapter is set before the pager goes to the strip, so the pager already holds both
        // pages and titles when the strip is bound.
        indicator.setViewPager(page);
    }

    /**
     * Appends to the list, so calling this twice would give four pages against two titles.
     */
    private void initFragments(){
        listData.add(DingDanFragment.newInstance());
        listData.add(MyActivityFragment.newInstance());
    }
    @Override
    public void addListeners() {
        backIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()){
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
