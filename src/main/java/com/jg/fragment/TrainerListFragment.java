/*
 * Shows a paged, pull-to-refresh list of coaches for the driving school passed in the fragment
 * arguments, and opens a detail screen when a row is tapped. doBusiness sets up the refresh layout
 * and the RecyclerView adapter, then calls getData for the first page. The refresh and load-more
 * callbacks set page and type before calling getData. A successful response either replaces the
 * adapter data (type 0) or appends to it (type 1). Views are bound in onCreateView and unbound in
 * onDestroyView, so the request callbacks check the bound views for null before touching them.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.activity.TrainerDetailInfomyActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SchoolCoach;
import com.jg.beam.Wappper;
import com.jg.bean.DriveingSchoolBean;
import com.jg.okhttp.OKHttpService;
import com.jg.views.CircleImageView;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.lx.ratingbarlib.MyRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TrainerListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener{
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.tv_again)
    TextView tvAgain;
    @BindView(R.id.byc_nodata_layout)
    LinearLayout bycNodataLayout;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    @BindView(R.id.byc_network_layout)
    LinearLayout bycNetworkLayout;
    Unbinder unbinder;
    private OKHttpService okHttpService;
    private int price = 0;
    private List<DriveingSchoolBean> schoolList = new ArrayList<>();
    private String cityName = "";
    private MapDrivingSchool bean;
    private int p = 0;
    private MapDrivingSchool schoolBean;
    private String city;
    private String id;
    private String idcard;
    private String phoneNo;
    private String position;
    private String realName;
//数据
    private List<SchoolCoach> schoolCoaches = new ArrayList<>();
    /**
     * Page number sent with each request. It starts at 1, goes back to 1 on refresh and goes up by
     * one on each load-more, except after a failed load-more, whose page is asked for again.
     */
    private int page =1;//记录当前页
    /**
     * 0 makes the next response replace the list (first load or pull-down refresh) and 1 makes it
     * append (load-more); the try-again button reuses whatever value the last gesture left here.
     */
    private int type = 0;
    /**
     * True only when the last request was a load-more that errored or came back unsuccessful, so
     * the next load-more keeps page unchanged and asks for the same page again.
     */
    private boolean loadMoreFailed;
    private ProgressDialog dialog;
    private BaseQuickAdapter<SchoolCoach> adapter;//recycleview的适配器

    /**
     * The school travels as a Serializable under the key "bean", which initView and doBusiness
     * both read back.
     */
    public static TrainerListFragment newInstance(MapDrivingSchool bean) {

        Bundle args = new Bundle();
        args.putSerializable("bean",bean);

        TrainerListFragment fragment = new TrainerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_trainer_list, container, false);
        return view;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView(View view) {
        okHttpService = OKHttpService.getInstance();
        bean = (MapDrivingSchool) getArguments().getSerializable("bean");
    }

    /**
     * 业务逻辑
     */
    @Override
    protected void doBusiness() {
        dialog = new ProgressDialog(getActivity(),3);
        schoolBean = (MapDrivingSchool) getArguments().getSerializable("bean");
        // Routes the pull-down and pull-up gestures to onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore below.
        refershLayout.setDelegate(this);
        //刷新样式
        final BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refershLayout.setRefreshViewHolder(refreshViewHolder);
        refershLayout.setIsShowLoadingMoreView(true);
        final Context context = recyckerView1.getContext();
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data; rows arrive later through setNewData or addData in
        // getData.
        adapter = new BaseQuickAdapter<SchoolCoach>(R.layout.item_trainer_list,null){
            @Override
            protected void convert(BaseViewHolder helper, SchoolCoach bean) {
                CircleImageView userImage = helper.getView(R.id.gold_coach_imgview);
                ImageLoader.getInstance().displayImage(bean.getC_photo(), userImage);
                TextView gold_coach_score = helper.getView(R.id.gold_coach_score);
                TextView gold_coach_age = helper.getView(R.id.gold_coach_succed_num);
                TextView gold_coach_danshu = helper.getView(R.id.jjj);
                TextView gold_coach_name = helper.getView(R.id.gold_coach_name);
                MyRatingBar gold_ratingbar = helper.getView(R.id.teaching_ratingbar);

                ImageView gold_iscoach = helper.getView(R.id.gold_iscoach);

                gold_coach_age.setText(bean.getC_teach_age());
                gold_coach_danshu.setText(bean.getC_order_num());
                gold_coach_name.setText(bean.getC_name());
                gold_coach_score.setText(bean.getC_global_score());
                if (bean != null) {
                    // The rating is set only for a non-empty score string, since Float.valueOf
                    // throws on an empty one; for example "4.5" sets a rating of 4.5.
                    if (bean.getC_global_score() != null && StringUtils.isNoEmptyString(bean.getC_global_score())) {
                        Float gold_score = Float.valueOf(bean.getC_global_score());
                        gold_ratingbar.setRating(gold_score);
                    }

                    // The gold badge is made visible only when the flag equals the string "1".
                    if ("1".equals(bean.getIsgoldcoach())) {
                        gold_iscoach.setVisibility(View.VISIBLE);
                    }
                }
                if (bean.getC_global_score() != null && StringUtils.isNoEmptyString(bean.getC_global_score())) {
                    Double duality = Double.valueOf(bean.getC_global_score());
                }
            }
        };
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        getData();

    }

    /**
     * Fetches the current page for the school held in bean, showing a progress dialog that cannot
     * be dismissed by the user until one of the two callbacks runs.
     */
    private void getData() {

        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        String schoolId ;
        // An empty school id is replaced with "1" before the request is sent.
        if (bean.getId().equals("")){
            schoolId = "1";
        }else {
            schoolId = bean.getId();
        }

        Log.i("base",schoolId+"  学校id");
        okHttpService.MapSchoolCoachList(schoolId, String.valueOf(page), new ResponseCallbacksing<Wappper<List<SchoolCoach>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                // Only a failed load-more sets the flag; for example, if a load-more of page 3
                // errors, page stays 3 for the next attempt.
                loadMoreFailed = type == 1;
                dialog.dismiss();
                stopRefresh();
                if (bycNetworkLayout != null) {
                    bycNetworkLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onResponse(Wappper<List<SchoolCoach>> response, int id) {
                Notice.InetSuccedNotice(response.msg);
                // For example, after page 2 has loaded, a pull-up raises page to 3; an
                // unsuccessful reply sets the flag, so the next pull-up asks for page 3 again
                // instead of 4, while a successful reply clears it.
                loadMoreFailed = type == 1 && !response.successful();
                stopRefresh();
                dialog.dismiss();
                // The binding is null once the view has been unbound, so a reply arriving after
                // onDestroyView stops here, after the dialog and refresh indicators have already
                // been cleared.
                if (bycNetworkLayout == null) {
                    return;
                }
                if (!response.successful()){
                    bycNetworkLayout.setVisibility(View.VISIBLE);
                    return;
                }
                bycNetworkLayout.setVisibility(View.GONE);
                // This holds only the page just received, not every row shown so far.
                schoolCoaches =  response.data;

                Log.i("base",response.toString());
                switch (type){
                    case  0://下来刷新
                        // The empty-data layout is updated only on a replace; a load-more that
                        // returns no rows leaves it as it was.
                        if (schoolCoaches.size() == 0){
                            Log.i("yiyouche2","数据内容是大小是 :  显示");
                            bycNodataLayout.setVisibility(View.VISIBLE);
                        }else {
                            Log.i("yiyouche2","数据内容是大小是 :  隐藏");
                            bycNodataLayout.setVisibility(View.GONE);
                        }
                       adapter.setNewData(schoolCoaches);
                        break;
                    case 1://加载更多
                        adapter.addData(schoolCoaches);
                        break;

                }



            }
        });

    }



    @Override
    public void onItemClick(View view, int position) {

        Intent intent = new Intent(getContext(), TrainerDetailInfomyActivity.class);
        Bundle bundle = new Bundle();

        // The position indexes the adapter's list, which holds every page appended since the last
        // refresh.
        SchoolCoach schoolCoach = adapter.getItem(position);
        bundle.putSerializable("bean",schoolCoach);

        intent.putExtras(bundle);
        startActivity(intent);

    }
    private void getSchoolList() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view built by the superclass, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, which is why stopRefresh and the request
        // callbacks check them.
        unbinder.unbind();
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts from page 1 and switches to replace mode, so the reply overwrites the
        // list.
        page = 1;
        type = 0;
        getData();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        type = 1;
        if (!loadMoreFailed) {
            page++;
        }
        getData();

        // Returning true tells the layout that a load-more is under way; stopRefresh ends it when
        // the request finishes.
        return true;
    }

    /**
     * 停止刷新
     */
    private void stopRefresh(){
        // Called from both request callbacks; the null check covers replies that arrive after the
        // views were unbound.
        if (refershLayout != null) {
            if (refershLayout.isLoadingMore()) {
                refershLayout.endLoadingMore();
            }
            refershLayout.endRefreshing();
        }
    }

    @OnClick(R.id.network_try_again)
    public void onViewClicked() {
        // Retries with the current page and type, so after a failed load-more the same page is
        // requested again and appended, and after a failed refresh page 1 replaces the list.
        getData();
    }
}
