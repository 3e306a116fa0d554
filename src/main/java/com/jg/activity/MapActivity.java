package com.jg.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.MapDrivingSchool;
import com.jg.utils.Constant;

/**
 * Location of one school, passed under Constant.MAP: its name, address and point (text stands in
 * for the drawn map), and a button that opens the point in the phone's map app (x is longitude,
 * y latitude).
 */
public class MapActivity extends BaseActivity implements View.OnClickListener {

    private TextView name, address, point;
    private Button open;
    private MapDrivingSchool school;

    @Override
    public int inflateContentView() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        name = (TextView) findViewById(R.id.map_school_name);
        address = (TextView) findViewById(R.id.map_school_address);
        point = (TextView) findViewById(R.id.map_school_point);
        open = (Button) findViewById(R.id.map_open);
    }

    @Override
    public void doBusiness() {
        setTitleText("驾校位置");
        school = (MapDrivingSchool) getIntent().getExtras().getSerializable(Constant.MAP);
        name.setText(school.getSc_name());
        address.setText(school.getSc_address());
        point.setText("经度 " + school.getSc_point_x() + "  纬度 " + school.getSc_point_y());
        open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String lat = school.getSc_point_y();
        String lng = school.getSc_point_x();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + school.getSc_name() + ")"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showToast("未找到地图应用");
        }
    }
}
