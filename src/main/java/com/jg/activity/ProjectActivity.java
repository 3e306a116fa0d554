/*
 * Exam-practice screen with two tabs. doBusiness picks an id, shows a blocking progress dialog and
 * fetches a SubjectIndex. On success, initFragments builds both tab fragments from that same data,
 * adds them to the list the adapter already holds, and attaches the adapter to the ViewPager and
 * tab strip. The dialog is dismissed on a network error, on null data, or once the fragments are
 * built.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.adapter.MyFragmentPagerAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SubjectIndex;
import com.jg.beam.Wappper;
import com.jg.fragment.ProjectTestFragment;
import com.jg.fragment.ProjectTestFragmentFout;
import com.jg.push.ExampleUtil;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProjectActivity extends BaseActivity {


    @BindView(R.id.vp_contain)
    ViewPager vpContain;
    @BindView(R.id.pst_tab)
    PagerSlidingTabStrip pstTab;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Tab titles pair with fragments by index, so this order must match the add order in
     * initFragments.
     */
    private String[] tabNames = {"科目一", "科目四"};
    private MyFragmentPagerAdapter viewPagerAdapter;
    /**
     * The adapter holds this list from initView onward, so fragments added to it later appear in
     * the pager.
     */
    private List<Fragment> listData = new ArrayList<>();
    private ProgressDialog dialogs;
    private SubjectIndex subjectIndex;


    @Override
    public int inflateContentView() {
        return R.layout.project_test_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText("考题练习");
        // The adapter is created with an empty list and is set on the pager only after the list
        // has been filled.
        viewPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), listData, tabNames);
    }

    @Override
    public void doBusiness() {

        String deviceID = ExampleUtil.getDeviceId();
        // A logged-in user's id replaces the device id as the key for the request.
        if (Constant.IsLogin()) {
            deviceID = ConstantPlay.getUserid();
        }

        dialogs = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        dialogs.setMessage("正加载中...");
        dialogs.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user, so only the dismiss calls in the callbacks
        // close it.
        dialogs.setCancelable(false);
        dialogs.show();

        okHttpService.ProInDexData(deviceID, new ResponseCallbacksing<Wappper<SubjectIndex>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                dialogs.dismiss();
            }

            @Override
            public void onResponse(Wappper<SubjectIndex> subjectIndexWapper, int id) {
                Notice.InetSuccedNotice(subjectIndexWapper.msg);
                subjectIndex = subjectIndexWapper.data;
                // With no data the dialog closes and no adapter is set, leaving the pager empty.
                if (subjectIndex == null) {
                    dialogs.dismiss();
                    return;
                }

                Log.i("subjectIndex", "数据是：善良"+subjectIndex.toString());

                initFragments();
            }
        });
    }

    private void iniData() {

    }

    private void initFragments() {

        // Both fragments receive the same SubjectIndex, one per tab.
        listData.add(ProjectTestFragment.newInstance(subjectIndex));
        listData.add(ProjectTestFragmentFout.newInstance(subjectIndex));

        vpContain.setAdapter(viewPagerAdapter);
        pstTab.setViewPager(vpContain);

        dialogs.dismiss();
    }

    /**
     * tv_title is bound to this handler but has no case, so tapping the title does nothing.
     */
    @OnClick({R.id.tv_title, R.id.iv_left_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }
}
