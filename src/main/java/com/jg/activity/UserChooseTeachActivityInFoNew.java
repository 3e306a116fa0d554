/*
 * Lists a school's coaches grouped by first letter, with a letter side bar for jumping, and
 * returns the tapped one under ApplyDrivingSchoolActivity.TeachResult. doBusiness reads the school
 * id and requests page 1. getData turns each page into SelectCoachEx rows through filledData,
 * which tags every row with an uppercase initial from the name's pinyin or with "#". Pages collect
 * in schoolCoaches. The first page or a refresh builds a new adapter through setData, while a
 * load-more re-sorts the whole list and hands it to the existing adapter.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jg.R;
import com.jg.adapter.mine.CarBrandSortAdapterEx;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SelectCoach;
import com.jg.beam.Wappper;
import com.jg.bean.mine.SelectCoachEx;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.mine.PinyinUtil;
import com.jg.views.CarBrandSideBar;
import com.jg.views.CharacterParser;
import com.jg.views.PinyinComparatorEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

//选择教练 新版本

public class UserChooseTeachActivityInFoNew extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    //初始化

    @BindView(R.id.tv_letter_notice)
    TextView tv_letter_notice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.byc_nodata_layout)
    LinearLayout bycNodataLayout;
    @BindView(R.id.no_intenet_img)
    ImageView noIntenetImg;
    @BindView(R.id.no_intenet_text)
    TextView noIntenetText;
    @BindView(R.id.no_intenet_tryagain)
    TextView noIntenetTryagain;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    /**
     * A ListView despite the name; its item clicks arrive at onItemClick.
     */
    @BindView(R.id.recyckerView)
    ListView recyckerView;
    private ProgressDialog dialog;
    @BindView(R.id.sidrbar)
    CarBrandSideBar sideBar;

    /**
     * Page of the latest request; filledData reads it and adds the recommendation row only while
     * it is 1.
     */
    private int page = 1;
    /**
     * Every row loaded so far. It is sorted in place before each hand-off to the adapter, so
     * onItemClick can index it by list position.
     */
    private List<SelectCoachEx> schoolCoaches = new ArrayList<>();
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;


    private String schoolid;

    /**
     * 初始化布局
     **/
    @Override
    public int inflateContentView() {
        return R.layout.activity_car_zi_xun_new;
    }

    @Override
    public void initView() {
        rl.setBackgroundColor(Color.parseColor("#189acc"));
        tvTitle.setText("选择教练");
        tvTitle.setTextColor(Color.WHITE);
        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        refershLayout.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(UserChooseTeachActivityInFoNew.this, true);
        refershLayout.setRefreshViewHolder(holder);
        refershLayout.setIsShowLoadingMoreView(true);
        recyckerView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness() {
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Read here rather than in initView. The intent must carry an extras bundle, and a null id
        // makes getData skip the request.
        schoolid = this.getIntent().getExtras().getString("schoolid");
        // page is still 1, so this first response gets the recommendation row, and type 0 routes
        // it to setData.
        getData("1");
    }

    private void getData(String pageNo) {
        Log.i("yiyouche", "网络请求页面");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (schoolid != null) {
            okHttpService.MapSchoolCoachList1(schoolid, String.valueOf(pageNo), new ResponseCallbacksing<Wappper<List<SelectCoach>>>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                    // Undoes a load-more's increment so the failed page is asked for again; on
                    // page 1 there is nothing to undo.
                    if (page > 1) page--;
                    dialog.dismiss();
                    stopRefresh();
                }

                @Override
                public void onResponse(Wappper<List<SelectCoach>> listWappper, int id) {
                    Notice.InetSuccedNotice(listWappper.msg);
                    List<SelectCoach> coachList = listWappper.data;
                    stopRefresh();

                    Log.i("base", listWappper.toString());
                    // An empty page leaves schoolCoaches and the adapter unchanged.
                    if (coachList.size() == 0) {
                        showToast(R.string.byc_content_isempty);
                        dialog.dismiss();
                    } else {
                        // filledData adds one extra recommendation row to a non-empty first page.
                        // Ten coaches on page 1 give eleven entries; later pages add none.
                        List<SelectCoachEx> coachexList = filledData(coachList);
                        // Pages accumulate in schoolCoaches. A refresh clears it once its first
                        // page arrives, so case 0 rebuilds from page 1 alone.
                        if (type == 0) {
                            schoolCoaches.clear();
                        }
                        schoolCoaches.addAll(coachexList);
                        switch (type) {
                            case 0://下拉刷新
                                setData(schoolCoaches);
                                break;
                            case 1://上拉加载
                                // The merged list is re-sorted so the new page's rows land under
                                // their letters, not at the end. This relies on an earlier
                                // non-empty first page having reached setData, which creates the
                                // comparator and adapter.
                                Collections.sort(schoolCoaches, pinyinComparatorEx);
                                adapter.updateListView(schoolCoaches);
                        }
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.iv_left_operate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Type 0 sends the next response to setData, which installs a fresh adapter.
        type = 0;
        page = 1;
        // The list is cleared when the new first page arrives, so pages loaded earlier are not
        // merged with it.
        getData(String.valueOf(1));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is raised before the call, so filledData sees a value above 1 and adds no
        // recommendation row.
        type = 1;
        page++;
        getData(String.valueOf(String.valueOf(page)));
        return false;
    }

    /**
     * Ends load-more only if it is running, then ends the pull-down animation.
     */
    private void stopRefresh() {
        if (refershLayout != null) {
            if (refershLayout.isLoadingMore()) {
                refershLayout.endLoadingMore();
            }
            refershLayout.endRefreshing();
        }
    }


    /**
     * Null until a non-empty type-0 response reaches setData.
     */
    private CarBrandSortAdapterEx adapter;
    private CharacterParser characterParser;
    private PinyinComparatorEx pinyinComparatorEx;
    private List<SelectCoachEx> brandList = new ArrayList<>();
    private int type = 0;//0  第一次加载完成刷新|  1上拉加载时刷新

    /**
     * Sorts the given list in place by pinyin initial, links the side bar to the letter label and
     * the list, and installs a new adapter. It runs for every non-empty type-0 response, so each
     * refresh replaces the adapter.
     */
    private void setData(List<SelectCoachEx> arrayList) {
        characterParser = CharacterParser.getInstance();
        pinyinComparatorEx = new PinyinComparatorEx();
        sideBar.setTextView(tv_letter_notice);
        sideBar.setOnTouchingLetterChangedListener(new CarBrandSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The side bar passes a letter string; its first character is looked up among the
                // adapter's sections. A result of -1 means no row starts with that letter, and the
                // list stays put.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recyckerView.setSelection(position);
                }
            }
        });
        Collections.sort(arrayList, pinyinComparatorEx);
        adapter = new CarBrandSortAdapterEx(this, arrayList, true);
        recyckerView.setAdapter(adapter);
    }

    /**
     * 为ListView填充数据
     */
    private List<SelectCoachEx> filledData(List<SelectCoach> date) {
        // Turns server coaches into sortable rows carrying id, name and an uppercase first letter.
        List<SelectCoachEx> mSortList = new ArrayList<SelectCoachEx>();
        // On page 1 the loop runs size + 1 times. The last pass builds the recommendation entry with id "0".
        for (int i = 0; i < date.size() + (page == 1 ? 1 : 0); i++) {
            SelectCoachEx sortModel;
            String name = "驾校推荐明星教练";
            // An index equal to the list size is the extra pass on page 1. It creates the
            // recommendation row, whose fixed label serves as both its name and its sort key.
            if (i == date.size()) {
                sortModel = new SelectCoachEx();
                sortModel.setC_name("驾校推荐明星教练");
                sortModel.setId("0");
            } else {
                sortModel = new SelectCoachEx();
                sortModel.setC_name(date.get(i).getC_name());
                sortModel.setId(date.get(i).getId());
                name = date.get(i).getC_name();
            }
            //汉字转换成拼音
            String firstName = name.substring(0, 1);
            String pinyin = PinyinUtil.getPingYin(firstName);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setFirstLetter(sortString.toUpperCase());
            } else {
                sortModel.setFirstLetter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from schoolCoaches by position, which relies on the adapter showing rows in that
        // list's sorted order. Tapping the recommendation row returns id "0" and its fixed label.
        SelectCoachEx selectCoach = schoolCoaches.get(position);
        PrintLog("setResult 差数是：" + selectCoach.getId() + selectCoach.getC_name());
        Constant.selectid = selectCoach.getId();
        Constant.selectname = selectCoach.getC_name();
        Intent intent = new Intent();
        intent.putExtra("teachname", selectCoach.getC_name());
        intent.putExtra("coach_id", selectCoach.getId());
        // Result extras are "teachname" and "coach_id"; the same id and name are also kept in
        // Constant's static fields.
        setResult(ApplyDrivingSchoolActivity.TeachResult, intent);
        finish();
    }
}
