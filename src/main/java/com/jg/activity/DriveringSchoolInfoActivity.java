/*
 * Shows a driving school's details in two tabs, an introduction and its trainer list, for the
 * MapDrivingSchool passed in the "schoolBean" extra. doBusiness styles the title bar, reads that
 * extra and stores the school name in Constant.ChooseSchoolName. It then builds one fragment per
 * tab before binding the pager and the tab strip.
 */
package com.jg.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.MapDrivingSchool;
import com.jg.bean.DriveingSchoolBean;
import com.jg.fragment.DriveringSchoolPresentFragment;
import com.jg.fragment.TrainerListFragment;
import com.jg.utils.Constant;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class DriveringSchoolInfoActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DriveringSchoolInfoActi";
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout relv;
    /**
     * Tab titles by position. They must stay in the same order as the fragments added in
     * initFragments.
     */
    private String[] tabNames = {"驾校简介", "教练列表"};
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private MyFragmentPagerAdapter viewPagerAdapter;
    private List<Fragment> listData = new ArrayList<Fragment>();
    private String cityName = "";
    private ArrayList<String> bannerImages = new ArrayList<String>();
    private DriveingSchoolBean bean;
    private MapDrivingSchool schoolBean;
    private RelativeLayout rl;
    private String position;

    @Override
    public int inflateContentView() {
        return R.layout.activity_drivering_school_info;
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_contain);
        mSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pst_tab);
        ivBack = (ImageView) findViewById(R.id.iv_left_operate);
        rl = (RelativeLayout) findViewById(R.id.rl);
    }

    @Override
    public void doBusiness() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("驾校详情");
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.mipmap.titile_layout_left_icon);
        // The extra must be present. A missing one leaves schoolBean null, and the getSc_name call
        // two lines below then throws a NullPointerException.
        schoolBean = (MapDrivingSchool)getIntent().getSerializableExtra("schoolBean");
        Log.i(TAG, "doBusiness: 获取传人的值是"+schoolBean);
        Constant.ChooseSchoolName = schoolBean.getSc_name();
        // The fragments must exist before the adapter is built, because the adapter is handed
        // listData when it is constructed.
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        mViewPager.setAdapter(viewPagerAdapter);
        mSlidingTabStrip.setViewPager(mViewPager);
        ivBack.setOnClickListener(this);
    }

    private void initFragments() {
        listData.add(DriveringSchoolPresentFragment.newInstance(schoolBean));
        listData.add(TrainerListFragment.newInstance(schoolBean));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate://back
                finish();
                break;
        }
    }

}
