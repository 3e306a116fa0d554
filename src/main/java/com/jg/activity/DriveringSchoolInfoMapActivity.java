/*
 * Shows the same two-tab school details as DriveringSchoolInfoActivity, but fetches the school
 * from the server by the "scid" extra instead of receiving it. doBusiness reads the id and starts
 * the request. The pager stays without an adapter until a successful response creates both
 * fragments, records the school name in Constant.ChooseSchoolName and binds them. An unsuccessful
 * response shows its message as a toast and leaves the tabs empty.
 */
package com.jg.activity;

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
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.DriveingSchoolBean;
import com.jg.fragment.DriveringSchoolPresentFragment;
import com.jg.fragment.TrainerListFragment;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DriveringSchoolInfoMapActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DriveringSchoolInfoActi";
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout relv;
    private String[] tabNames = {"驾校简介", "教练列表"};
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTabStrip;
    private MyFragmentPagerAdapter viewPagerAdapter;
    private List<Fragment> listData = new ArrayList<Fragment>();
    private String cityName = "";
    private ArrayList<String> bannerImages = new ArrayList<String>();
    private DriveingSchoolBean bean;
    private MapDrivingSchool schoolBean;
    private String scid;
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
    }

    @Override
    public void doBusiness() {
        tvTitle.setText("驾校详情");
        Log.i(TAG, "doBusiness: 获取传人的值是"+schoolBean);
        // The id must be read before initFragments, because initFragments sends it in the request.
        scid = getIntent().getExtras().getString("scid");
        ivBack.setOnClickListener(this);
        initFragments();
    }

    private void initFragments() {
        // okHttpService is not declared in this class, so it comes from BaseActivity or one of its
        // ancestors.
        okHttpService.getSchoolLaoctionData(scid,new ResponseCallbacksing<Wappper<MapDrivingSchool>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network error only a notice appears, and nothing is bound to the pager.
                Notice.InetErrorNotice(e.toString());
            }

            @Override
            public void onResponse(Wappper<MapDrivingSchool> mapDrivingSchoolWappper, int i) {
                Notice.InetSuccedNotice(mapDrivingSchoolWappper.msg);
                if(mapDrivingSchoolWappper.successful()){
                    schoolBean = mapDrivingSchoolWappper.data;
                    Constant.ChooseSchoolName = schoolBean.getSc_name();
                    // Fragments are appended in the same order as tabNames. Each successful
                    // response appends two more to listData and then rebuilds the adapter over it.
                    listData.add(DriveringSchoolPresentFragment.newInstance(schoolBean));
                    listData.add(TrainerListFragment.newInstance(schoolBean));
                    viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
                    mViewPager.setAdapter(viewPagerAdapter);
                    mSlidingTabStrip.setViewPager(mViewPager);
                }else{
                    showToast(mapDrivingSchoolWappper.msg);
                }
            }
        });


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
