/*
 * Hosts two car-buying fragments in a swipeable ViewPager with a PagerSlidingTabStrip of tabs, and
 * closes when the header back view is tapped. initView creates both fragment instances. doBusiness
 * then puts them in listData, wraps them with the tab titles in MyFragmentPagerAdapter and binds
 * the strip to the pager. initView must therefore run before doBusiness, or null fragments would
 * be listed.
 */
package com.jg.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.fragment.GouCheNewFragment;
import com.jg.fragment.GouCheXinxiFragment;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class GouCheTouTiaoActivity extends BaseActivity {

    @BindView(R.id.index_tiaotoubakc)
    LinearLayout indexTiaotoubakc;
    @BindView(R.id.indicator)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<Fragment> listData = new ArrayList<>();
    private String[] tabNames = new String[]{"购车信息", "新车优惠     "};
    private MyFragmentPagerAdapter viewPagerAdapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_gou_che_tou_tiao;
    }

    private GouCheXinxiFragment newCheYouHuiFragment;
    private GouCheNewFragment gouCheXinxiFragment;

    @Override
    public void initView() {
        newCheYouHuiFragment = new GouCheXinxiFragment();
        gouCheXinxiFragment = new GouCheNewFragment();
    }

    @Override
    public void doBusiness() {
        // Appends to listData without clearing it, so a second doBusiness call would list each
        // fragment twice.
        initFragments();
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
        pager.setAdapter(viewPagerAdapter);
        indicator.setViewPager(pager);
    }

    private void initFragments() {
        // Page order follows this list: the GouCheNewFragment instance is page 0 and the
        // GouCheXinxiFragment instance is page 1.
        listData.add(gouCheXinxiFragment);
        listData.add(newCheYouHuiFragment);
    }

    @OnClick(R.id.index_tiaotoubakc)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_tiaotoubakc:
                finish();
                break;
        }
    }
}
