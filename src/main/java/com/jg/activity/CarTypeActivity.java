/*
 * Shows the car models of one brand in a pull-to-refresh list. The brand list and the chosen index
 * arrive in the launching intent's bundle. initData picks the brand, sets both titles and calls
 * loadCarList, which requests one page of models through okHttpService. The shared fields type,
 * page and loadMoreFailed link the refresh and load-more callbacks to the response handler, which
 * either replaces or appends the adapter's rows. Tapping a row opens a detail screen for that
 * model, and the retry text reruns initData after a failed request.
 */
package com.jg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jg.R;
import com.jg.adapter.CarBrandSortAdapter;
import com.jg.adapter.CarListRightAdapter;
import com.jg.base.BaseActivity;
import com.jg.beam.CarBrandListBeam;
import com.jg.beam.CarTypes;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.CarBannerBean;
import com.jg.bean.CarBrandListBean;
import com.jg.fragment.FragmentController;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.SharePreferenceTools;
import com.jg.views.CharacterParser;
import com.jg.views.ImageCycleView;
import com.jg.views.PinyinComparator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CarTypeActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * Row adapter built in doBusiness; loadCarList replaces its data on refresh and appends to it
     * on load more.
     */
    private BaseQuickAdapter<CarTypes> adapter;
    private CarBrandSortAdapter leftAdapter;
    private CarListRightAdapter rightAdapter;
    /**
     * Brands received from the intent; currentPosition indexes into this list.
     */
    private List<CarBrandListBeam> brandListBeans = new ArrayList<>();
    CarBrandListBean brandListBean = new CarBrandListBean();
    private List<CarTypes> rightLists = new ArrayList<>();
    private ArrayList<String> bannerImages = new ArrayList<>();
    private List<CarBannerBean> carBannerBeans = new ArrayList<>();
    private FragmentController mFragmentController;
    private String tag;
    /**
     * Copy of currentPosition set in initData and used for the toolbar title.
     */
    private int position;
    private String brandId;
    /**
     * 0 means the next response replaces the rows, 1 means it is appended to them.
     */
    private int type = 0;
    /**
     * One-based page number sent with each request; pull-to-refresh resets it to 1 and load more
     * raises it.
     */
    private int page = 1;
    /**
     * Set when a load-more request fails, so the next load more asks for the same page again
     * instead of skipping it.
     */
    private boolean loadMoreFailed;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ListView lvRight;
    private TextView tvTitle;
    private ImageCycleView mBanner;
    private ImageView leftOperate;
    /**
     * Blocking progress dialog shown around every list request; it is created in doBusiness before
     * initData so that loadCarList can show it.
     */
    private ProgressDialog dialog;
    SharePreferenceTools sp;
    View buyLayout;
    /**
     * Both tvTitle1 and tvTitle point at R.id.tv_title: ButterKnife binds this one and initView
     * looks up the other by hand.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle1;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    ImageView ivRight1;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    @BindView(R.id.byc_network_layout)
    LinearLayout bycNetworkLayout;
    @BindView(R.id.byc_nodata_layout)
    LinearLayout bycNodataLayout;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.car_title_name)
    TextView carTitleName;
    @Override
    public int inflateContentView() {
        return R.layout.activity_car_type;
    }

    /**
     * Uses the bound refershLayout and recyckerView, so binding must already have happened; the
     * other three views are looked up by id.
     */
    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        leftOperate = (ImageView) findViewById(R.id.iv_left_operate);
        mBanner = (ImageCycleView) findViewById(R.id.iv_banner);
        // This activity receives both the pull-to-refresh and the load-more callbacks.
        refershLayout.setDelegate(this);
        //设置下拉刷新
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        refershLayout.setRefreshViewHolder(holder);
        //开启加载功能
        refershLayout.setIsShowLoadingMoreView(true);
        Context context = recyckerView.getContext();
        recyckerView.setHasFixedSize(true);
        recyckerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Order matters: the dialog and the adapter must exist before initData, because initData calls
     * loadCarList, which shows the dialog and fills the adapter.
     */
    @Override
    public void doBusiness() {
        sp = new SharePreferenceTools(this);
        leftOperate.setOnClickListener(this);
        ivRight1.setOnClickListener(this);
        // Starts with no data; each row shows the model name, price and icon, with the icon loaded
        // by Universal Image Loader.
        adapter = new BaseQuickAdapter<CarTypes>(R.layout.item_car_right, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CarTypes carTypes) {
                TextView tv_car_price = baseViewHolder.getView(R.id.tv_car_price);
                TextView tv_car_name = baseViewHolder.getView(R.id.tv_car_name);
                ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);
                tv_car_name.setText(carTypes.getCar_name());
                tv_car_price.setText(carTypes.getPrice());
                ImageLoader.getInstance().displayImage(carTypes.getCar_icon(), iv_pic);
            }
        };
        dialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        recyckerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the right icon close the screen.
        switch (v.getId()) {
            case R.id.iv_left_operate:
                this.finish();
                break;
            case R.id.iv_right:
                this.finish();
                break;
        }
    }

    /**
     * The retry text also calls this, so it runs more than once; page and type keep their values,
     * so a retry repeats the last kind of request.
     */
    private void initData() {
        brandListBeans = new ArrayList<>(); // not clear(): after the first call it is the bundle's own list, which a retry reads again
        initSortView();
        // The launching intent must carry a bundle under "CarListFragment" with "currentPosition"
        // and a serializable "brandList".
        Bundle bundle = getIntent().getBundleExtra("CarListFragment");
        currentPosition = bundle.getInt("currentPosition");
        brandListBeans = (List<CarBrandListBeam>) bundle.getSerializable("brandList");
        Log.i("pingpai", "点击的品牌id 是"+brandListBeans.get(currentPosition).getId());
        // loadCarList reads the brand id from brandListBeans at currentPosition itself, so it does
        // not depend on brandId, which is set on the next line.
        loadCarList();
        brandId =brandListBeans.get(currentPosition).getId();
        position =currentPosition;

        // The brand name goes into both the page header and the toolbar title.
        carTitleName.setText(brandListBeans.get(currentPosition).getBrandName());
        tvTitle1.setText(brandListBeans.get(position).getBrandName());
    }
    int currentPosition;
    /**
     * Fetches one page of models for the brand at currentPosition, using the shared page and type;
     * on success and on error alike, the callbacks below hide the dialog and end any refresh
     * animation.
     */
    private void loadCarList() {
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);//物理返回键不能消失
        dialog.show();
        String carid = brandListBeans.get(currentPosition).getId();
        Log.i("pingpai", "获取到的品牌id 是"+carid);
        Log.i("pingpai", "获取到的品牌id 2是"+brandId);
        okHttpService.getBrandPinPaiData(String.valueOf(page),carid, new ResponseCallbacksing<Wappper<List<CarTypes>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Notice.InetErrorNotice(e.toString());
                // Only a failed load more is remembered; a failed refresh leaves the flag false.
                // Example: page 3 fails on load more, so the next load more asks for page 3 again.
                loadMoreFailed = type == 1;
                // Shows the network error panel, whose retry text calls onViewClicked.
                bycNetworkLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
                stopRefresh();
            }

            @Override
            public void onResponse(Wappper<List<CarTypes>> listWappper, int id) {
                dialog.dismiss();
                stopRefresh();
                // A success clears the failure, so the next load more moves on to the following
                // page.
                loadMoreFailed = false;
                Notice.InetSuccedNotice(listWappper.msg);
                Notice.InetSuccedNotice(String.valueOf(listWappper.data));
                bycNetworkLayout.setVisibility(View.GONE);
                // Code 0 counts as success; an empty page leaves the adapter untouched, so a last
                // load more that returns nothing keeps the rows already shown.
                if (listWappper.code == 0) {
                    rightLists = listWappper.data;
                    if (rightLists.size() != 0) {
                        switch (type) {
                            case 0:
                                if (rightLists.size() == 0) {
                                    bycNodataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    bycNodataLayout.setVisibility(View.GONE);
                                }
                                adapter.setNewData(rightLists);
                                break;
                            case 1:
                                Log.i("passb", "加载的数组大小是：" + rightLists.size());
                                adapter.addData(rightLists);
                                break;
                        }
                    }
                } else {
                    // On a non-zero code the adapter keeps its current rows; only the cached list
                    // is reset.
                    rightLists = new ArrayList<>();
                }
            }
        });
    }

    /**
     * Caches the pinyin parser and comparator, then tags each brand in brandListBeans with its
     * index letter.
     */
    public void initSortView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        brandListBeans = filledData(brandListBeans);
    }

    /**
     * Returns a new list holding the same brand objects, each changed in place. setBrandFirst gets
     * the upper-case first letter of the brand name's pinyin spelling when that letter is A to Z,
     * and "#" otherwise. Example: a spelling that starts with "a" gives "A"; one that starts with
     * "8" gives "#".
     */
    private List<CarBrandListBeam> filledData(List<CarBrandListBeam> date) {
        List<CarBrandListBeam> mSortList = new ArrayList<CarBrandListBeam>();

        for (int i = 0; i < date.size(); i++) {
            CarBrandListBeam sortModel = date.get(i);
            sortModel.setBrandName(sortModel.getBrandName());
            //获取拼音的首字母，大写
            String sortString = characterParser.getSelling(date.get(i).getBrandName()).substring(0, 1).toUpperCase();
            //判断属于A-Z
            if (sortString.matches("[A-Z]")) {
                sortModel.setBrandFirst(sortString.toUpperCase());
            } else {
                sortModel.setBrandFirst("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Returns true only when the context is non-null and an active network reports itself
     * available; a null context or no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Retry from the network error panel: reloads the brand from the intent and requests the list
     * again.
     */
    @OnClick(R.id.network_try_again)
    public void onViewClicked() {
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        rightLists = new ArrayList<>();
        type = 0;
        page = 1;
        loadCarList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // type桥梁  0：初始化或者刷新  1：加载更多
        type = 1;
        if (!loadMoreFailed) {
            page++;
        }
        loadCarList();
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (isNetworkConnected(CarTypeActivity.this)) {
            CarTypes carTypes = adapter.getItem(position);
            Intent intent = new Intent("android.intent.action.CarDetail");
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.BRAND_CARTYPE, carTypes);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showToast("网络连接失败");
        }
    }

    /**
     * Ends whichever animation is running; the null check covers a callback that arrives after
     * unbind has cleared refershLayout.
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
