/*
 * Shows one package (TaoCan) of a driving school, with its name as title, its fee and a list of
 * its detail rows, and opens ApplyDrivingSchoolActivity for sign-up. Package, teacher name and
 * school name come from the starting Intent, while the school comes from the shared
 * Constant.mapDrivingSchools. The two sign-up layouts differ only in the fee passed on: one sends
 * "0" and type 0, the other the package's tuition price, stores it in Constant.price and sets type
 * 1. The next screen thus depends on both the extras and these shared values.
 */
package com.jg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.CanCanDetial;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.TaoCan;
import com.jg.utils.Constant;

import java.util.List;

public class NormalTaoCanActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tao_can_listview)
    RecyclerView taoCanListview;
    @BindView(R.id.course_feed)
    TextView courseFeed;
    @BindView(R.id.curse_feed_bottm)
    TextView curseFeedBottm;
    /**
     * Read once in initView from the starting Intent; the click handler uses its id and price.
     */
    private TaoCan taoCan;
    private List<CanCanDetial> detail;
    /**
     * Shared school taken from Constant; only its id is passed to the sign-up screen.
     */
    private MapDrivingSchool mapDrivingSchool;
    private String teacherName;
    private String schoolname;

    @BindView(R.id.curse_feed_bottm_zero_layout)
    LinearLayout curseFeedBottmZeroLayout;
    @BindView(R.id.curse_feed_bottm_line_layout)
    LinearLayout curseFeedBottmLineLayout;

    private BaseQuickAdapter<CanCanDetial> adapter;

    @Override
    public int inflateContentView() {
        return R.layout.activity_normal_tao_can;
    }

    @Override
    public void initView() {


        // getExtras must be non-null here, so the starting Intent has to carry extras; missing
        // teacherName or schoolname strings come back as null and are passed on unchanged.
        taoCan = (TaoCan) getIntent().getExtras().getSerializable(Constant.PACKGE);
        teacherName = getIntent().getExtras().getString("teacherName");
        schoolname=getIntent().getExtras().getString("schoolname");
        Log.i("passdd", "套餐数据是：" + taoCan.toString());
        // The toString call below needs this shared school to be set before the screen opens.
        mapDrivingSchool = Constant.mapDrivingSchools;
        Log.i("pass", "huoqoo到" + mapDrivingSchool.toString());
        // Data starts as null and is filled by setNewData below; each row shows the detail's
        // before text, its fee and its last text.
        adapter = new BaseQuickAdapter<CanCanDetial>(R.layout.normal_taocan_item_layout, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CanCanDetial canCanDetial) {
                TextView taocan_title_text_one = baseViewHolder.getView(R.id.taocan_title_text_one);
                TextView taocan_title_num_one = baseViewHolder.getView(R.id.taocan_title_num_one);
                TextView tao_can_title_introduce = baseViewHolder.getView(R.id.tao_can_title_intorduce);
                taocan_title_text_one.setText(canCanDetial.getBefore());
                tao_can_title_introduce.setText(canCanDetial.getLast());
                taocan_title_num_one.setText(canCanDetial.getProject_fee());
            }
        };

        // A fixed size lets RecyclerView skip re-measuring itself when the item set changes.
        taoCanListview.setHasFixedSize(true);
        Context context = taoCanListview.getContext();
        taoCanListview.setLayoutManager(new LinearLayoutManager(context));
        taoCanListview.setAdapter(adapter);
        // With no package the list stays empty and the title and fee keep their layout text, while
        // the colours below are still applied.
        if (taoCan != null) {
            tvTitle.setText(taoCan.getCourse_name());
            detail = taoCan.getDetail();
            Log.i("passdd", "套餐数据是：" + detail.toString() + "大小" + detail.size());

            courseFeed.setText(taoCan.getTuitionprice());
            // The bottom label appends the sign-up text to the same price shown above, e.g. a
            // price "3000" becomes "3000元报名".
            curseFeedBottm.setText(taoCan.getTuitionprice() + "元报名");
            adapter.setNewData(detail);
        }

        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onItemClick(View view, int i) {


    }

    /**
     * tv_title and curse_feed_bottm are bound too but match no case, so tapping them does nothing.
     */
    @OnClick({R.id.tv_title, R.id.iv_left_operate, R.id.curse_feed_bottm, R.id.curse_feed_bottm_zero_layout, R.id.curse_feed_bottm_line_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
            // Free sign-up sends a fee extra of "0" and sets BAOMINTG_TYPE to 0; Constant.price
            // keeps whatever value it already had.
            case R.id.curse_feed_bottm_zero_layout:
                //拿到数据，跳转到填写页面
                Intent intent1=new Intent(this, ApplyDrivingSchoolActivity.class);
                intent1.putExtra("schoolid",mapDrivingSchool.getId());
                intent1.putExtra("taocanid",taoCan.getId());
                intent1.putExtra("schoolfell","0");
                intent1.putExtra("teacherName", teacherName);
                intent1.putExtra("schoolname",schoolname);
                Constant.BAOMINTG_TYPE=0;
                startActivity(intent1);
                //报名不收费,跳转参数：驾校id和套餐id

                break;
            // Paid sign-up puts the tuition price in both the extra and Constant.price and sets
            // BAOMINTG_TYPE to 1.
            case R.id.curse_feed_bottm_line_layout:
                Intent intent=new Intent(this, ApplyDrivingSchoolActivity.class);
                intent.putExtra("schoolid",mapDrivingSchool.getId());
                intent.putExtra("taocanid",taoCan.getId());
                intent.putExtra("schoolfell",taoCan.getTuitionprice());
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("schoolname",schoolname);
                Constant.price=taoCan.getTuitionprice();
                Constant.BAOMINTG_TYPE=1;
                startActivity(intent);
                //进入填写界面

                break;
        }
    }
}
