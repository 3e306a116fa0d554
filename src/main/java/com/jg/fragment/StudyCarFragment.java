/*
 * Shows a home screen for the current city: a banner carousel, a scrolling marquee of promotion
 * and car-head titles, a list of car news items and up to three coach cards. On start an AMap
 * location client looks for a position, and its callback posts the city name to `handler`, which
 * calls `getIndexInformation`. That method sends the city to the server with Volley, parses the
 * reply's arrays with Gson into fields, and then `initUi` copies those fields into the views. A
 * city picked in `CityListActivity` or posted to the static `handler_study` reloads the same data
 * and is stored in `Constant.ChooseCity`, which then takes priority over any later location
 * result. Click handlers open other screens and pass along the coaches or news items that the last
 * load stored.
 */
package com.jg.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jg.App;
import com.jg.R;
import com.jg.activity.CarZiXunMoreActivity;
import com.jg.activity.CityListActivity;
import com.jg.activity.FeedbackActivity;
import com.jg.activity.GoldCoachActivity;
import com.jg.activity.GouCheTouTiaoActivity;
import com.jg.activity.MainActivity;
import com.jg.activity.ProjectActivity;
import com.jg.activity.TrainerDetailInfoActivityGold;
import com.jg.activity.WebViewActivity;
import com.jg.adapter.UserSearchActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.Banner;
import com.jg.beam.CarHead;
import com.jg.beam.CarInfoMation;
import com.jg.beam.DisCount;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.SchoolCoach;
import com.jg.bean.DriveingSchoolBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.HttpUrl;
import com.jg.utils.NetUtils;
import com.jg.utils.StringUtils;
import com.jg.utils.VeSingScreen;
import com.jg.views.ImageCycleViewByProject;
import com.lx.ratingbarlib.MyRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sunfusheng.marqueeview.MarqueeView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the item-click listener for the news RecyclerView and as the AMap location listener.
 * Shared state lives in fields and in static `Constant` values that other screens also read.
 */
public class StudyCarFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener, AMapLocationListener {
    private static final String TAG = "StudyCarFragment";

    @BindView(R.id.fragment_map_ll)
    RelativeLayout fragmentMapLl;
    private RelativeLayout rlSchool;
    @BindView(R.id.rl_school1)
    RelativeLayout rlSchool1;
    private boolean canLoadMore;

    private TextView mSearchText;
    private OKHttpService httpService;
    private List<MapDrivingSchool> mapDrivingSchools = new ArrayList<MapDrivingSchool>();
    private List<DriveingSchoolBean> schoolList = new ArrayList<DriveingSchoolBean>();
    private List<DriveingSchoolBean> searchlList = new ArrayList<DriveingSchoolBean>();

    /**
     * Intent extra key used to hand the last located city name to `CityListActivity`.
     */
    public static final String CITY_NAME = "cityname";
    private LatLonPoint lp = new LatLonPoint(39.993167, 116.473274);
    private String city = "";
    private int pagezise = 10;
    private int current = 1;
    private int totalPage = 1;
    private int LOAD_MORE = 1;
    private int REFRESH = 0;
    private int type = 0;
    private List<DriveingSchoolBean> totalList = new ArrayList<DriveingSchoolBean>();
    /**
     * 高德地图
     */
    public AMapLocationClient mlocationClient;
    /**
     * Built in `doBusiness` with high-accuracy mode and a 2000 ms interval. The client is stopped
     * after the first callback that carries a fix, whether or not that fix has a city.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Every `getIndexInformation` call shows this dialog so it cannot be cancelled, and both the
     * success and the error listener dismiss it.
     */
    private ProgressDialog dialog;

    /**
     * News adapter that starts with no data. `initUi` fills it with `setNewData`, and
     * `onItemClick` reads items back from it by position.
     */
    private BaseQuickAdapter<CarInfoMation> adapters;
    private RecyclerView recyclerViews;

    /**
     * Created in `doBusiness` and fed by `onLocationChanged`: what 1 carries the city name, and
     * what 2 means no usable city was found.
     */
    private Handler handler;

