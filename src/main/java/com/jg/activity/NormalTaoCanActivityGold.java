/*
 * Shows one course package passed in the launching Intent: its name and tuition fill the header
 * and the sign-up bar, and its detail rows fill a RecyclerView. initView reads the extras, builds
 * the adapter with no data, then hands it the package's detail list. The two sign-up layouts both
 * open ApplyDrivingSchoolActivityGold with the school, package and teacher extras. They differ
 * only in the fee extra and in the value written to the shared static Constant.BAOMINTG_TYPE
 * before the launch.
 */
package com.jg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jg.beam.TaoCan;
import com.jg.utils.Constant;

import java.util.List;

public class NormalTaoCanActivityGold extends BaseActivity {


    @BindView(R.id.course_feed)
    TextView courseFeed;
    @BindView(R.id.curse_feed_bottm_line_layout)
    LinearLayout curseFeedBottmLineLayout;
    @BindView(R.id.curse_feed_bottm_zero_layout)
    LinearLayout curseFeedBottmZeroLayout;
    @BindView(R.id.curse_feed_bottm)
    TextView curseFeedBottm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.taocan_have_detail)
    LinearLayout taocanHaveDetail;
    @BindView(R.id.tao_can_listview)
    RecyclerView taoCanListview;

    /**
     * Package read from the Intent extras under Constant.PACKGE; when it is null the header texts
     * stay unset and the list gets no rows.
     */
    private  TaoCan taoCan;
    private List<CanCanDetial> detail;
    private BaseQuickAdapter<CanCanDetial> adapter;
    private String schoolid;
    private String teacherName;
    private String schoolname;


    @Override
    public int inflateContentView() {
        return R.layout.activity_normal_tao_can;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);

        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // Bundle, though the package inside it may still be absent.
        taoCan = (TaoCan) getIntent().getExtras().getSerializable(Constant.PACKGE);
        schoolid = getIntent().getExtras().getString(Constant.SCHOOLID);
        teacherName = getIntent().getExtras().getString("teacherName");
        schoolname = getIntent().getExtras().getString("schoolname");


        if (taoCan!=null){
            tvTitle.setText(taoCan.getCourse_name());
            detail = taoCan.getDetail();
            courseFeed.setText(taoCan.getTuitionprice());
            // The bottom bar shows the tuition price with a fixed suffix appended, so a price of
            // "3000" is shown as "3000" followed by that suffix.
            curseFeedBottm.setText(taoCan.getTuitionprice() + "元报名");
        }
        // The adapter starts with null data, so the list stays empty until setNewData below; each
        // row binds the detail's before text, last text and project fee to the three item views.
        adapter = new BaseQuickAdapter<CanCanDetial>(R.layout.normal_taocan_item_layout,null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CanCanDetial canCanDetial) {
                TextView taocan_title_text_one = baseViewHolder.getView(R.id.taocan_title_text_one);
                TextView taocan_title_num_one = baseViewHolder.getView(R.id.taocan_title_num_one);
                TextView tao_can_title_intorduce = baseViewHolder.getView(R.id.tao_can_title_intorduce);

                taocan_title_text_one.setText(canCanDetial.getBefore());
                tao_can_title_intorduce.setText(canCanDetial.getLast());
                taocan_title_num_one.setText(canCanDetial.getProject_fee());
            }
        };

        taoCanListview.setHasFixedSize(true);
        taoCanListview.setLayoutManager(new LinearLayoutManager(this));
        taoCanListview.setAdapter(adapter);

        // Fills the header again once the adapter exists, adds the white title colour, and only
        // here pushes the detail rows into the adapter.
        if (taoCan!=null){
            tvTitle.setText(taoCan.getCourse_name());
            tvTitle.setTextColor(Color.WHITE);
            detail = taoCan.getDetail();
            courseFeed.setText(taoCan.getTuitionprice());
            curseFeedBottm.setText(taoCan.getTuitionprice() + "元报名");
            adapter.setNewData(detail);
        }
    }

    @Override
    public void doBusiness() {


    }

    @OnClick({R.id.curse_feed_bottm_zero_layout,R.id.iv_left_operate,R.id.curse_feed_bottm_line_layout,R.id.curse_feed_bottm,R.id.course_feed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Zero-fee sign-up: passes "0" as the fee and stores type 0 in Constant.BAOMINTG_TYPE,
            // which the next screen can read because the field is static.
            case R.id.curse_feed_bottm_zero_layout:
                Intent intent1 = new Intent(NormalTaoCanActivityGold.this, ApplyDrivingSchoolActivityGold.class);
                intent1.putExtra("schoolid", schoolid);
                // Both sign-up branches read taoCan, so they rely on the package extra having been
                // present.
                intent1.putExtra("taocanid", taoCan.getId());
                intent1.putExtra("schoolfell", "0");
                intent1.putExtra("teacherName", teacherName);
                intent1.putExtra("schoolname", schoolname);
                Constant.BAOMINTG_TYPE = 0;
                startActivity(intent1);
                break;
            // Full-fee sign-up: passes the package's tuition price as the fee and stores type 1.
            case R.id.curse_feed_bottm_line_layout:
                Intent intent = new Intent(NormalTaoCanActivityGold.this, ApplyDrivingSchoolActivityGold.class);
                intent.putExtra("schoolid", schoolid);
                intent.putExtra("taocanid", taoCan.getId());
                intent.putExtra("schoolfell", taoCan.getTuitionprice());
                intent.putExtra("teacherName", teacherName);
                intent.putExtra("schoolname", schoolname);
                Constant.BAOMINTG_TYPE = 1;
                startActivity(intent);
                break;
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
