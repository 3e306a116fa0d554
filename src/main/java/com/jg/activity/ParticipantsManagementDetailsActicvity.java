/*
 * Hosts three fragments (my students, checked and pending) in a ViewPager with a
 * PagerSlidingTabStrip, plus a header row of three icon-and-label pairs. doBusiness builds the
 * fragment list and hands it with the tab names to MyFragmentPagerAdapter. It then listens for
 * scroll-state changes and swaps each icon between its active and inactive image and recolours the
 * labels to mark the current page. The back arrow opens MainActivity and closes this screen.
 */
package com.jg.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.fragment.AuthstrFragment;
import com.jg.fragment.CheckedFragment;
import com.jg.fragment.MyStudentFragment;
import com.jg.fragment.WoFragment;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsManagementDetailsActicvity extends BaseActivity implements View.OnClickListener {

    private ImageView backIv;
    private ViewPager page;
    /**
     * names[i] titles fragment i, so this order must match the order used in initFragments.
     */
    private String[] names = new String[]{"我的学员", "已审核", "待审核"};
    private PagerSlidingTabStrip indicator;
    private MyFragmentPagerAdapter ad;
    private TextView titleTv;
    /**
     * Filled by initFragments; its size is what the page checks in the scroll listener compare
     * against.
     */
    private List<Fragment> listData = new ArrayList<>();
    private ImageView student_management_activity_view_iv;
    private TextView student_management_activity_view_tv;
    private ImageView student_management_activity_view_iv1;
    private TextView student_management_activity_view_tv1;
    private ImageView student_management_activity_view_iv2;
    private TextView student_management_activity_view_tv2;

    @Override
    public int inflateContentView() {
        return R.layout.student_management_activity_view;
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        backIv = (ImageView) findViewById(R.id.iv_left_operate);
        //第一页图标文字
        student_management_activity_view_iv = (ImageView) findViewById(R.id.student_management_activity_view_iv);
        student_management_activity_view_tv = (TextView) findViewById(R.id.student_management_activity_view_tv);
        //第二页图标文字
        student_management_activity_view_iv1 = (ImageView) findViewById(R.id.student_management_activity_view_iv1);
        student_management_activity_view_tv1 = (TextView) findViewById(R.id.student_management_activity_view_tv1);
        //第三页图标文字
        student_management_activity_view_iv2 = (ImageView) findViewById(R.id.student_management_activity_view_iv2);
        student_management_activity_view_tv2 = (TextView) findViewById(R.id.student_management_activity_view_tv2);

        backIv = (ImageView) findViewById(R.id.iv_left_operate);
        backIv= (ImageView) findViewById(R.id.iv_left_operate);
        page = (ViewPager) findViewById(R.id.student_management_activity_view_pager);
        indicator = (PagerSlidingTabStrip) findViewById(R.id.student_management_activity_view_indicator);
    }

    @Override
    public void doBusiness() {
        titleTv.setText("学员管理");
        // Must run before the adapter is built, because the adapter is given listData and the tab
        // names together.
        initFragments();
        ad = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, names);
        page.setAdapter(ad);
        // The tab strip is bound after setAdapter so it can read the pages and titles from the
        // adapter.
        indicator.setViewPager(page);
        // The third tab is never the starting page, so its label holds the normal colour here.
        final ColorStateList normalColor = student_management_activity_view_tv2.getTextColors();
        page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            // onPageSelected is empty, so the header is updated here instead. This runs on each
            // scroll-state change (drag start, settling and idle), and the final call as scrolling
            // goes idle leaves the header matching the page shown.
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("position==", state+"");
                // With three fragments these checks compare against 1, 2 and 3. The value compared
                // is the current page index plus one, not ViewPager's scroll state.
                int current = page.getCurrentItem() + 1;
                // Because the targets come from listData.size(), a fourth fragment would shift
                // them to 2, 3 and 4, and index 0 would then match none of them.
                if(current == listData.size()-2){
                    student_management_activity_view_iv.setImageResource(R.mipmap.pmda_user_head_icon);
                    student_management_activity_view_iv1.setImageResource(R.mipmap.pmda_no_checked_head_icon);
                    student_management_activity_view_iv2.setImageResource(R.mipmap.pmda_no_authstr_icon);
                    // The current label gets the highlight colour here and below; the others are
                    // set back to the normal colour.
                    student_management_activity_view_tv.setTextColor(Color.parseColor("#1a9acb"));
                    student_management_activity_view_tv1.setTextColor(normalColor);
                    student_management_activity_view_tv2.setTextColor(normalColor);
                }else{
                    // Set to the inactive image before the nested checks; the second- and
                    // third-page branches set it again to the same image.
                    student_management_activity_view_iv.setImageResource(R.mipmap.pmda_no_user_head_icon);
                    if(current==listData.size()-1){
                        student_management_activity_view_iv.setImageResource(R.mipmap.pmda_no_user_head_icon);
                        student_management_activity_view_iv1.setImageResource(R.mipmap.pmda_checked_head_icon);
                        student_management_activity_view_iv2.setImageResource(R.mipmap.pmda_no_authstr_icon);
                        student_management_activity_view_tv1.setTextColor(Color.parseColor("#1a9acb"));
                        student_management_activity_view_tv.setTextColor(normalColor);
                        student_management_activity_view_tv2.setTextColor(normalColor);
                    }else{
                        student_management_activity_view_iv1.setImageResource(R.mipmap.pmda_no_checked_head_icon);
                        if(current==listData.size()){
                            student_management_activity_view_iv.setImageResource(R.mipmap.pmda_no_user_head_icon);
                            student_management_activity_view_iv1.setImageResource(R.mipmap.pmda_no_checked_head_icon);
                            student_management_activity_view_iv2.setImageResource(R.mipmap.pmda_authstr_head_icon);
                            student_management_activity_view_tv2.setTextColor(Color.parseColor("#1a9acb"));
                            student_management_activity_view_tv.setTextColor(normalColor);
                            student_management_activity_view_tv1.setTextColor(normalColor);
                        }else{
                            // Reached only when the current value matches none of the three
                            // targets, as for index 0 with four fragments; icons are reset and the
                            // labels keep their previous colours.
                            student_management_activity_view_iv2.setImageResource(R.mipmap.pmda_no_authstr_icon);
                        }
                }

                }
            }
        });
        backIv.setOnClickListener(this);
    }

    private void initFragments() {
        // Appends to the field list, so each call adds three more pages; doBusiness calls it once
        // per instance.
        listData.add(MyStudentFragment.newInstance());
        listData.add(CheckedFragment.newInstance());
        listData.add(AuthstrFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left_operate:
                // Starts MainActivity and finishes, rather than only finishing and returning to
                // whatever launched this screen.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
