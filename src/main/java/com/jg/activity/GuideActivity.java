/*
 * Runs the first-launch guide: three full-screen images are paged in a ViewPager with an
 * IconPageIndicator of dots. Either of two text buttons records that the guide has been seen and
 * opens MainActivity. doBusiness binds the adapter to the still-empty listData, then initData
 * fills that same list and notifies the adapter and indicator; this works because the adapter
 * keeps the list by reference. The adapter also switches which button is visible as pages are
 * created and destroyed, based on Constant.isFirstThere.
 */
package com.jg.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.utils.Constant;
import com.jg.views.indicator.IconPageIndicator;
import com.jg.views.indicator.IconPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements IconPageIndicator.PageChangeListener{
    protected static final String TAG = "GuideActivity";
    private List<ImageView> listData = new ArrayList<>();
    private GuideViewPagerAdapter guideViewPagerAdapter;
    private ViewPager mViewPager;
    private IconPageIndicator indicator;
    private Handler handler;
    private String image3 = "image3";
    private TextView guide_activity_jumpp_tv,guide_activity_into_tv1;
    private SharedPreferences sp;

    @Override
    public int inflateContentView() {
        return R.layout.activity_guides;
    }

    @Override
    public void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_guides);
        indicator = (IconPageIndicator) findViewById(R.id.ip_indicator);
        guide_activity_jumpp_tv = (TextView) findViewById(R.id.guide_tv);
        guide_activity_into_tv1 = (TextView) findViewById(R.id.guide_tv1);
    }

    @Override
    public void doBusiness() {
        // "user_info" is the preference file where both buttons set "is_first" to false.
        sp = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        guideViewPagerAdapter = new GuideViewPagerAdapter(listData);
        mViewPager.setAdapter(guideViewPagerAdapter);
        //绑定viewpager和游标
        indicator.setViewPager(mViewPager);
        initData();
    }

    private void initData() {

        ImageView view1 = new ImageView(this);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view1.setScaleType(ImageView.ScaleType.FIT_XY);
        view1.setBackgroundResource(R.mipmap.welcome_splish_1);
        listData.add(view1);
        ImageView view2 = new ImageView(this);
        view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view2.setScaleType(ImageView.ScaleType.FIT_XY);
        view2.setBackgroundResource(R.mipmap.welcome_splish_2);
        listData.add(view2);
        ImageView view3 = new ImageView(this);
        view3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view3.setScaleType(ImageView.ScaleType.FIT_XY);
        view3.setBackgroundResource(R.mipmap.welcome_splish_3);
        // Both buttons do the same thing. commit() writes the flag synchronously before
        // MainActivity starts, and finish() removes the guide from the back stack.
        guide_activity_jumpp_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putBoolean("is_first",false).commit();
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        guide_activity_into_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putBoolean("is_first",false).commit();
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // view3 is added only after the listeners are set, but before the notify calls, so all
        // three images are in the list when the adapter and indicator are notified.
        listData.add(view3);
        guideViewPagerAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();

        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }

            ;
        };
    }

    public static void onPageChangeFI(){;}


    @Override
    public void onPageChange() {
        Log.i("change","页面改变");
        if(!Constant.isFirstThere){
            guideViewPagerAdapter.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
        }
    }

    /**
     * 引导页的适配器
     */
    public class GuideViewPagerAdapter extends PagerAdapter implements IconPagerAdapter {

        private List<ImageView> mList;

        public GuideViewPagerAdapter(List<ImageView> list) {
            mList = list;
        }

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity comparison
         * is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * getRealCount reports the same list size as getCount because no extra looping pages are
         * added.
         */
        @Override
        public int getRealCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean canCarousel() {
            return false;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The same ImageView objects are reused: a page removed in destroyItem is re-added
            // from mList when the pager needs it again.
            ImageView view = mList.get(position);
            ((ViewPager) container).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Log.i(TAG,"tt=="+position);
            guide_activity_jumpp_tv.setVisibility(View.VISIBLE);
            guide_activity_into_tv1.setVisibility(View.INVISIBLE);
            // The final visibility depends only on Constant.isFirstThere, not on position. When it
            // is true guide_activity_jumpp_tv shows, otherwise guide_activity_into_tv1 shows.
            if(Constant.isFirstThere){
                guide_activity_jumpp_tv.setVisibility(View.VISIBLE);
                guide_activity_into_tv1.setVisibility(View.INVISIBLE);
            }else {
                guide_activity_jumpp_tv.setVisibility(View.INVISIBLE);
                guide_activity_into_tv1.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i(TAG,"tt==destroyItem"+position);
            ((ViewPager) container).removeView((View) object);
            // With ViewPager's default offscreen limit of one page, page 0 is destroyed once page
            // 2, the last image, is current. This therefore swaps in guide_activity_into_tv1 on
            // the last page.
            if(position==0){
                guide_activity_jumpp_tv.setVisibility(View.INVISIBLE);
                guide_activity_into_tv1.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getIconResId(int index) {
            // Every dot uses the same drawable, whatever the index.
            return R.drawable.base_indicator_dots;
        }
    }
}
