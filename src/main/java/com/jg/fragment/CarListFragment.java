/*
 * Shows a car brand list on the left, the cars of the selected brand on the right, and a banner
 * carousel above them. When the arguments carry a brand list, init sorts it by pinyin initial,
 * builds the left list, and requests cars for the passed index. Each car response rebuilds the
 * right list through initUi. The banner list is requested on every init. A successful banner
 * response is saved in shared preferences and read back when a later request fails or returns a
 * non-zero status. Tapping a car opens a detail screen by action string, and tapping a banner
 * opens BannerDetailActivity with the matching bean.
 */
package com.jg.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.R;
import com.jg.activity.BannerDetailActivity;
import com.jg.adapter.CarBrandSortAdapter;
import com.jg.adapter.CarListRightAdapter;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.CarBannerBean;
import com.jg.bean.CarBrandListBean;
import com.jg.bean.CarInfoBean;
import com.jg.bean.Wrapper;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.service.FloatViewService;
import com.jg.utils.NetworkUtil;
import com.jg.utils.SharePreferenceTools;
import com.jg.views.CharacterParser;
import com.jg.views.ImageCycleView;
import com.jg.views.PinyinComparator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class CarListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in init over the child fragment manager's realtabcontent container; onClick uses it to
     * add BrandFragment on top.
     */
    private FragmentController mFragmentController;
    //轮播图
    private ImageCycleView mBanner;
    View buyLayout;
    private TextView tvTitle;
    private HttpEngine mEngine;
    private CarBrandSortAdapter leftAdapter;
    private CarListRightAdapter rightAdapter;
    /**
     * Holds the sorted brands once initSortView runs; left-list positions and the position given
     * to initUi both index into this list.
     */
    private List<CarBrandListBean> brandListBeans = new ArrayList<>();
    int currentPosition;//当前选中品牌的下标
    TextView ivRight;
    /**
     * Replaced with each successful car response; the right list's click handler reads the car id
     * from here by row, so it must match what rightAdapter shows.
     */
    private List<CarInfoBean> rightLists = new ArrayList<>();
    private ImageView leftOperate;
    private CharacterParser characterParser;//汉字转换成拼音的类
    CarBrandListBean brandListBean = new CarBrandListBean();
    SharePreferenceTools sp;
    private ListView lvRight;
    private ListView lvLeft;
    private PinyinComparator pinyinComparator;// 根据拼音来排列ListView里面的数据类
    private TextView tvBrandTitle;
    /**
     * Either the latest response or the cached copy; the banner click reads from it by position,
     * so its order must match bannerImages.
     */
    private List<CarBannerBean> carBannerBeans = new ArrayList<>();
    /**
     * Image URLs handed to the carousel; entries are appended from carBannerBeans in the same
     * order.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private String tag;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        buyLayout = inflater.inflate(R.layout.fragment_car_list, container, false);
        return buyLayout;
    }

    @Override
    protected void findViews(View view) {
        lvLeft = (ListView) view.findViewById(R.id.lv_left);
        lvRight = (ListView) view.findViewById(R.id.lv_Right);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvBrandTitle = (TextView) view.findViewById(R.id.tv_brand_title);
        leftOperate = (ImageView) view.findViewById(R.id.iv_left_operate);
        ivRight = (TextView) view.findViewById(R.id.iv_right);
        mBanner = (ImageCycleView) view.findViewById(R.id.iv_banner);

    }

    @Override
    protected void init() {
        // init relies on findViews having already run, since initSortView attaches a listener and
        // an adapter to lvLeft.
        sp = new SharePreferenceTools(getActivity());
        mEngine = HttpEngine.getInstance();
        mFragmentController = new FragmentController(getFragmentManager(), R.id.realtabcontent);
        initData();
    }

    @Override
    protected void addListeners() {
        leftOperate.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_operate:
                mFragmentController.add(BrandFragment.class, "BrandFragment", new Bundle());
                break;
            default:
                break;
        }
    }

    private void initData() {
        // Only when the arguments carry a brand list are the left list built and cars loaded;
        // otherwise only the banner request below is made.
        if ((ArrayList) getArguments().getParcelableArrayList("brandList") != null) {
            brandListBeans.clear();
            brandListBeans = (List<CarBrandListBean>) getArguments().getSerializable("brandList");//传来的整个汽车品牌列表
            currentPosition = getArguments().getInt("currentPosition");
            // Sorting happens before currentPosition is read, so the passed index is applied to
            // the sorted order.
            initSortView();
            loadCarList(brandListBeans.get(currentPosition).getId(), currentPosition);
        }

        mEngine.getBannerList("5", new ResponseCallback<ArrayWrapper<CarBannerBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                // Falls back to the list cached by an earlier success; with nothing cached, the
                // carousel is left unset.
                carBannerBeans = (List<CarBannerBean>) sp.readObject("carBannerBeans");
                if (carBannerBeans != null) {
                    for (CarBannerBean c : carBannerBeans) {
                        bannerImages.add(c.getImgUrl());
                    }
                    mBanner.setImageResources(bannerImages, mAdCycleViewListener);
                }
            }

            @Override
            public void onResponse(ArrayWrapper<CarBannerBean> carBannerBean, int id) {
                if (carBannerBean.status == 0) {
                    carBannerBeans.clear();
                    // A status of 0 means success here; any other status shows the server's
                    // message and uses the cache instead.
                    carBannerBeans = carBannerBean.data;

                    // Cached so the error path and non-zero statuses can still show banners
                    // offline.
                    sp.saveObject("carBannerBeans", carBannerBeans);
                } else {
                    Toast.makeText(getActivity(), carBannerBean.msg, Toast.LENGTH_SHORT).show();
                    carBannerBeans = (List<CarBannerBean>) sp.readObject("carBannerBeans");
                }
                if (carBannerBeans != null) {
                    for (CarBannerBean c : carBannerBeans) {
                        bannerImages.add(c.getImgUrl());
                    }
                    mBanner.setImageResources(bannerImages, mAdCycleViewListener);
                }
            }
        });


    }

    /**
     * The position is passed through unchanged so initUi can scroll the left list to that brand
     * and show its name.
     */
    private void loadCarList(String brandId, final int position) {
        mEngine.getCarListByBrandId(brandId, new ResponseCallback<Wrapper<CarBrandListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Wrapper<CarBrandListBean> carListBean, int id) {
                if (carListBean.status == 0) {
                    rightLists = carListBean.data.getCars();
                } else if (rightLists != null) {
                    rightLists.clear();
                }
                // If a successful response has no cars list, the UI is not rebuilt and the old
                // right list stays.
                if (rightLists != null) {
                    initUi(position);
                }
            }
        });
    }

    private void initUi(final int position) {
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("买车");
        // The left adapter is reattached and a new right adapter is created on every load, so the
        // lists reset to what the latest response holds.
        lvLeft.setAdapter(leftAdapter);
        rightAdapter = new CarListRightAdapter(getActivity());
        lvRight.setAdapter(rightAdapter);
        rightAdapter.updateData(rightLists);
        lvLeft.setSelection(position);
        tvBrandTitle.setText(brandListBeans.get(position).getBrandName());

        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isNetworkConnected(getActivity())) {
                    // Started by action string rather than by class, so a matching intent filter
                    // must be declared for this action.
                    Intent intent = new Intent("android.intent.action.CarDetail");
                    intent.putExtra("carId", rightLists.get(position).getId());
                    startActivity(intent);
                } else {
                    showToast("网络连接失败");
                }
            }
        });
        lvRight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Must run after the arguments are copied into brandListBeans, because it replaces that field
     * with the filled and sorted list.
     */
    public void initSortView() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Uses NetworkUtil here, while the right list uses this class's own
                // isNetworkConnected.
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    lvLeft.setSelection(position);
                    // A brand whose cars field is null is never requested; tapping it only scrolls
                    // the list.
                    if (brandListBeans.get(position).getCars() != null) {
                        loadCarList(brandListBeans.get(position).getId(), position);
                    }
                } else {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //根据a-z进行排序源数据
        brandListBeans = filledData(brandListBeans);
        Collections.sort(brandListBeans, pinyinComparator);

        leftAdapter = new CarBrandSortAdapter(getActivity(), brandListBeans, false);

        lvLeft.setAdapter(leftAdapter);

    }

    /**
     * 为ListView填充数据
     */
    private List<CarBrandListBean> filledData(List<CarBrandListBean> date) {
        // The returned list is new but holds the same bean objects, which are changed in place.
        List<CarBrandListBean> mSortList = new ArrayList<CarBrandListBean>();


        for (int i = 0; i < date.size(); i++) {
            CarBrandListBean sortModel = date.get(i);
            sortModel.setBrandName(sortModel.getBrandName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getBrandName());
            // The first pinyin character is upper-cased. For example, a name whose pinyin begins
            // with "b" gets "B", and one that begins with "3" fails the letter test and gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setBrandFirst(sortString.toUpperCase());
            } else {
                sortModel.setBrandFirst("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    // 当网络可用时返回true，网络不可用时返回false
    public boolean isNetworkConnected(Context context) {
        // A null context or no active network both return false; otherwise the result is the
        // active network's availability.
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

    /**
     * 轮播图监听
     */
    private ImageCycleView.ImageCycleViewListener
            mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(String info, int position, View imageView) {

            // The position is used to index carBannerBeans, so a carousel built from the cached
            // list opens the cached bean.
            Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
            Bundle bundle = new Bundle();

            bundle.putSerializable("bannerBean", (Serializable) carBannerBeans.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // The carousel delegates image loading to the shared ImageLoader instance.
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // The floating view service is stopped every time this fragment resumes.
        getActivity().stopService(new Intent(getContext(),
                FloatViewService.class));
    }

}
