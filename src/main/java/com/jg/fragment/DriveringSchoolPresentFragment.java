/*
 * Shows one driving school's details, passed in through newInstance's Bundle argument: its name,
 * introduction and address, up to two package prices, a banner of images, and whether a payment
 * layout is shown. initView reads the MapDrivingSchool from the arguments and also stores it in
 * Constant.mapDrivingSchools. doBusiness fills the views through initData, but only when that
 * school is non-null. A package's commit button needs a login, fetches the user's info through
 * OKHttpService, then opens NormalTaoCanActivity with that package if an ID card and real name are
 * on file, or InformationActivity if not. View fields are bound in onCreateView and released in
 * onDestroyView through the Unbinder.
 */
package com.jg.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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

import com.jg.R;
import com.jg.activity.InformationActivity;
import com.jg.activity.LoginActivity;
import com.jg.activity.MapActivity;
import com.jg.activity.NormalTaoCanActivity;
import com.jg.base.BaseFragment;
import com.jg.beam.ImgUrl;
import com.jg.beam.MapDrivingSchool;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.TaoCan;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.jg.views.ImageCycleViewCenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DriveringSchoolPresentFragment extends BaseFragment {


    /**
     * Set in initView by findViewById on the same id that the binding also assigns to
     * schoolLocation.
     */
    private LinearLayout school_location;

    /**
     * Shared OKHttpService instance, set in initView and used by both commit-button requests.
     */
    private OKHttpService okHttpService;

    @BindView(R.id.index_banner)
    ImageCycleViewCenter indexBanner;
    /**
     * Replaced in initData by the school's own image list; only each entry's URL is passed to the
     * banner.
     */
    private List<ImgUrl> bannerImages = new ArrayList<>();
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView depends on binding having
     * happened first.
     */
    Unbinder unbinder;
    /**
     * The school read from the arguments; every displayed value and every package passed on by a
     * click comes from it.
     */
    private MapDrivingSchool bean;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.school_introduce)
    TextView schoolIntroduce;

    @BindView(R.id.school_study_type)
    TextView schoolStudyType;
    @BindView(R.id.school_address)
    TextView schoolAddress;
    @BindView(R.id.school_location)
    LinearLayout schoolLocation;
    @BindView(R.id.ll_type_two)
    LinearLayout llTypeTwo;
    @BindView(R.id.chetaocan_ico)
    ImageView chetaocanIco;
    @BindView(R.id.che_price_normal_one)
    TextView chePriceNormalOne;
    @BindView(R.id.che_price_market_one)
    TextView chePriceMarketOne;
    @BindView(R.id.chetaocan_ico1)
    ImageView chetaocanIco1;
    @BindView(R.id.che_price_normal_two)
    TextView chePriceNormalTwo;
    @BindView(R.id.che_price_market_two)
    TextView chePriceMarketTwo;
    @BindView(R.id.baozhang_i)
    TextView baozhangI;
    @BindView(R.id.normal_taocan_relative)
    RelativeLayout normalTaocanRelative;
    @BindView(R.id.superr_taocan_relative)
    RelativeLayout superrTaocanRelative;
    @BindView(R.id.normal_commit)
    TextView normalCommit;
    @BindView(R.id.super_commit)
    TextView superCommit;
    @BindView(R.id.huabei_layout)
    LinearLayout huabeiLayout;
    @BindView(R.id.taocan_type_text_normal)
    TextView taocanTypeTextNormal;
    @BindView(R.id.taocan_type_text_super)
    TextView taocanTypeTextSuper;
    @BindView(R.id.taocan_line2)
    View taocanLine2;
    @BindView(R.id.jiaxiao_line3)
    View jiaxiao_line3;

    public DriveringSchoolPresentFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the school in the arguments under "bean" as a Serializable, so it survives the system
     * recreating the fragment through the empty constructor.
     */
    public static DriveringSchoolPresentFragment newInstance(MapDrivingSchool bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        DriveringSchoolPresentFragment fragment = new DriveringSchoolPresentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_driver_school_present, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        okHttpService = OKHttpService.getInstance();
        school_location = (LinearLayout) view.findViewById(R.id.school_location);
        // Reads the object stored by newInstance under the same "bean" key.
        bean = (MapDrivingSchool) getArguments().getSerializable("bean");
        // Also publishes the same school through the static Constant.mapDrivingSchools, where
        // other screens can read it.
        Constant.mapDrivingSchools = bean;
        Log.i("ttt", "bean 的对象是：" + bean.toString());
    }

    @Override
    protected void doBusiness() {
        // initData dereferences bean throughout, so it runs only when an argument was supplied.
        if (bean != null) {
            initData();
        }
    }

    private void initData() {
        // 初始化 驾校 名称，简介，地址， 套餐类型， 普通套餐价格，普通套餐市场价，超级套餐价格，超级套餐市场价
        tvSchoolName.setText(bean.getSc_name());
        // The three leading spaces indent the first line of the introduction.
        schoolIntroduce.setText("   " + bean.getSc_introduce());
        schoolAddress.setText(bean.getSc_address());

        // 第一次套餐的价格 ，第二次套餐的价格的显示 ,注意判断有没有
        List<TaoCan> packge = bean.getPackge();

        // 如果套餐不为空的时候显示套餐，否则不显示了。
        if (packge.size() > 0) {
            // Package at index 0 fills the first price row; for example, a tuition price of 3000
            // and a market price of 3800 show "¥3000" and a struck-through "市场价¥3800".
            chePriceNormalOne.setText("¥" + bean.getPackge().get(0).getTuitionprice());
            chePriceMarketOne.setText("市场价¥" + bean.getPackge().get(0).getMarketprice());
            // 设置中线
            chePriceMarketOne.getPaint().setFlags(chePriceMarketOne.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            taocanTypeTextNormal.setText(bean.getPackge().get(0).getCourse_name());
            // 不为空才显示
            normalTaocanRelative.setVisibility(View.VISIBLE);
            // The divider after the first package is shown whenever at least one package exists.
            taocanLine2.setVisibility(View.VISIBLE);
            // 如果套餐的长度大于1，说明存在第二个套餐的情况，因为只有存在两个套餐的情况，否则只需要显示一个，不需要显示一个分割线
            if (packge.size() > 1) {
                // Only indexes 0 and 1 are ever displayed, so a third or later package in the list
                // is not shown.
                superrTaocanRelative.setVisibility(View.VISIBLE);
                jiaxiao_line3.setVisibility(View.VISIBLE);
                // 中间套餐之间的线
                taocanLine2.setVisibility(View.VISIBLE);
                chePriceNormalTwo.setText("¥" + bean.getPackge().get(1).getTuitionprice());
                chePriceMarketTwo.setText("市场价¥" + bean.getPackge().get(1).getMarketprice());
                // ORing STRIKE_THRU_TEXT_FLAG into the current paint flags draws a line through
                // the market price while keeping the paint's other flags.
                chePriceMarketTwo.getPaint().setFlags(chePriceMarketTwo.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                taocanTypeTextSuper.setText(bean.getPackge().get(1).getCourse_name());
            }

        }

        // The layout is hidden unless isant is exactly the string "1"; this method never makes it
        // visible again.
        if (!bean.getIsant().equals("1")) {
            huabeiLayout.setVisibility(View.GONE);
        }
        bannerImages = bean.getImgsarr();
        // Banner URLs keep the order of the school's image list.
        List<String> imgs = new ArrayList<>();
        for (ImgUrl b : bannerImages) {
            imgs.add(b.getImgurl());
        }
        indexBanner.setImageResources(imgs, mAdCycleViewListener, true);
        // With no images, the banner still receives the empty list, and a fixed drawable is then
        // set as its background.
        if (imgs.size() == 0) {
            indexBanner.setBackground(getResources().getDrawable(R.mipmap.img_qichexiangqing));
        }
    }

    /**
     * Banner callbacks: a tap on an image does nothing, and image loading is handed to Universal
     * Image Loader's shared instance.
     */
    private ImageCycleViewCenter.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewCenter.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has built the root view, so the view fields point into
        // the view actually returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and a second unbind throws
        // IllegalStateException, so this runs once per created view.
        unbinder.unbind();
    }


    /**
     * One handler for six ids; index_banner has no case in the switch, so a tap on the banner only
     * reaches this method.
     */
    @OnClick({R.id.normal_commit, R.id.super_commit, R.id.school_location, R.id.normal_taocan_relative, R.id.superr_taocan_relative, R.id.index_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_commit:
                // When not logged in, the user gets a toast and LoginActivity, and no request is
                // made.
                if (Constant.IsLogin()) {
                    // User info is fetched again on every click; the result arrives later in one
                    // of the two callbacks.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int i) {
                            // The fragment may be detached by the time the response arrives;
                            // returning here avoids building intents without an activity.
                            if (getActivity() == null) return;
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                // Both the ID card and the real name must be non-empty to continue
                                // to the package screen.
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    Constant.userhaveinfo = true;
                                    Notice.InetSuccedNotice("信息已完善");
                                    Intent intent = new Intent(getActivity(), NormalTaoCanActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The first package goes both into static Constant.can1 and
                                    // into the intent under Constant.PACKGE.
                                    Constant.can1 = bean.getPackge().get(0);
                                    bundle.putSerializable(Constant.PACKGE, bean.getPackge().get(0));
                                    intent.putExtras(bundle);
                                    Log.i("bean", "获取到的bean对can1：" + bean.getPackge().get(0).toString());
                                    startActivity(intent);
                                } else {
                                    showToastLong(R.string.byc_baoming_userinfo_notice);
                                    Intent intent = new Intent(getActivity(), InformationActivity.class);
                                    // Without complete info, InformationActivity opens with
                                    // jointype "1".
                                    intent.putExtra("jointype", "1");
                                    startActivity(intent);
                                }
                            } else {
                                // An unsuccessful response shows the server's message and starts
                                // nothing.
                                ToolToast.showShort(userinfoWappper.msg);
                            }
                        }
                    });
                } else {
                    showToast("请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.super_commit:
                if (Constant.IsLogin()) {
                    // Same flow as the normal button, but it uses package index 1, and it neither
                    // sets Constant.userhaveinfo nor shows the success notice.
                    okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Notice.InetErrorNotice(e.toString());
                        }

                        @Override
                        public void onResponse(Wappper<Userinfo> userinfoWappper, int i) {
                            if (getActivity() == null) return;
                            if (userinfoWappper.successful()) {
                                Userinfo userinfo = userinfoWappper.data;
                                if (StringUtils.isNoEmptyString(userinfo.getId_card()) && StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                    Intent intent = new Intent(getActivity(), NormalTaoCanActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The second package is stored in static Constant.can2 and
                                    // passed under the same Constant.PACKGE key.
                                    Constant.can2 = bean.getPackge().get(1);
                                    bundle.putSerializable(Constant.PACKGE, bean.getPackge().get(1));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    showToastLong(R.string.byc_baoming_userinfo_notice);
                                    Intent intent = new Intent(getActivity(), InformationActivity.class);
                                    intent.putExtra("jointype", "1");
                                    startActivity(intent);
                                }

                            } else {
                                ToolToast.showShort(userinfoWappper.msg);
                            }
                        }
                    });

                } else {
                    showToast("请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.school_location:
                Intent intent = new Intent(getActivity(), MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constant.MAP, bean);
                intent.putExtras(bundle);
                // Constant.isindexmap is cleared before MapActivity starts, and the whole school
                // is passed under Constant.MAP.
                Constant.isindexmap = false;
                startActivity(intent);
                break;
            // 第一个套餐
            case R.id.normal_taocan_relative:
                // Taps on either package area fall through with no action; enrollment starts only
                // from the commit buttons.
                break;
            // 第二个套餐
            case R.id.superr_taocan_relative:

                break;
        }
    }
}
