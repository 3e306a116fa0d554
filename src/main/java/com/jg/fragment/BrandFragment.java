/*
 * Builds a car-buying screen that lists car brands grouped and sorted by letter, with a letter
 * sidebar for fast scrolling. doBusiness creates the preference store, asks OKHttpService for the
 * brand list, and sets up the title bar. A usable server list replaces the copy cached under
 * "brandList"; on failure, an error code or missing data, the cached copy is read back instead.
 * initSortView then rewrites each brand's first letter, sorts the list, binds it to the ListView
 * and wires the sidebar and item clicks. The shared brandList field carries the data through all
 * of these steps and into CarTypeActivity.
 */
package com.jg.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.R;
import com.jg.activity.CarTypeActivity;
import com.jg.activity.FeedbackActivity;
import com.jg.adapter.CarBrandSortAdapter;
import com.jg.base.BaseFragment;
import com.jg.beam.CarBrandListBeam;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.CarBannerBean;
import com.jg.bean.CarBrandListBean;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Notice;
import com.jg.utils.SharePreferenceTools;
import com.jg.views.CarBrandSideBar;
import com.jg.views.CharacterParser;
import com.jg.views.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class BrandFragment extends BaseFragment implements View.OnClickListener {

    private View buyLayout;
    ImageView leftOperate;
    TextView ivRight;
    private TextView title;
    private ArrayList<String> bannerImages = new ArrayList<>();
    private List<CarBannerBean> carBannerBeans = new ArrayList<>();//车轮播图
    private List<CarBrandListBean> brandListBeen = new ArrayList<>();//品牌列表
    private OKHttpService okHttpService;
    private CharacterParser characterParser;
    private TextView dialog;
    private CarBrandSideBar sideBar;
    private ListView sortListView;
    private CarBrandSortAdapter adapter;
    private PinyinComparator pinyinComparator;
    /**
     * Current brand list: first the server or cached copy, then the sorted list built in
     * initSortView, which is also the list sent to CarTypeActivity.
     */
    private List<CarBrandListBeam> brandList = new ArrayList<>();
    SharePreferenceTools sp;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        buyLayout = inflater.inflate(R.layout.fragment_car_brand, container, false);
        return buyLayout;
    }

    @Override
    protected void initView(View view) {
        sideBar  = (CarBrandSideBar) view.findViewById(R.id.sidrbar);
        title = (TextView) view.findViewById(R.id.tv_title);
        dialog  = (TextView) view.findViewById(R.id.dialog);
        sortListView  = (ListView) view.findViewById(R.id.country_lvcountry);
        leftOperate = (ImageView) view.findViewById(R.id.iv_left_operate);
        ivRight = (TextView) view.findViewById(R.id.iv_right);
        okHttpService = OKHttpService.getInstance();
    }

    @Override
    protected void doBusiness() {
        // sp must exist before initData runs, because both network callbacks read or write the
        // "brandList" cache through it.
        sp = new SharePreferenceTools(getActivity());
        initData();
        initUi();
    }

    public void initUi(){
        // Sets the title, hides the left button and shows the right text button at 15 sp, which
        // opens the price enquiry screen through onClick.
        title.setText("买车");
        leftOperate.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("车价咨询");
        ivRight.setTextSize(15);
        ivRight.setOnClickListener(this);
    }

    /**
     * Results arrive through the callback, so the list view is built only after a response or an
     * error, never directly here.
     */
    public void initData(){
        Log.i("result1", "获取列表数据");
        okHttpService.getBrandFragmentData(new ResponseCallbacksing<Wappper<List<CarBrandListBeam>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                // On a network failure the last list saved under "brandList" is shown instead; if
                // the cache read gives null, the list view is left as it was.
                brandList = (List<CarBrandListBeam>) sp.readObject("brandList");
                if (brandList != null) {
                    initSortView();
                }
            }

            @Override
            public void onResponse(Wappper<List<CarBrandListBeam>> listWappper, int i) {
                Notice.InetSuccedNotice(listWappper.toString());
                // Code 0 with data means a fresh list, which also overwrites the cache; code 0
                // without data, or any other code, whose msg is toasted, falls back to the cached
                // list.
                if (listWappper.code == 0) {
                    Log.i("result1", "获取数据列表" + listWappper.toString());
                    // Empties the old list object before the field is pointed at the new or cached
                    // list.
                    brandList.clear();
                    if (listWappper.data != null) {
                        brandList = listWappper.data;
                        sp.saveObject("brandList", brandList);
                    } else {
                        brandList = (List<CarBrandListBeam>) sp.readObject("brandList");
                    }
                } else {
                    showToast(listWappper.msg);
                    //读取缓存
                    brandList = (List<CarBrandListBeam>) sp.readObject("brandList");
                }
                if (brandList != null) {
                    initSortView();
                }
            }
        });
    }

    public void initSortView() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new CarBrandSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the whole sorted list and the tapped index in a bundle under the
                // "CarListFragment" extra; the index matches because the adapter shows that same
                // sorted list. With no connection it only shows a toast.
                if (isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), CarTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("brandList", (ArrayList) brandList);
                    bundle.putInt("currentPosition", position);
                    intent.putExtra("CarListFragment", bundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //根据a-z进行排序源数据
        brandList = filledData(brandList);
        Collections.sort(brandList, pinyinComparator);
        adapter = new CarBrandSortAdapter(getActivity(), brandList, true);
        sortListView.setAdapter(adapter);

    }

    /**
     * 为ListView填充数据
     */
    private List<CarBrandListBeam> filledData(List<CarBrandListBeam> date){
        List<CarBrandListBeam> mSortList = new ArrayList<>();

        for(int i = 0; i < date.size(); i++){
            CarBrandListBeam sortModel = date.get(i);
            sortModel.setBrandName(date.get(i).getBrandName());
            //汉字转换成拼音
            String sortString = characterParser.getSelling(date.get(i).getBrandFirst()).substring(0,1).toUpperCase();
            if(sortString.matches("[A-Z]")){
                sortModel.setBrandFirst(sortString.toUpperCase());
            }else{
                sortModel.setBrandFirst("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    @Override
    public void onClick(View v) {
        // Only the right title button is registered here; it opens FeedbackActivity with tag 1.
        if (v.getId() == R.id.iv_right) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            intent.putExtra("tag", 1);
            startActivity(intent);
        }
    }

    /**
     * Empty override that skips the superclass call, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 判断网络是否连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false when the context is null, such as getActivity() on a detached fragment, or
        // when there is no active network; otherwise it returns whether the active network is
        // available.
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
}
