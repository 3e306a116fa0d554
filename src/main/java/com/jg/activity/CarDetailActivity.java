/*
 * Car type detail screen with its own back control. initView makes the left operate icon close the
 * screen. doBusiness reads the car from the intent and fills the title, price, introduction and
 * icon.
 */
package com.jg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.CarTypes;
import com.jg.utils.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One car type's detail: the CarTypes that CarTypeActivity hands over under Constant.BRAND_CARTYPE
 * through the "android.intent.action.CarDetail" action.
 */
public class CarDetailActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initView() {
        // The back icon finishes only this screen and returns to the car type list.
        findViewById(R.id.iv_left_operate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {
        // The name goes into tv_title directly instead of through setTitleText. The icon URL is
        // loaded asynchronously by the image loader.
        CarTypes car = (CarTypes) getIntent().getSerializableExtra(Constant.BRAND_CARTYPE);
        ((TextView) findViewById(R.id.tv_title)).setText(car.getCar_name());
        ((TextView) findViewById(R.id.car_detail_price)).setText(car.getPrice());
        ((TextView) findViewById(R.id.car_detail_introduction)).setText(car.getIntroduction());
        ImageLoader.getInstance().displayImage(car.getCar_icon(), (ImageView) findViewById(R.id.car_detail_icon));
    }
}
