/*
 * Runs a multi-page overlay tutorial over this screen using GuideHelper. init builds the pages in
 * display order: a custom intro layout, single tips anchored to tv, tv1 and tv2, a page repeating
 * earlier tips, and a custom final layout whose image closes the guide. It then shows the first
 * page. The three text views serve only as anchors for the tips, so findViews must run before
 * init.
 */
package com.jg.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jg.R;
import com.jg.utils.DisplayUtils;
import com.shizhefei.guide.GuideHelper;

public class NewGuideActivity extends BaseActivity {

    private TextView tv,tv1,tv2;
    @Override
    public int inflateContentView() {
        return R.layout.news_guide_activity;
    }

    @Override
    public void findViews() {
        tv = (TextView) findViewById(R.id.news_tv);
        tv1 = (TextView) findViewById(R.id.news_tv1);
        tv2 = (TextView) findViewById(R.id.news_tv2);
    }

    @Override
    public void init() {
        //引导页

        final GuideHelper guideHelper = new GuideHelper(this);
        View test = guideHelper.inflate(R.layout.indication_layout_view_1);
        //添加第一页
        guideHelper.addPage(new GuideHelper.TipData(test, Gravity.CENTER, new View[0]));

        GuideHelper.TipData tipData1 = new GuideHelper.TipData(R.drawable.indication_search, Gravity.BOTTOM | Gravity.RIGHT, tv);
        // A negative vertical offset derived from 50 moves the tip relative to its bottom-right
        // placement near tv.
        tipData1.setLocation(0, -DisplayUtils.dipToPix(getApplicationContext(),50));
        guideHelper.addPage(new GuideHelper.TipData[]{tipData1});
        //添加第三页
        GuideHelper.TipData tipData2 = new GuideHelper.TipData(R.mipmap.indication_liste_iocn, tv1);
        guideHelper.addPage(new GuideHelper.TipData[]{tipData2});

        //添加第四页
        final GuideHelper.TipData tipData3 = new GuideHelper.TipData(R.mipmap.indication_school_iocn, tv2);
        GuideHelper.TipData tipData4 = new GuideHelper.TipData(R.mipmap.indication_my_iocn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipData4.setLocation(0, -DisplayUtils.dipToPix(getApplicationContext(),100));
        // Clicking this anchorless tip moves the guide to the next page.
        tipData4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.nextPage();
            }
        });
        guideHelper.addPage(false, new GuideHelper.TipData[]{tipData3, tipData4});


        //添加第五页（重复前面的提示）
        guideHelper.addPage(new GuideHelper.TipData[]{tipData1, tipData2, tipData3});
        //添加第六页
        View testView = guideHelper.inflate(R.layout.indication_unlogin_view_6);
        // Tapping this image dismisses the whole guide and ends the tutorial.
        testView.findViewById(R.id.indication_unlogin_view_6_iv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.dismiss();
            }
        });
        GuideHelper.TipData tipDataCustom = new GuideHelper.TipData(testView, Gravity.CENTER, new View[0]);

        guideHelper.addPage(false, new GuideHelper.TipData[]{tipDataCustom});


        //显示第一页
        guideHelper.show(false);
    }

    /**
     * Left empty because every click handler is set up inside the guide pages in init.
     */
    @Override
    public void addListeners() {

    }
}
