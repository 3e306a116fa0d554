package com.jg.activity;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.fragment.MapFragment;

/**
 * 申请驾校：the driving-school list and search of the main screen's school tab, on its own screen.
 */
public class DrivingSchoolActivity extends BaseActivity {

    @Override
    public int inflateContentView() {
        return R.layout.activity_driving_school;
    }

    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {
        setTitleText("申请驾校");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.driving_school_content, new MapFragment(), "map")
                .commit();
    }
}
