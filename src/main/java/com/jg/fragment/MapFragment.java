/*
 * Shows a paged list of driving schools for the city named in the header, with pull-to-refresh,
 * load-more, keyword search and a city picker. Requests go through OKHttpService. getData() reads
 * the city from the header text, getData(String) takes it as an argument, and mapSearchData adds a
 * keyword. A response that is not discarded either replaces the adapter's rows or appends to them,
 * depending on the shared type field. Before starting a request, callers set page and type to
 * choose between a fresh first page and the next one, while isSearch, searchSeq and loadMoreFailed
 * steer which path runs and how replies are kept. City changes arrive from the picker through
 * onActivityResult and from other screens through the static handler, and both restart at page 1.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jg.activity.CityListActivity;
import com.jg.activity.DriveringSchoolInfoActivity;
import com.jg.activity.MapCitysLocationActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Wappper;
import com.jg.bean.DriveingSchoolBean;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.VeSingScreen;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *
 *  地图页
 */
public class MapFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Cached root view: inflateContentView inflates only when this is null, so when the fragment's
     * view is created again it reuses this same hierarchy.
     */
    private View view;
    /**
     * Holds the same key as the literal "cityname" extra sent to CityListActivity in
     * onViewClicked.
     */
    public static final String CITY_NAME = "cityname";
    @BindView(R.id.xueche_fang)
    ImageView xueche_fang;

    //第一个school
    @BindView(R.id.hezuo_school)
    LinearLayout hezuo_school;
    @BindView(R.id.map_city_name)
    TextView mapCityName;
    @BindView(R.id.map_location_citys)
    ImageView mapLocationCitys;
    @BindView(R.id.map_search_city)
    LinearLayout mapSearchCity;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.refershLayout)
    BGARefreshLayout brefershLayout;
    @BindView(R.id.rl_school1)
    RelativeLayout rlSchool;
    /**
     * Shared by every request path: setNewData replaces the rows on a refresh, and addData appends
     * them on load-more.
     */
    private BaseQuickAdapter<MapDrivingSchool> adapter;
    private List<DriveingSchoolBean> schoolList = new ArrayList<>();
    private List<DriveingSchoolBean> searchlList = new ArrayList<>();
    private List<DriveingSchoolBean> totalList = new ArrayList<>();
    /**
     * type is compared with these values, though the switches in the response handlers use the
     * literals 0 and 1 for REFRESH and LOAD_MORE.
     */
    private int REFRESH = 0;
    private int LOAD_MORE = 1;
    private int pagezise = 10;
    private int totalPage = 1;
    private int type = REFRESH;//0刷新 1加载更多
    /**
     * Holds the latest page returned for the plain city list; mapDrivingSchools1 holds the latest
     * page of keyword search results.
     */
    private List<MapDrivingSchool> mapDrivingSchools = new ArrayList<>();
    private List<MapDrivingSchool> mapDrivingSchools1 = new ArrayList<>();
    /**
     * A 1-based page number, sent to the server as a string. It is reset to 1 before each refresh,
     * search edit or city change and raised by load-more.
     */
    private int page = 1;
    private OKHttpService okHttpService;
    /**
     * "0" sends pull-to-refresh and load-more to the city list, and "1" sends them to the keyword
     * search with inputsearString.
     */
    private String isSearch = "0";
    private ProgressDialog dialog;
    @BindView(R.id.input_edittext1)
    EditText mSearchText;
    /**
     * Static so other screens can post city changes here. It is created in doBusiness and cleared
     * of pending messages in onDestroyView. what 1 carries a city name in obj, and what 2 means
     * reload with Constant.LocationCity.
     */
    public static Handler handler;
    private String inputsearString;
    /**
     * Incremented for each search request and whenever the box is cleared. A search reply whose
     * captured number no longer matches is dropped, so an older, slower reply cannot overwrite
     * newer results.
     */
    private int searchSeq;
    /**
     * Set when a load-more request fails, so the next load-more retries the same page instead of
     * skipping it. A response that is not discarded clears it.
     */
    private boolean loadMoreFailed;
    @BindView(R.id.show_input_layout)
    RelativeLayout show_input_layout;
    @BindView(R.id.real_input_layout)
    RelativeLayout real_input_layout;
    @BindView(R.id.index_no_ineter_layout)
    RelativeLayout index_no_ineter_layout;
    @BindView(R.id.index_no_data_layout)
    RelativeLayout index_no_data_layout;
    @BindView(R.id.no_intenet_text)
    TextView noIntenetText;
    @BindView(R.id.no_intenet_tryagain)
    TextView no_intenet_tryagain;
    @BindView(R.id.network_try_again)
    TextView networkTryAgain;
    private boolean canLoadMore;
    private static final String TAG = "MapFragment";
    private String search;
    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        if (view == null) {
            view = inflater.inflate(R.layout.map_fragment, container, false);
        }
        Log.i("city","fragment inflateContentView 调用");
        return view;
    }


    @Override
    protected void initView(View view) {
        Log.i("city","fragment initView 调用");
        okHttpService = OKHttpService.getInstance();
        brefershLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        brefershLayout.setRefreshViewHolder(viewHolder);
        brefershLayout.setIsShowLoadingMoreView(true);
        final Context context = recyckerView1.getContext();
        // 如果已知RecyclerView的Item高度不会改变，这可以让RecyclerView避免重新计算大小
        recyckerView1.setHasFixedSize(true);
        recyckerView1.setLayoutManager(new LinearLayoutManager(context)); //默认是vertical
        adapter = new BaseQuickAdapter<MapDrivingSchool>(R.layout.item_school_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, MapDrivingSchool bean) {
                ImageView image = helper.getView(R.id.gold_coach_imgview);
                TextView schoolprice = helper.getView(R.id.item_school_pice_tv);
                ImageLoader.getInstance().displayImage(bean.getLogoimg(), image);//使用的第三方框架时imageLoader
                helper.setText(R.id.tv_school_name,bean.getSc_name());
                helper.setText(R.id.tv_adress, bean.getSc_address());
                Log.i("bean", "显示item  对象是：" + bean.toString());
                // When the package list is empty the price view is hidden, so get(0) is only
                // reached with at least one element.
                if (bean.getPackge().size() > 0) {//价格
                    schoolprice.setVisibility(View.VISIBLE);
                    schoolprice.setText("¥" + bean.getPackge().get(0).getTuitionprice());
                } else {
                    schoolprice.setVisibility(View.GONE);
                }
                //华北机动车培训鉴定中心  0 没有  1  有
                TextView item_school_huabei_tv = helper.getView(R.id.item_school_huabei_tv);
                // "0" hides the marker and "1" shows it. Any other value only clears the text and
                // leaves visibility as the recycled row had it. String.valueOf lets the comparison
                // work on the raw value.
                if (String.valueOf(bean.getIsant()).equals("0")) {//1代表是华北检测中心的
                    item_school_huabei_tv.setVisibility(View.INVISIBLE);
                } else if (String.valueOf(bean.getIsant()).equals("1")) {
                    item_school_huabei_tv.setVisibility(View.VISIBLE);
                } else {
                    item_school_huabei_tv.setText("");
                }
            }
        };
        dialog = new ProgressDialog(getActivity(),ProgressDialog.THEME_HOLO_LIGHT);
        // Only a non-empty located city replaces the header text; getData() later reads that
        // header to decide which city to request.
        if (StringUtils.isNoEmptyString(Constant.LocationCity)) {
            mapCityName.setText(Constant.LocationCity);
        }

    }


    @Override
    public void doBusiness() {
        recyckerView1.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        // The first load uses the header city with page 1 and type REFRESH, taken from the field
        // defaults.
        getData();//请求这一页的数据
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isSearch = "1";
                mapDrivingSchools1 = new ArrayList<>();//清之前的对象
                // Every edit restarts paging at page 1 in refresh mode before choosing between the
                // city list and the search.
                page = 1;
                type = REFRESH;
                inputsearString = mSearchText.getText().toString().trim();
                if ("".equals(inputsearString)) {//为空时
                    // Bumping searchSeq makes any search still in flight stale, so its late reply
                    // cannot replace the plain list requested next.
                    searchSeq++;
                    getData();
                    // isSearch goes back to "0" so that later pull-to-refresh and load-more follow
                    // the city list.
                    isSearch = "0";
                    // 隐藏键盘
                    VeSingScreen.hideIputKeyboard(getActivity());
                } else {
                    isSearch = "1";
                    rlSchool.setVisibility(View.VISIBLE);//显示recycker
                    // Each non-empty edit sends a new search; because of searchSeq only the reply
                    // to the latest one is shown.
                    mapSearchData(inputsearString);//请求当前城市 与  关键字
                }
            }
        });
        handler = new Handler(){
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // After onDestroyView, ButterKnife's unbind leaves the bound views null, so a
                // message arriving then is ignored instead of touching a view that is gone.
                if (mapCityName == null) {
                    return;
                }
                switch (message.what){
                    // what 1: obj holds the city name, which is shown in the header and requested
                    // from page 1.
                    case 1:
                        String city = message.obj.toString();
                        Log.i("city", "MapFragment  " + city);
                        mapDrivingSchools = new ArrayList<>();
                        page = 1;
                        type = REFRESH;
                        mapCityName.setText(city);
                        getData(city);
                        break;
                    // what 2 reloads with the located city, but only if one is known; otherwise
                    // the message does nothing.
                    case 2:
                        if (StringUtils.isNoEmptyString(Constant.LocationCity)) {
                            mapCityName.setText(Constant.LocationCity);
                            page = 1;
                            type = REFRESH;
                            getData(Constant.LocationCity);//请求数据
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//刷新
        Log.i("refresh", "调用刷新");
        // Both result holders are reset and paging restarts; isSearch decides whether the city
        // list or the current search is reloaded.
        mapDrivingSchools = new ArrayList<>();
        mapDrivingSchools1 = new ArrayList<>();
        type = REFRESH;
        page = 1;
        if (isSearch.equals("0")) {//没监听 输入框  就继续当前城市
            getData();
        } else {
            mapSearchData(inputsearString);//监听了输入框
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//加载更多
        Log.i("refresh", "调用加载更多");
        type = LOAD_MORE;
        // page is incremented before the request, and the request sends String.valueOf(page). For
        // example, page 1 becomes 2 and "2" is sent. After a failed load-more the same page is
        // sent again.
        if (!loadMoreFailed) {
            page++;
        }
        if (isSearch.equals("0")) {//没监听 输入框  就继续当前城市
            getData();
        } else {
            mapSearchData(inputsearString);//监听了输入框
        }
        // Returning true tells BGARefreshLayout that loading is under way; stopRefresh ends it
        // when the reply or the error arrives.
        return true;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The row's MapDrivingSchool is passed whole to the detail screen, as a Serializable extra
        // under "schoolBean".
        MapDrivingSchool s = adapter.getItem(position);
        Log.i("MapFragment", "onItemClick: " + s.toString());
        Intent intent = new Intent(getActivity(), DriveringSchoolInfoActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("schoolBean", s);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * 网络请求数据
     */
    private void getData() {
        Log.i("refresh", "加载数据中。。。");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);//设置点击不变
        dialog.setCancelable(false);
        dialog.show();
        Log.i("refresh", "加载数据中2。。。");
        // The city comes from the header text, and the placeholder "选择城市" is sent as an empty
        // city.
        String locationShowNmae = mapCityName.getText().toString().trim();
        if("选择城市".equals(locationShowNmae)){
            locationShowNmae="";
        }
        okHttpService.getMapSchoolList(String.valueOf(page), locationShowNmae, new ResponseCallbacksing<Wappper<List<MapDrivingSchool>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                // Only a failed load-more is remembered. A failed refresh leaves the flag false,
                // so the next load-more advances the page as usual.
                loadMoreFailed = type == LOAD_MORE;
                dialog.dismiss();//对话框消失
                stopRefresh();
                // The dialog and the refresh header are ended before this check, so they close
                // even when the view has been destroyed and its bound fields are null.
                if (index_no_ineter_layout == null) {
                    return;
                }
                hezuo_school.setVisibility(View.GONE);
                index_no_ineter_layout.setVisibility(View.VISIBLE);
                index_no_data_layout.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Wappper<List<MapDrivingSchool>> listWappper, int i) {
                Log.i("refresh", "加载数据中3。。。");
                // A null bound view means onDestroyView has run; the dialog is still dismissed,
                // but nothing else is touched.
                if (index_no_ineter_layout == null) {
                    dialog.dismiss();
                    return;
                }
                loadMoreFailed = false;
                index_no_ineter_layout.setVisibility(View.GONE);
                Notice.InetSuccedNotice(listWappper.msg);
                mapDrivingSchools = listWappper.data;//得到对象
                Log.i("refresh", "加载数据中3。。。大侠" + mapDrivingSchools.size());
                stopRefresh();
                dialog.dismiss();
                // 0 is REFRESH: the page replaces the rows, and an empty page shows the no-data
                // layout. 1 is LOAD_MORE: rows are appended, and an empty page changes nothing on
                // screen.
                switch (type) {
                    case 0:
                        if(mapDrivingSchools.size()==0){//如果是第一次访问 为空的展示
                            index_no_data_layout.setVisibility(View.VISIBLE);//提示暂无内容
                        }else{
                            index_no_data_layout.setVisibility(View.GONE);
                        }
                        adapter.setNewData(mapDrivingSchools);
                        break;
                    case 1:
                        adapter.addData(mapDrivingSchools);//添加这么多条数据
                        break;
                }
            }

        });
    }

    /**
     * 网络请求数据
     *
     */
    private void getData(final String choosecity) {
        // Same flow as getData(), but the city is the argument and not the header text, so callers
        // can request a city before the header shows it.
        Log.i("refresh", "加载数据中。。。");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);//设置点击不变
        dialog.setCancelable(false);
        dialog.show();
        Log.i("refresh", "加载数据中2。。。选择城市"+choosecity);
        okHttpService.getMapSchoolList(String.valueOf(page), choosecity, new ResponseCallbacksing<Wappper<List<MapDrivingSchool>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                loadMoreFailed = type == LOAD_MORE;
                dialog.dismiss();//对话框消失
                stopRefresh();
                // Unlike getData(), an error here leaves the no-data layout's visibility as it
                // was.
                if (index_no_ineter_layout == null) {
                    return;
                }
                hezuo_school.setVisibility(View.GONE);
                index_no_ineter_layout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(Wappper<List<MapDrivingSchool>> listWappper, int i) {
                Log.i("refresh", "加载数据中3。。。");
                if (index_no_ineter_layout == null) {
                    dialog.dismiss();
                    return;
                }
                loadMoreFailed = false;
                index_no_ineter_layout.setVisibility(View.GONE);
                Notice.InetSuccedNotice(listWappper.msg);
                mapDrivingSchools = listWappper.data;//得到对象
                Log.i("refresh", "加载数据中3。。。大侠result" + mapDrivingSchools.size());
                stopRefresh();
                dialog.dismiss();
                Log.i("refresh", "加载数据中3。。。type"+type);
                switch (type) {
                    case 0:
                        if(mapDrivingSchools.size()==0){//如果是第一次访问 为空的展示
                            index_no_data_layout.setVisibility(View.VISIBLE);//提示暂无内容
                        }else{
                            index_no_data_layout.setVisibility(View.GONE);
                        }
                        adapter.setNewData(mapDrivingSchools);
                        break;
                    case 1:
                        adapter.addData(mapDrivingSchools);//添加这么多条数据
                        break;
                }
            }


        });
    }

    /**
     * 如果加载更多  或者下拉刷新   结束
     */
    private void stopRefresh() {
        // endRefreshing is called every time, and endLoadingMore only while load-more is active.
        // The null check covers callbacks that arrive after unbinding.
        if (brefershLayout != null) {
            if (brefershLayout.isLoadingMore()) {
                brefershLayout.endLoadingMore();
            }
            brefershLayout.endRefreshing();
        }

    }
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the root view; the Unbinder kept here is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes every pending message and callback, so no queued city change
            // runs against the destroyed view.
            handler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();//解绑
    }

    @OnClick({R.id.xueche_fang, R.id.no_intenet_tryagain, R.id.map_city_name, R.id.map_location_citys,
            R.id.show_input_layout, R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_city_name://选择城市
                // Starts the picker with request code 3; onActivityResult acts on a result code of
                // 3 and reads the chosen city from the "key" extra.
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra("cityname", Constant.LocationCity);
                startActivityForResult(intent, 3);
                break;
            case R.id.map_location_citys://点击定位
                Constant.isindexmap=true;
                startActivity(new Intent(getActivity(), MapCitysLocationActivity.class));
                break;
            case R.id.show_input_layout://展示input
                // Swaps the placeholder bar for the real input, then focuses the EditText and
                // toggles the soft keyboard so typing can start at once.
                show_input_layout.setVisibility(View.GONE);
                real_input_layout.setVisibility(View.VISIBLE);
                mSearchText.setFocusable(true);
                mSearchText.setFocusableInTouchMode(true);
                mSearchText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.xueche_fang:
                Log.i("search","搜索的进行");
                VeSingScreen.hideIputKeyboard(getActivity());
                // Untrimmed text is used here, unlike the watcher. The search starts only when
                // StringUtils reports the text as non-empty, and it restarts at page 1.
                search = mSearchText.getText().toString();
                if (StringUtils.isNoEmptyString(search)) {
                    Log.i("search", "请求搜索的进行");
                    mapDrivingSchools1 = new ArrayList<>();
                    page = 1;
                    type = REFRESH;
                    mapSearchData(search);
                }
                break;
            case R.id.no_intenet_tryagain://没网络这重试
                // Retry leaves page and type as they were. It searches when the box has text and
                // otherwise reloads the header city's list.
                String searVeale = mSearchText.getText().toString().trim();
                if (StringUtils.isNoEmptyString(searVeale)) {
                    mapSearchData(searVeale);
                } else {
                    getData();
                }

                break;
            case R.id.network_try_again://数据为零这重试
                getData();
                break;
        }
    }

    /**
     * 按关键字和当前城市搜索驾校
     */
    private void mapSearchData(String searchContent) {
        // The pre-incremented value is captured by the callback and compared on reply; any later
        // search, or clearing the box, makes it stale.
        final int seq = ++searchSeq;
        String locationcity = mapCityName.getText().toString().trim();
        String city;
        // The header placeholder means no city was chosen, so an empty city is sent along with the
        // keyword.
        if ("选择城市".equals(locationcity)) {//没有选择城市时城市传空
            city = "";
        } else {
            city = mapCityName.getText().toString().trim();
        }
        okHttpService.MapFragmentSearchSchool(searchContent, String.valueOf(page), city, new ResponseCallbacksing<Wappper<List<MapDrivingSchool>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Notice.InetErrorNotice(e.toString());
                loadMoreFailed = type == LOAD_MORE;
                dialog.dismiss();//对话框消失
                stopRefresh();
            }
            @Override
            public void onResponse(Wappper<List<MapDrivingSchool>> listWappper, int i) {
                if (seq != searchSeq) {
                    return;
                }
                // Checked after the sequence test. A stale reply returns without dismissing the
                // dialog, while a reply after the view is destroyed dismisses it and stops.
                if (index_no_data_layout == null) {
                    dialog.dismiss();
                    return;
                }
                loadMoreFailed = false;
                Log.i("refresh", "加载数据中3。。。" + listWappper.toString());
                Notice.InetSuccedNotice(listWappper.msg);
                mapDrivingSchools1 = listWappper.data;//得到对象
                stopRefresh();
                dialog.dismiss();
                switch (type) {
                    case 0:
                        if(mapDrivingSchools1.size()==0){//如果是第一次访问 为空的展示
                            index_no_data_layout.setVisibility(View.VISIBLE);//提示暂无内容
                        }else{
                            index_no_data_layout.setVisibility(View.GONE);
                        }
                        adapter.setNewData(mapDrivingSchools1);
                        break;
                    case 1:
                        adapter.addData(mapDrivingSchools1);//添加这么多条数据
                        break;
                }
            }


        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every activity result, whatever the request and result codes.
        mapDrivingSchools = new ArrayList<>();//清之前的对象
        VeSingScreen.hideIputKeyboard(getActivity());
        Log.i("receiver","启动Fragmeny");
        Log.i("receiver","启动Fragmeny.."+requestCode+"\t"+resultCode);
        // Only result code 3 triggers a reload, and data is read only in this branch.
        if (resultCode == 3) {
            Log.i("receiver", "ff" + data.getExtras().getString("key"));
            String city = data.getExtras().getString("key");//读出数据
            mapDrivingSchools = new ArrayList<>();//清之前的对象
            page=1;
            type=REFRESH;
            // getData(city) uses its argument, so setting the header afterwards does not change
            // this request; the header update still matters for later refreshes and searches,
            // which read it.
            getData(city);//请求数据
            mapCityName.setText(city);
            //通知学车页更新城市
            Message msg = new Message();
            msg.what = 2;
            msg.obj = city;
            StudyCarFragment.handler_study.sendMessage(msg);
        }
    }
}
