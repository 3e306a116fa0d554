/*
 * Fills the base screen's three hooks: it returns the layout, finds the image view, and then sets
 * the title and loads the banner.
 */
package com.jg.activity;

import android.widget.ImageView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.CarBannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the tapped car banner, passed as the Serializable extra "bannerBean", at full width.
 */
public class BannerDetailActivity extends BaseActivity {

    private ImageView bannerImage;

    @Override
    public int inflateContentView() {
        return R.layout.activity_banner_detail;
    }

    @Override
    public void initView() {
        bannerImage = (ImageView) findViewById(R.id.banner_detail_img);
    }

    @Override
    public void doBusiness() {
        setTitleText("详情");
        // The bean comes from the intent's extras bundle. The Universal Image Loader singleton
        // loads its URL into bannerImage asynchronously.
        CarBannerBean bannerBean = (CarBannerBean) getIntent().getExtras().getSerializable("bannerBean");
        ImageLoader.getInstance().displayImage(bannerBean.getImgUrl(), bannerImage);
    }
}
