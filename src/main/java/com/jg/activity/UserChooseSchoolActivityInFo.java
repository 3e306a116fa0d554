/*
 * Shows a list of driving schools fetched from the server and returns the one the user taps.
 * initView sets up the refresh layout, list and back button. doBusiness then creates the adapter
 * and the progress dialog and loads the first time. getData must not run before doBusiness,
 * because it uses that dialog and adapter. Pull-to-refresh and load-more both call getData after
 * setting type. Tapping a row returns its name and id as result extras and closes the screen.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SelectSchool;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Notice;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own refresh delegate and row-click listener.
 */
public class UserChooseSchoolActivityInFo extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.iv_left_operate)
    ImageView left_back;//返回键
    @BindView(R.id.tv_title)
    TextView Tvtitle;


    /**
     * Shown for the whole of every request and cannot be dismissed by the user.
     */
    private ProgressDialog dialog;
    private boolean canLoadore;
    /**
     * 0 for pull-to-refresh, 1 for load-more; set just before each getData.
     */
    private int type = 0;
    private OKHttpService okHttpService;

    private BaseQuickAdapter<SelectSchool> adapter;

    /**
     * Starts at 1 and grows by one with each load-more; it only builds the string passed to
     * getData.
     */
    private int page = 1;
    /**
     * Replaced wholesale by each response's list.
     */
    private List<SelectSchool> schoolCoaches = new ArrayList<>();

    @Override
    public int inflateContentView() {
        return R.layout.activity_car_zi_xun;
    }

    @Override
    public void initView() {

        Tvtitle.setText("选择驾校");
        okHttpService = OKHttpService.getInstance();

        refershLayout.setDelegate(this);
        // The true argument enables the load-more footer.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        refershLayout.setRefreshViewHolder(holder);
        refershLayout.setIsShowLoadingMoreView(true);


        Context context = recyckerView1.getContext();


        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));

        // Setting a plain listener replaces the one the binding attached to the same view; either
        // way a tap finishes the screen.
        left_back = (ImageView) findViewById(R.id.iv_left_operate);

        left_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });


    }


    @Override
    public void doBusiness() {


        //设置 item 选择的


        adapter = new BaseQuickAdapter<SelectSchool>(R.layout.user_choose_teach_item,

                null) {


            // A null bean leaves the name unset, so a recycled row would keep the text it showed
            // before.
            @Override
            protected void convert(BaseViewHolder helper, SelectSchool bean) {

                TextView carzixuntitle = helper.getView(R.id.user_choose_coach_name);

                if (bean != null) {
                    carzixuntitle.setText(bean.getSc_name());
                }

            }

        };
        // Must exist before getData, which shows and dismisses it.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);


        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // First load, with page still 1.
        getData(String.valueOf(page));


    }

    /**
     * The page argument is not forwarded, because MapSchoolName takes only the callback.
     */
    private void getData(String page) {
        // 驾校列表
        Log.i("yiyouche", "网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();


        okHttpService.MapSchoolName(new ResponseCallbacksing<Wappper<List<SelectSchool>>>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                // Both outcomes dismiss the dialog and stop the refresh indicators, so the screen
                // is never left blocked.
                Notice.InetErrorNotice(e.toString());
                dialog.dismiss();
                stopRefresh();
            }

            @Override
            public void onResponse(Wappper<List<SelectSchool>> listWappper, int i) {
                Notice.InetSuccedNotice(listWappper.msg);
                // The size check below relies on data not being null.
                schoolCoaches = listWappper.data;


                stopRefresh();
                dialog.dismiss();

                Log.i("base", listWappper.toString());

                //判断数据条数
                if (schoolCoaches.size() == 0) {
                    showToast(R.string.byc_content_isempty);
                }

                switch (type) {
                    case 0://刷新
                        adapter.setNewData(schoolCoaches);
                        break;
                    case 1://加载更多: school_all_name answers every school at once, so the list is replaced, not added to
                        adapter.setNewData(schoolCoaches);
                        break;
                }
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        type = 0;
        getData(String.valueOf(1));
    }

    /**
     * Increments page before loading; the result is handled by getData's callback.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        type = 1;
        page++;
        getData(String.valueOf(String.valueOf(page)));

        return false;
    }


    /**
     * The row's name and id go back under schoolname and schoolcode, the keys the calling screen
     * reads.
     */
    @Override
    public void onItemClick(View view, int i) {

        // 获取点击item的数据， 绑定数据并且 返回数据
        final SelectSchool selectCoach = adapter.getItem(i);

        PrintLog("setResult 差数是：" + selectCoach.getId() + selectCoach.getSc_name());

        Intent intent = new Intent();

        intent.putExtra("schoolname", selectCoach.getSc_name());
        intent.putExtra("schoolcode", selectCoach.getId());

        // The caller branches on this result code, not on its request code.
        setResult(InformationActivity.SchoolResult, intent);
        finish();
    }

    @OnClick(R.id.iv_left_operate)
    public void onViewClicked() {
        finish();
    }

    /**
     * The null check covers calls that arrive after the views have been unbound. endLoadingMore
     * runs only during a load-more, while endRefreshing runs every time.
     */
    private void stopRefresh() {
        if (refershLayout != null) {
            if (refershLayout.isLoadingMore()) {
                refershLayout.endLoadingMore();
            }
            refershLayout.endRefreshing();
        }
    }

}