    /**
     * Kept in step with `bannerList`: index i holds the image URL of `bannerList[i]`, so a
     * carousel position also indexes `bannerList`.
     */
    private ArrayList<String> bannerImages = new ArrayList<String>();//banner图片
    /**
     * Promotion titles shown in the marquee together with `carTiele`, both refilled on each load.
     */
    private ArrayList<String> discountTiele = new ArrayList<String>();
    /**
     * Holds the indexes of the promotion titles as strings, "0", "1" and so on, appended in parse
     * order.
     */
    private ArrayList<String> discountids = new ArrayList<String>();
    private List<String> carheadimgs = new ArrayList<String>();
    private List<CarHead> carHeads = new ArrayList<CarHead>();

    /**
     * Car-head titles for the marquee. `carids` gets one string index per title.
     */
    private ArrayList<String> carTiele = new ArrayList<String>();
    private ArrayList<String> carids = new ArrayList<String>();
    private List<SchoolCoach> coachList = new ArrayList<SchoolCoach>();
    /**
     * The first, second and third coaches from the last successful load. They stay null until a
     * load returns that many coaches, and the matching card click passes them on.
     */
    private SchoolCoach coachone;
    private SchoolCoach coachtwo;
    private SchoolCoach coachthere;

    private String inputsearString;
    private String CarzixunTitle;
    private OKHttpService okHttpService;
    private int page = 1;

    private List<MapDrivingSchool> mapDrivingSchoolListadd = new ArrayList<MapDrivingSchool>();
    private List<String> VeridsList;
    private List<String> VercontentList;

    private HttpEngine mEngine;

    private List<Banner> bannerList = new ArrayList<Banner>();

    /**
     * City name from the last location fix. It may be null or empty when the fix has no city.
     */
    private String LocationCityName;

    /**
     * Replaced with a new list rather than cleared at the start of each load. After parsing, the
     * adapter receives this same reference.
     */
    private List<CarInfoMation> carInfoMationList = new ArrayList<CarInfoMation>();//车资讯


    /**
     * Static so that other classes can post to it without a fragment reference. Each `doBusiness`
     * call replaces it. Only what 2 with a non-null city in `obj` is acted on.
     */
    public static Handler handler_study; //接收从城市列表回传得城市消息


