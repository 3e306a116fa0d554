/*
 * Searches driving schools or coaches by the entered text and shows the results in a
 * pull-to-refresh list. The shared static Constant.SAERCH_TYPE decides which search runs. The
 * selection popup changes that value and onDestroy sets it back to school. Tapping search captures
 * the trimmed query, resets to page 1 and lets GetSearchType attach a fresh adapter for the
 * current type. getData then shows a blocking dialog and calls OKHttpService, and the callback
 * replaces or appends rows according to type. Pull-down and load-more reuse getData only while the
 * adapter for the current type is attached.
 */
package com.jg.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.TrainerDetailInfoActivityGold;
import com.jg.base.BaseActivity;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SchoolCoach;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.VeSingScreen;
import com.lx.ratingbarlib.MyRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.refershLayout)
    BGARefreshLayout brefershLayout;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    LinearLayout tvTitle;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_input_editer)
    EditText searchInputEditer;
    @BindView(R.id.search_select_text)
    TextView searchSelectText;//搜索条件
    private OKHttpService okHttpService;
    /**
     * Reassigned to each school response's data list rather than accumulated; the adapter, not
     * this field, holds every row shown so far.
     */
    private List<MapDrivingSchool> mapDrivingSchools = new ArrayList<>();
    private BaseQuickAdapter<MapDrivingSchool> adapter;
    /**
     * One-based page sent with each request: reset to 1 on pull-down and on a new search, and
     * raised by one per load-more, so two load-mores after a refresh request page 3.
     */
    private int page = 1;
    /**
     * 0 makes a response replace the adapter's rows, 1 appends them; only the refresh and
     * load-more callbacks assign it.
     */
    private int type = 0;//下拉刷新的状态参数
    private ProgressDialog dialog;
    private PopupWindow popupWindow;
    private View view;
    private BaseQuickAdapter<SchoolCoach> adapterteach;//教练收拾adapter
    /**
     * Reassigned to each coach response's data, like mapDrivingSchools for schools.
     */
    private List<SchoolCoach> carheadlist = new ArrayList<>();
    /**
     * Trimmed query captured when search is tapped; refresh and load-more resend this value, not
     * whatever the editor holds now.
     */
    private String inputsearch;
    private String inputsearString;

    @Override
    public int inflateContentView() {
        return R.layout.activity_user_search;
    }

    @Override
    public void initView() {
        okHttpService = OKHttpService.getInstance();
        // Routes pull-down and load-more gestures to this activity's two BGARefreshLayout
        // callbacks.
        brefershLayout.setDelegate(this);
        BGANormalRefreshViewHolder bGANormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 为BGARefreshLayout 设置下拉刷新和上拉加载更多的RefreshView
        brefershLayout.setRefreshViewHolder(bGANormalRefreshViewHolder);
        brefershLayout.setIsShowLoadingMoreView(true);
        Context context = recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));
        // Created once and reused for every request; getData shows it and each callback dismisses
        // it.
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
    }

    @Override
    public void doBusiness() {
    }

    /**
     * 设置搜索内容并请求网络
     */
    private void GetSearchType() {
        // Each search builds a new adapter with null data, so earlier rows vanish as soon as it is
        // attached, before the response arrives.
        if (Constant.SAERCH_TYPE.equals(Constant.SAERCH_SCHOOL)) {//是否查询驾校
            //设置adapter并显示数据
            adapter = new BaseQuickAdapter<MapDrivingSchool>(R.layout.item_school_list, null) {
                @Override
                protected void convert(BaseViewHolder helper, MapDrivingSchool bean) {

                    ImageView image = helper.getView(R.id.gold_coach_imgview);
                    ImageLoader.getInstance().displayImage(bean.getLogoimg(), image);
                    helper.setText(R.id.tv_school_name, bean.getSc_name());
                    helper.setText(R.id.tv_adress, bean.getSc_address());
                    TextView item_school_huabei_tv = helper.getView(R.id.item_school_huabei_tv);
                    // Compared as text, so it works whatever type getIsant returns; any value
                    // other than "0" or "1" keeps the recycled view's earlier visibility and only
                    // blanks its text.
                    if (String.valueOf(bean.getIsant()).equals("0")) {
                        item_school_huabei_tv.setVisibility(View.INVISIBLE);
                    } else if (String.valueOf(bean.getIsant()).equals("1")) {
                        item_school_huabei_tv.setVisibility(View.VISIBLE);
                    } else {
                        item_school_huabei_tv.setText("");
                    }
                }
            };
            recyckerView1.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(this);
            getData();
        } else if (Constant.SAERCH_TYPE.equals(Constant.SAERCH_TEACH)) {
            Log.i("teacher", "教练收拾adapterteach");//选择教练
            adapterteach = new BaseQuickAdapter<SchoolCoach>(R.layout.index_bto, null) {

                @Override
                protected void convert(BaseViewHolder helper, SchoolCoach discout) {
                    ImageView goldimg = helper.getView(R.id.index_teacher_car_img_one);
                    TextView goldname = helper.getView(R.id.index_school_coach_name);
                    TextView index_school_name = helper.getView(R.id.index_school_name);
                    TextView index_coach_score = helper.getView(R.id.index_coach_score);
                    TextView index_school_location = helper.getView(R.id.index_school_location);
                    TextView index_coach_age = helper.getView(R.id.index_coach_age);
                    ImageView imageView3 = helper.getView(R.id.imageView3);
                    MyRatingBar teaching_ratingbar = helper.getView(R.id.teaching_ratingbar);
                    // Read before the null check below, so discout must be non-null here.
                    Float aFloat = StringUtils.scoreOrZero(discout.getC_global_score());
                    teaching_ratingbar.setRating(aFloat);
                    if (discout != null) {
                        ImageLoader.getInstance().displayImage(discout.getC_photo(), goldimg);
                        goldname.setText(discout.getC_name());
                        index_school_name.setText(discout.getSc_name());
                        index_coach_age.setText(discout.getC_teach_age() + "教龄");
                        index_coach_score.setText(discout.getC_global_score());
                        index_school_location.setText(discout.getSc_address());
                        //是否是金牌教练
                        if ("0".equals(discout.getIsgoldcoach())) {
                            imageView3.setVisibility(View.GONE);
                        } else if ("1".equals(discout.getIsgoldcoach())) {
                            imageView3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            // Only the coach adapter is attached, so isSearchAdapterAttached sees it only while
            // the type stays SAERCH_TEACH.
            recyckerView1.setAdapter(adapterteach);
            adapterteach.setOnRecyclerViewItemClickListener(this);
            getData();

        }
    }

    /**
     * 完成网络请求
     */
    private void getData() {
        Log.i("refresh", "加载数据中。。。");
        // The dialog cannot be cancelled by touch or back, so the screen stays blocked until a
        // callback dismisses it.
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Log.i("refresh", "加载数据中2。。。");
        Log.i("teacher", "教练收拾getdataConstant.SAERCH_TYPE" + Constant.SAERCH_TYPE);

        // 搜索结果
        if (Constant.SAERCH_TYPE.equals(Constant.SAERCH_SCHOOL)) {
            // School search takes the query first and the page second, the reverse of the coach
            // call below.
            okHttpService.UserSearchSchool(inputsearch, String.valueOf(page), new ResponseCallbacksing<Wappper<List<MapDrivingSchool>>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Notice.InetErrorNotice(e.toString());
                    // A failed load-more rolls the page back so the next attempt asks for the same
                    // page, e.g. a failed page 3 returns page to 2 and the next load-more requests
                    // 3 again; the page > 1 guard keeps it at least 1.
                    if (type == 1 && page > 1) page--;
                    dialog.dismiss();
                    stopRefresh();
                    // Shows the retry text; a later successful response hides it again.
                    tvAgain.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(Wappper<List<MapDrivingSchool>> listWappper, int i) {
                    Log.i("refresh", "加载数据中3。。。");
                    Notice.InetSuccedNotice(listWappper.msg);
                    mapDrivingSchools = listWappper.data;
                    stopRefresh();
                    dialog.dismiss();
                    tvAgain.setVisibility(View.GONE);
                    // type 0 swaps in the new page as the whole list, type 1 appends it after rows
                    // already shown; other values leave the adapter untouched.
                    switch (type) {
                        case 0:
                            adapter.setNewData(mapDrivingSchools);
                            break;
                        case 1:
                            adapter.addData(mapDrivingSchools);
                            break;
                    }
                }
            });
        } else if (Constant.SAERCH_TYPE.equals(Constant.SAERCH_TEACH)) {
            Log.i("yiyouche", "进入教练搜索");
            // Coach search takes the page first and the query second.
            okHttpService.UserSearchCoachData(String.valueOf(page), inputsearch, new ResponseCallbacksing<Wappper<List<SchoolCoach>>>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.i("yiyouche", "获取数据失败" + e.toString());
                    if (type == 1 && page > 1) page--;
                    dialog.dismiss();
                    stopRefresh();
                }

                @Override
                public void onResponse(Wappper<List<SchoolCoach>> listWappper, int i) {
                    carheadlist = listWappper.data;
                    Log.i("yiyouche", ("sdfsdfs" + listWappper.msg));
                    Log.i("yiyouche", "数据内容是" + carheadlist.toString());
                    tvAgain.setVisibility(View.GONE);
                    dialog.dismiss();
                    stopRefresh();
                    switch (type) {
                        case 0:
                            adapterteach.setNewData(carheadlist);
                            break;
                        case 1:
                            adapterteach.addData(carheadlist);
                            break;
                    }
                }
            });
        }

    }


    /**
     * Which adapter is read depends on the adapter currently attached to the list, not on a type
     * picked since the last search.
     */
    @Override
    public void onItemClick(View view, int i) {
        if (recyckerView1.getAdapter() == adapter) {
            MapDrivingSchool s = adapter.getItem(i);
            Log.i(TAG, "onItemClick: " + s.toString());
            Intent intent = new Intent(this, DriveringSchoolInfoActivity.class);
            Bundle b = new Bundle();
            // Extra keys differ by target: "schoolBean" for a school, "bean" for a coach.
            b.putSerializable("schoolBean", s);
            intent.putExtras(b);
            startActivity(intent);
        } else if (recyckerView1.getAdapter() == adapterteach) {
            SchoolCoach schoolCoach = adapterteach.getItem(i);
            Intent intent = new Intent(this, TrainerDetailInfoActivityGold.class);
            Bundle b = new Bundle();
            b.putSerializable("bean", schoolCoach);
            intent.putExtras(b);
            startActivity(intent);
        }


    }

    /**
     * Ends the footer only when load-more is running and always ends the header, so every callback
     * path can call it whichever gesture started the request.
     */
    private void stopRefresh() {
        if (brefershLayout != null) {
            if (brefershLayout.isLoadingMore())
                brefershLayout.endLoadingMore();
            brefershLayout.endRefreshing();
        }
    }

    /**
     * True only when an adapter exists for the current static type and is the one attached: false
     * before the first search, and false after the popup switches type until search is tapped
     * again.
     */
    private boolean isSearchAdapterAttached() {
        RecyclerView.Adapter attached = recyckerView1.getAdapter();
        if (Constant.SAERCH_TYPE.equals(Constant.SAERCH_SCHOOL)) {
            return adapter != null && attached == adapter;
        }
        return Constant.SAERCH_TYPE.equals(Constant.SAERCH_TEACH) && adapterteach != null && attached == adapterteach;
    }


    /**
     * 刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        Log.i("refresh", "调用刷新");
        // With no matching adapter, for example a pull-down before any search, the spinner is
        // stopped and no request is sent.
        if (!isSearchAdapterAttached()) {
            stopRefresh();
            return;
        }
        // Replaces both lists and resets to page 1 so the response replaces the list instead of
        // being appended.
        mapDrivingSchools = new ArrayList<>();
        carheadlist = new ArrayList<>();
        type = 0;
        page = 1;
        getData();
    }

    /**
     * 加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        Log.i("refresh", "调用加载更多");
        if (!isSearchAdapterAttached()) {
            stopRefresh();
            return false;
        }
        type = 1;
        // Advances before the request, e.g. page 1 becomes 2; onError undoes this if the request
        // fails.
        page++;
        getData();
        // getData runs asynchronously and stopRefresh ends the footer when a callback arrives.
        return false;

    }

    @OnClick({R.id.iv_left_operate, R.id.search_select_text, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                imm.hideSoftInputFromWindow(searchInputEditer.getWindowToken(), 0);
                finish();
                break;
            case R.id.search_select_text:
                showWindow(searchSelectText);
                break;
            case R.id.search_btn:
                // 判断输入条件 是 搜索学校 还是 教练
                VeSingScreen.hideIputKeyboard(this);
                inputsearch = searchInputEditer.getText().toString().trim();
                // Blank or whitespace-only input sends nothing and leaves the current list as it
                // is.
                if (StringUtils.isNoEmptyString(inputsearch)) {
                    mapDrivingSchools.clear();
                    carheadlist.clear();
                    // A new search always starts from the first page.
                    page = 1;
                    GetSearchType();// 根据搜索类型 Constant.SAERCH_TEACH 是否查询教练
                }

                break;
        }
    }

    private void showWindow(View parent) {
        // A new item view is inflated on every call, while the PopupWindow is built only on the
        // first call.
        view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.search_select_item_layout, null);
        LinearLayout item_school = (LinearLayout) view.findViewById(R.id.select_school_layout);
        LinearLayout item_coach = (LinearLayout) view.findViewById(R.id.select_teach_layout);

        // 创建一个PopuWidow对象
        if (popupWindow == null) {
            // The 300×350 size passed here is replaced at once by WRAP_CONTENT in both directions.
            popupWindow = new PopupWindow(view, 300, 350);
            popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取屏幕的宽度
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Half the screen width minus half the popup width; it is only logged, and the popup opens
        // directly under the anchor with zero offset.
        int xPos = manager.getDefaultDisplay().getWidth() / 2
                - popupWindow.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);
        popupWindow.showAsDropDown(parent, 0, 0);
        item_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    // Only the shared type and label change here; the attached list stays until
                    // search is tapped, which builds the matching adapter.
                    Constant.SAERCH_TYPE = Constant.SAERCH_SCHOOL;
                    searchSelectText.setText("驾校");
                }
            }
        });
        item_coach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    Constant.SAERCH_TYPE = Constant.SAERCH_TEACH;
                    searchSelectText.setText("教练");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static so the next instance starts in school mode whatever the user
        // last picked.
        Constant.SAERCH_TYPE = Constant.SAERCH_SCHOOL;
    }
}
