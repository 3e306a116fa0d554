/*
 * Fetches the school location list when the screen is set up and shows one row per school with its
 * name, address and coordinates. initView has to run before doBusiness, because doBusiness
 * attaches the adapter to the RecyclerView that initView looks up. The request callback fills that
 * same adapter, and the click handler reads the tapped school back from it by position.
 */
package com.jg.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.MapDrive;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.utils.Notice;

import java.util.List;

import okhttp3.Call;

/**
 * 驾校位置列表：every school with its address and point (a list stands in for the drawn map);
 * tapping one opens its detail by "scid".
 */
public class MapCitysLocationActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    private RecyclerView recyclerView;
    private BaseQuickAdapter<MapDrive> adapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_map_citys_location;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.map_citys_location_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void doBusiness() {
        setTitleText("驾校位置");
        // The adapter starts with no rows. Rows appear only when a successful response passes its
        // list to setNewData.
        adapter = new BaseQuickAdapter<MapDrive>(R.layout.item_map_citys_location, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, MapDrive mapDrive) {
                baseViewHolder.setText(R.id.map_citys_location_name, mapDrive.getSc_name());
                baseViewHolder.setText(R.id.map_citys_location_address, mapDrive.getSc_address());
                // Longitude comes from sc_point_x and latitude from sc_point_y, joined on one
                // line, e.g. "经度 113.3  纬度 23.1".
                baseViewHolder.setText(R.id.map_citys_location_point, "经度 " + mapDrive.getSc_point_x() + "  纬度 " + mapDrive.getSc_point_y());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // The request is asynchronous, so the list is empty until onResponse runs. On a failure or
        // an unsuccessful reply it stays empty and only a toast says why.
        okHttpService.getSchoolLaoctionList(new ResponseCallbacksing<Wappper<List<MapDrive>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(Wappper<List<MapDrive>> listWappper, int i) {
                Notice.InetSuccedNotice(listWappper.msg);
                if (listWappper.successful()) {
                    adapter.setNewData(listWappper.data);
                } else {
                    showToast(listWappper.msg);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, DriveringSchoolInfoMapActivity.class);
        // getItem(position) returns the tapped school from the list last handed to the adapter,
        // and its id goes under "scid".
        intent.putExtra("scid", adapter.getItem(position).getId());
        startActivity(intent);
    }
}