    /**
     * Banner types "1" and "3" both open `WebViewActivity` with the whole `Banner` serialized
     * under "banner"; any other type does nothing on click. `position` indexes `bannerList`, which
     * works because `bannerImages` was rebuilt from it in the same order.
     */
    private ImageCycleViewByProject.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewByProject.ImageCycleViewListener() {
        @Override
        public void onImageClick(String info, int position, View imageView) {
            Banner banner = bannerList.get(position);
            if ("1".equals(banner.getB_type())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_INDEX_BANNER);
                Bundle bundle = new Bundle();
                bundle.putSerializable("banner", banner);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if ("3".equals(banner.getB_type())) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(Constant.WEB_TYPPE, Constant.WEB_INDEX_BANNER);
                Bundle bundle = new Bundle();
                bundle.putSerializable("banner", banner);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

        }

        // The carousel leaves image loading to this callback, which hands it to the shared
        // ImageLoader instance.
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            //使用imageLoaderg显示图片
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    @BindView(R.id.iv_search1)
    ImageView ivSearch1;
    @BindView(R.id.linearLayout1_s)
    LinearLayout linearLayout1S;
    @BindView(R.id.search_bar_layout)
    LinearLayout searchBarLayout;
    @BindView(R.id.input_edittext1)
    TextView inputEdittext1;
    @BindView(R.id.gold_one)
    RelativeLayout gold_one;
    @BindView(R.id.gold_two)
    RelativeLayout gold_two;
    @BindView(R.id.gold_there)
    RelativeLayout gold_there;
    @BindView(R.id.gold_coach_layout_one)
    LinearLayout goldCoachLayoutOne;
    @BindView(R.id.gold_coach_layout_two_there)
    LinearLayout gold_coach_layout_two_there;
    @BindView(R.id.gold_coach_layout_two)
    LinearLayout goldCoachLayoutTwo;
    @BindView(R.id.recyckerView)
    RecyclerView recyckerView1;
    @BindView(R.id.refershLayout)
    BGARefreshLayout refershLayout;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView3_s)
    ImageView imageView3S;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.student_all_layout)
    LinearLayout student_all_layout;
    @BindView(R.id.index_banner)
    ImageCycleViewByProject indexBanner;
    @BindView(R.id.index_select_city)
    TextView indexSelectCity;
    @BindView(R.id.index_search_btn)
    TextView indexSearchBtn;
    @BindView(R.id.index_car_zixun_show_title)
    TextView indexCarZixunShowTitle;
    @BindView(R.id.index_car_zixun_show_title_add)
    TextView indexCarZixunShowTitleAdd;
    @BindView(R.id.car_zixun_time)
    TextView car_zixun_time;
    @BindView(R.id.car_zixun_time2)
    TextView car_zixun_time2;
    @BindView(R.id.index_carzixun_img_one)
    ImageView indexCarzixunImgOne;
    @BindView(R.id.index_carzixun_img_one_add)
    ImageView indexCarzixunImgOneAdd;
    @BindView(R.id.index_carzixun_img_two)
    ImageView indexCarzixunImgTwo;
    @BindView(R.id.index_carzixun_img_two_add)
    ImageView indexCarzixunImgTwoAdd;
    @BindView(R.id.index_carzixun_img_there)
    ImageView indexCarzixunImgThere;
    @BindView(R.id.index_carzixun_img_there_add)
    ImageView indexCarzixunImgThereAdd;
    @BindView(R.id.index_chezixun_more)
    TextView index_chezixun_more;
    @BindView(R.id.index_carzixun_all)
    LinearLayout indexCarzixunAll;
    @BindView(R.id.index_search_car)
    LinearLayout index_search_car;
    @BindView(R.id.index_search_carschool)
    LinearLayout index_search_carschool;
    @BindView(R.id.index_school_name)
    TextView indexSchoolName;
    @BindView(R.id.index_coach_age)
    TextView indexCoachAge;
    @BindView(R.id.index_teacher_car_img_one)
    ImageView indexTeacherCarImgOne;
    @BindView(R.id.index_school_location)
    TextView indexSchoolLocation;
    @BindView(R.id.index_coach_score)
    TextView indexCoachScore;
    @BindView(R.id.index_coach_age_two)
    TextView indexCoachAgeTwo;
    @BindView(R.id.index_coach_score_twp)
    TextView indexCoachScoreTwp;
    @BindView(R.id.index_school_name_two)
    TextView indexSchoolNameTwo;
    @BindView(R.id.index_teacher_car_img_two)
    ImageView indexTeacherCarImgTwo;
    @BindView(R.id.index_school_location_two)
    TextView indexSchoolLocationTwo;
    @BindView(R.id.index_school_coach_name)
    TextView indexSchoolCoachName;
    @BindView(R.id.index_school_coach_name_two)
    TextView indexSchoolCoachNameTwo;
    @BindView(R.id.index_gouche_taotiao)
    TextView indexGoucheTaotiao;
    @BindView(R.id.index_buy_car_title)
    LinearLayout index_buy_car_title;
    @BindView(R.id.index_school_name_two_there)
    TextView indexSchoolNameTwoThere;
    @BindView(R.id.index_coach_age_two_there)
    TextView indexCoachAgeTwoThere;
    @BindView(R.id.index_coach_score_twp_there)
    TextView indexCoachScoreTwpThere;
    @BindView(R.id.index_school_location_two_there)
    TextView indexSchoolLocationTwoThere;
    @BindView(R.id.index_school_coach_name_two_there)
    TextView index_school_coach_name_two_there;
    @BindView(R.id.index_teacher_car_img_two_there)
    ImageView index_teacher_car_img_two_there;
    @BindView(R.id.gold_coach_more)
    TextView gold_coach_more;
    @BindView(R.id.index_all_gold_coach)
    LinearLayout index_all_gold_coach;
    @BindView(R.id.icon_location)
    ImageView iconLocation;
    @BindView(R.id.icon_location_there)
    ImageView iconLocationThere;
    @BindView(R.id.teaching_ratingbar_gold_one)
    MyRatingBar teachingRatingbarGoldOne;
    @BindView(R.id.teaching_ratingbar_gold_two)
    MyRatingBar teachingRatingbarGoldtwo;
    @BindView(R.id.teaching_ratingbar_gold_there)
    MyRatingBar teachingRatingbarGoldthere;

    @BindView(R.id.no_intenet_img)
    ImageView noIntenetImg;
    @BindView(R.id.no_intenet_text)
    TextView noIntenetText;
    @BindView(R.id.no_intenet_tryagain)
    TextView no_intenet_tryagain;
    @BindView(R.id.no_intenet_layout)
    RelativeLayout no_intenet_layout;
    /**
     * Looked up by id in `initView` rather than bound by ButterKnife.
     */
    private MarqueeView notifly;
    /**
     * Set in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;


    /**
     * Only inflates the layout. Passing false for attachToRoot leaves adding the view to the
     * container to the caller.
     */
    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {


        View view = inflater.inflate(R.layout.fragment_study_car, container, false);

        return view;
    }

    /**
     * Sets up plain view lookups, the click on the map area that opens the search screen, and the
     * news adapter. The adapter starts empty, and data reaches it only through `initUi`.
     */
    @Override
    protected void initView(View view) {
        okHttpService = OKHttpService.getInstance();

        dialog = new ProgressDialog(getActivity(), 3);

        rlSchool = view.findViewById(R.id.rl_school1);

        mSearchText = view.findViewById(R.id.input_edittext1);
        notifly = view.findViewById(R.id.notifly);

        recyclerViews = view.findViewById(R.id.recyckerViews);

        httpService = OKHttpService.getInstance();
        fragmentMapLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserSearchActivity.class));
            }
        });


        /**
         * 车资讯===================
         */

        adapters = new BaseQuickAdapter<CarInfoMation>(R.layout.cai_teacher_item, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CarInfoMation carInfoMation) {
                TextView index_car_zixun_show_title = baseViewHolder.getView(R.id.index_car_zixun_show_title);
                TextView car_zixun_time = baseViewHolder.getView(R.id.car_zixun_time);
                ImageView index_carzixun_img_one = baseViewHolder.getView(R.id.index_carzixun_img_one);
                ImageView index_carzixun_img_two = baseViewHolder.getView(R.id.index_carzixun_img_two);
                ImageView index_carzixun_img_there = baseViewHolder.getView(R.id.index_carzixun_img_there);
                index_car_zixun_show_title.setText(carInfoMation.getTitle());
                car_zixun_time.setText(carInfoMation.getCreatime());
                // `getImg()` must not be null. A size of 0 skips all image loading.
                int caheadimgsize = carInfoMation.getImg().size();
                if (caheadimgsize > 0) {
                    if (caheadimgsize == 1) {
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(0), index_carzixun_img_one);
                    } else if (caheadimgsize == 2) {
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(0), index_carzixun_img_one);
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(1), index_carzixun_img_two);
                    } else if (caheadimgsize >= 3) {
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(0), index_carzixun_img_one);
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(1), index_carzixun_img_two);
                        ImageLoader.getInstance().displayImage(carInfoMation.getImg().get(2), index_carzixun_img_there);
                    }

                }


            }
        };
        // Item clicks on this list reach this fragment's `onItemClick`.
        adapters.setOnRecyclerViewItemClickListener(this);
        recyclerViews.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViews.setAdapter(adapters);

    }


    /**
     * Starts the location request and then creates the two Handlers that turn a city name into a
     * data load. No data is requested directly here: the first load waits for a location callback,
     * a city pick or a retry click.
     */
    @Override
    protected void doBusiness() {


        /**
         * 获取位置
         */

        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        // `Constant.ChooseCity`, once set by a city pick, overrides the located city. Otherwise
        // what 1 loads the city in `msg.obj`, and any other what loads with an empty city. For
        // example, a fix of "X" with no city chosen loads "X", but after the user picks "Y", every
        // later message loads "Y".
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                int what = msg.what;
                if (StringUtils.isNoEmptyString(Constant.ChooseCity)) {

                    getIndexInformation(Constant.ChooseCity);

                } else {

                    Log.i("tess", "成功定位当前城市：" + msg.obj);
                    if (what == 1) {
                        String city = (String) msg.obj;
                        Log.i("tess", "成功定位当前城市调取接口数据是：" + msg.obj);
                        getIndexInformation(city);
                    } else {
                        getIndexInformation("");
                    }
                }
            }
        };
        // Only shows the offline layout. It is hidden again only by a reply whose code is "0".
        if (NetUtils.isNONetworkAvailable()) {
            no_intenet_layout.setVisibility(View.VISIBLE);
        }

        // Handles a city sent from elsewhere. It stores the city in `Constant.ChooseCity` before
        // loading, so later location messages and the retry button reuse it, and it updates the
        // city label.
        handler_study = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 2) {
                    String city = msg.obj.toString();
                    Log.i("city", "StudyCarFragment  " + city);
                    mapDrivingSchools.clear();
                    Constant.ChooseCity = city;
                    getIndexInformation(city);
                    indexSelectCity.setText(city);
                }


            }


        };

    }

    /**
     * 根据当前定位获取首页数据
     *
     * @param city
     */
    private void getIndexInformation(String city) {
        // Requests and parses all home data for one city. The reply must have code "0" and a data
        // object with the arrays discount, banner, coach, carhead and carinformation, plus the
        // string activejumpurl. Parsing replaces or refills the fields, and only after all of them
        // succeed does `initUi` update the views. Each call shows the blocking dialog until Volley
        // answers.
        Log.i("refresh", "加载数据中。。。");
        dialog.setMessage("正加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The lists are emptied before the request is sent, so until the response arrives they no
        // longer match what is on screen. carids, bannerImages and bannerList are not cleared here.
        carHeads.clear();//车头信息
        discountTiele.clear();
        discountids.clear();
        carInfoMationList = new ArrayList<CarInfoMation>();
        carheadimgs.clear();
        coachList.clear();
        carTiele.clear();
        // The request body is a JSON object with a single "city" key. The value is an empty string
        // when no city is known.
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", city);


        final JSONObject jsonObject = new JSONObject(map);
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, HttpUrl.BYC_INDEX_DATA_URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("volley", "请求返回字符串是：" + response);
                        // The content layout becomes visible on any reply, including one whose
                        // code is not "0". In that case the lists stay as they were emptied above,
                        // and the views keep their old contents.
                        student_all_layout.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                        try {
                            // Only code "0" is parsed. A missing "code" throws JSONException,
                            // which the catch below logs.
                            if ("0".equals(response.getString("code"))) {
                                no_intenet_layout.setVisibility(View.GONE);

                                JSONObject data = response.getJSONObject("data");
                                // If any of these keys is missing, `getJSONArray` throws
                                // JSONException and the rest of the block is skipped, including
                                // `initUi`. Fields assigned before the failing key keep their new
                                // values.
                                JSONArray discountsArray = data.getJSONArray("discount");//优惠促销
                                JSONArray bannerListArray = data.getJSONArray("banner");//banner图

                                JSONArray coachArray = data.getJSONArray("coach");
                                JSONArray carheadArray = data.getJSONArray("carhead");
                                JSONArray carinformationArray = data.getJSONArray("carinformation");

                                /**
                                 * 车头信息
                                 */
                                Type listtypecar = new TypeToken<ArrayList<CarHead>>() {
                                }.getType();
                                // Each car-head title adds one marquee entry, and `carids` gets
                                // its index. For example, 3 heads append "0", "1" and "2".
                                carHeads = new Gson().fromJson(carheadArray.toString(), listtypecar);
                                for (int b = 0; b < carHeads.size(); b++) {
                                    carTiele.add(carHeads.get(b).getTitle());
                                    carids.add(String.valueOf(b));
                                }
                                // 轮播图
                                Type listtype = new TypeToken<ArrayList<Banner>>() {
                                }.getType();
                                bannerList = new Gson().fromJson(bannerListArray.toString(), listtype);
                                // Cleared right after `bannerList` is replaced, so both lists are
                                // rebuilt together with matching indexes.
                                bannerImages.clear();
                                for (int a = 0; a < bannerList.size(); a++) {
                                    bannerImages.add(bannerList.get(a).getImg_url());
                                }

                                /**
                                 * 优惠促销
                                 */
                                Type listtype2 = new TypeToken<ArrayList<DisCount>>() {
                                }.getType();
                                List<DisCount> discounts = new Gson().fromJson(discountsArray.toString(), listtype2);
                                for (int b = 0; b < discounts.size(); b++) {
                                    discountTiele.add(discounts.get(b).getTitle());
                                    discountids.add(String.valueOf(b));
                                }
                                /**
                                 * 车资讯
                                 */
                                Type listtype3 = new TypeToken<ArrayList<CarInfoMation>>() {
                                }.getType();
                                carInfoMationList = new Gson().fromJson(carinformationArray.toString(), listtype3);
                                // Only the first news item supplies `carheadimgs` and
                                // `CarzixunTitle`. An empty array leaves both at their previous
                                // values.
                                if (carInfoMationList.size() > 0) {
                                    carheadimgs = carInfoMationList.get(0).getImg();
                                    CarzixunTitle = carInfoMationList.get(0).getTitle();
                                }

                                /*
                                教练信息
                                 */
                                Type listtype4 = new TypeToken<ArrayList<SchoolCoach>>() {
                                }.getType();
                                coachList = new Gson().fromJson(coachArray.toString(), listtype4);
                                Log.i("volley", "教练数据是：" + coachList.toString());
                                Log.i("volley", "教练数组大小是：" + coachList.size());
                                // Stored in a global constant for other screens to read. A missing
                                // key throws here, after the coaches were already parsed, and
                                // `initUi` is then skipped.
                                Constant.BUYCARACTIVITYURL = data.getString("activejumpurl");
                                // Runs only when every key above was present.
                                initUi();


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog is dismissed, but the offline layout is
                // left unchanged. The lists stay as this call emptied them until the next
                // successful load.
                Log.e(TAG, error.getMessage(), error);
                dialog.dismiss();
                Log.i("volley", "请求错误：" + error.getMessage());
            }
        });
        // The request goes onto the app's shared Volley queue. Volley delivers both listeners on
        // the main thread, so they can touch views directly.
        App.getHttpQueues().add(jsonRequest);


    }


    /**
     * 初始化首页数据
     */

    private void initUi() {
        //车资讯
        if (carInfoMationList.size() > 0) {
            // Skipped for an empty news array, so the adapter keeps showing the previous items.
            adapters.setNewData(carInfoMationList);
        }
        //banner
        if (bannerImages.size() > 0) {
            // Skipped when there are no banners, so the carousel keeps its previous images.
            indexBanner.setImageResources(bannerImages, mAdCycleViewListener, true);
        }


        PrintLog("dsljf" + carTiele);
        PrintLog("购车信息" + discountTiele);
        // Both lists were refilled during this load before the marquee is started with them.
        notifly.startWithList2(discountTiele, carTiele);


        /**
         * 教练信息
         */

        int coachsize = coachList.size();
        Log.i("volley", "判断的教练数组大小是：" + coachList.size());

        // The coach count decides which cards are shown. With 0 coaches the whole section is
        // hidden. With 1, card one is shown and cards two and three are hidden. With 2, cards one
        // and two are shown. With 3 or more, all three are shown and any further coaches are
        // ignored.
        if (coachsize > 0) {
            gold_one.setVisibility(View.VISIBLE);
            index_all_gold_coach.setVisibility(View.VISIBLE);
            SchoolCoach coach = coachList.get(0);
            // Saved for the card-one click, which passes this coach to the detail screen.
            coachone = coach;
            indexSchoolName.setText(coach.getSc_name());
            indexSchoolCoachName.setText(coach.getC_name());
            ImageLoader.getInstance().displayImage(coach.getC_photo(), indexTeacherCarImgOne);
            indexSchoolLocation.setText(coach.getSc_address());
            indexCoachScore.setText(coach.getC_global_score());
            indexCoachAge.setText(coach.getC_teach_age() + "教龄");
            // The score arrives as a string; a missing or empty one counts as 0. Any other value
            // must parse as a float: a non-numeric value throws NumberFormatException, which the
            // JSONException catch around this call does not handle.
            float cGlobalScore = StringUtils.scoreOrZero(coach.getC_global_score());
            teachingRatingbarGoldOne.setRating(cGlobalScore);//五星展示

            if (coachsize > 1) {
                gold_two.setVisibility(View.VISIBLE);
                SchoolCoach coach2 = coachList.get(1);
                coachtwo = coach2;
                indexSchoolCoachNameTwo.setText(coach2.getC_name());
                indexSchoolNameTwo.setText(coach2.getSc_name());
                // The teaching-age text set a few calls later replaces this value, so the label
                // ends up showing the age.
                indexCoachAgeTwo.setText(coach2.getC_name());
                ImageLoader.getInstance().displayImage(coach2.getC_photo(), indexTeacherCarImgTwo);
                indexSchoolLocationTwo.setText(coach2.getSc_address());
                indexCoachScoreTwp.setText(coach2.getC_global_score());
                indexCoachAgeTwo.setText(coach2.getC_teach_age() + "教龄");

                float cGlobalScore2 = StringUtils.scoreOrZero(coach2.getC_global_score());
                teachingRatingbarGoldtwo.setRating(cGlobalScore2);
            } else {
                gold_two.setVisibility(View.GONE);
            }

            if (coachsize > 2) {
                Log.i("volley", "进三了：" + coachList.size());

                gold_there.setVisibility(View.VISIBLE);
                SchoolCoach coach3 = coachList.get(2);
                coachthere = coach3;
                index_school_coach_name_two_there.setText(coach3.getC_name());
                indexSchoolNameTwoThere.setText(coach3.getSc_name());
                // As on card two, the teaching-age text set below replaces this value.
                indexCoachAgeTwoThere.setText(coach3.getC_name());
                ImageLoader.getInstance().displayImage(coach3.getC_photo(), index_teacher_car_img_two_there);
                indexSchoolLocationTwoThere.setText(coach3.getSc_address());
                indexCoachScoreTwpThere.setText(coach3.getC_global_score());
                indexCoachAgeTwoThere.setText(coach3.getC_teach_age() + "教龄");
                float cGlobalScore2 = StringUtils.scoreOrZero(coach3.getC_global_score());
                teachingRatingbarGoldthere.setRating(cGlobalScore2);

            } else {
                gold_there.setVisibility(View.GONE);
            }
        } else {
            index_all_gold_coach.setVisibility(View.GONE);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the AMap client. The null check covers the case where `doBusiness` never created
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 车资讯跳转
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        CarInfoMation car1 = adapters.getItem(position);
        Intent intentcar = new Intent(getActivity(), WebViewActivity.class);
        intentcar.putExtra(Constant.WEB_TYPPE, Constant.WEB_TYPPE_CAR_ZIXUN);
        Bundle bundle = new Bundle();
        bundle.putSerializable("carinfo", car1);
        intentcar.putExtras(bundle);
        startActivity(intentcar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dispatches every bound click id. Ids in the annotation that have no case, such as the news
     * containers, do nothing here.
     */
    @OnClick({R.id.index_select_city, R.id.fragment_map_ll, R.id.index_search_btn, R.id.index_search_car, R.id.index_search_carschool, R.id.index_chezixun_more, R.id.index_buy_car_title, R.id.index_carzixun_all,
            R.id.gold_coach_more, R.id.gold_coach_layout_one, R.id.gold_coach_layout_two, R.id.no_intenet_tryagain, R.id.gold_coach_layout_two_there, R.id.index_carzixun_all2, R.id.index_project_test_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry reloads with the chosen city if there is one, and otherwise with an empty
            // city.
            case R.id.no_intenet_tryagain://无网络
                if (StringUtils.isNoEmptyString(Constant.ChooseCity)) {
                    getIndexInformation(Constant.ChooseCity);
                } else {
                    getIndexInformation("");
                }
                return;
            //去搜索

            case R.id.fragment_map_ll:
                startActivity(new Intent(getActivity(), UserSearchActivity.class));
                break;
            case R.id.index_select_city:
                //城市选择器
                Intent intent = new Intent(getActivity(), CityListActivity.class);
                intent.putExtra(CITY_NAME, LocationCityName);
                // Starts the picker with request code 2. `onActivityResult` checks only for result
                // code 3, not the request code.
                startActivityForResult(intent, 2);
                break;

            case R.id.index_search_btn://搜驾校

                startActivity(new Intent(getActivity(), UserSearchActivity.class));

                break;
            case R.id.index_buy_car_title:
                Intent intent1 = new Intent(getActivity(), GouCheTouTiaoActivity.class);

                startActivity(intent1);

                break;

            case R.id.index_search_carschool:

                // Posts what 1 to `MainActivity`'s static handler. This requires that handler to
                // exist when the click happens.
                Handler handler = MainActivity.handler;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

                break;
            case R.id.index_search_car:

                Intent intent2 = new Intent(getActivity(), FeedbackActivity.class);

                startActivity(intent2);

                break;

            case R.id.index_project_test_layout://考试项目
                startActivity(new Intent(getActivity(), ProjectActivity.class));

                break;
            case R.id.gold_coach_layout_one://教练信息=================

                Intent intentgoldone = new Intent(getActivity(), TrainerDetailInfoActivityGold.class);

                Bundle b = new Bundle();
                // `coachone` is null if no load has returned a coach, and the detail screen then
                // receives a null "bean".
                b.putSerializable("bean", coachone);//传值
                intentgoldone.putExtras(b);
                startActivity(intentgoldone);

                break;
            case R.id.gold_coach_layout_two:

                Intent intentgoldtwo = new Intent(getActivity(), TrainerDetailInfoActivityGold.class);
                Bundle btwo = new Bundle();
                btwo.putSerializable("bean", coachtwo);//传值
                intentgoldtwo.putExtras(btwo);
                startActivity(intentgoldtwo);

                break;
            case R.id.gold_coach_layout_two_there:

                Intent intentgoldtwo_there = new Intent(getActivity(), TrainerDetailInfoActivityGold.class);
                Bundle btwo_there = new Bundle();
                btwo_there.putSerializable("bean", coachthere);//传值
                intentgoldtwo_there.putExtras(btwo_there);
                startActivity(intentgoldtwo_there);

                break;
            case R.id.gold_coach_more://更多金牌教练
                startActivity(new Intent(getActivity(), GoldCoachActivity.class));
                break;

            case R.id.index_chezixun_more://车资讯更多
                startActivity(new Intent(getActivity(), CarZiXunMoreActivity.class));
                break;
        }
    }

    /**
     * 定位
     */

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                double y = amapLocation.getLatitude();
                double x = amapLocation.getLongitude();
                Constant.location_y = y;
                Constant.location_x = x;
                amapLocation.getAccuracy();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                Log.i("tess", "成功定位当前城市：" + amapLocation.getCity());
                LocationCityName = amapLocation.getCity();

                // The label is set before the emptiness check, so it can show an empty or null
                // city.
                indexSelectCity.setText(LocationCityName);
                // With a city, location stops, the name is saved to both `LocationCity` and
                // `MapLocationCity`, what 1 is posted here to trigger the load, and what 2 is
                // posted to `MapFragment`'s static handler. Without a city, location also stops,
                // and what 2 with no city leads the handler to load with an empty city unless one
                // was chosen.
                if (StringUtils.isNoEmptyString(LocationCityName)) {
                    mlocationClient.stopLocation();
                    Constant.LocationCity = LocationCityName;
                    Constant.MapLocationCity = LocationCityName;

                    // 定位完成，把定位信息传递出去========================================================
                    Message msg = new Message();
                    msg.obj = LocationCityName;
                    msg.what = 1;
                    handler.sendMessage(msg);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    msg2.obj = LocationCityName;
                    MapFragment.handler.sendMessage(msg2);
                } else {
                    mlocationClient.stopLocation();
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                    showToast("没有获取到城市信息");

                }
                //定位之后不在定位
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // A fix error still triggers a load, using the chosen city or an empty one, and
                // then stops further location requests.
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
                mlocationClient.stopLocation();
            }
        }
    }

    /**
     * 城市选择回调信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is hidden for every result, including results other than 3.
        VeSingScreen.hideIputKeyboard(getActivity());
        Log.i("receiver", "启动Fragmeny");
        Log.i("receiver", "启动Fragmeny.." + requestCode + "\t" + resultCode);
        if (resultCode == 3) {


            Log.i("receiver", "ff" + data.getExtras().getString("key"));
            String city = data.getExtras().getString("key");

            getIndexInformation(city);

            indexSelectCity.setText(city);
            Constant.LocationCity = city;
            Constant.ChooseCity = city;

            Message msg = new Message();
            msg.what = 1;
            msg.obj = city;
            MapFragment.handler.sendMessage(msg);

        }

    }
}
