/*
 * Hosts one in-app web page chosen by the launching intent's type extra. initView reads that
 * extra, shows the matching title bar, and fills url and the share title, text and image from a
 * serialized intent item or from stored settings. It then configures the WebView and loads the
 * page. The inner client keeps same-host links inside the WebView, hands links to other hosts to
 * an external activity, and shows or hides the retry layout. Page script calls AndroidFunction
 * methods to start the login, profile, payment or dialog flows. A stored "flag" preference is
 * shared by webJump, WebForGoldPay, confirm, the URL client and onDestroy, and it decides whether
 * the dialog's confirm dials a number or places an order.
 */
package com.jg.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.adapter.mine.GongShangOrder;
import com.jg.base.BaseActivity;
import com.jg.beam.Banner;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.CarHead;
import com.jg.beam.CarInfoMation;
import com.jg.beam.DisCount;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.SubjectIndex;
import com.jg.beam.TestSecert;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.bean.mine.SystemInfoNoticeDetailsBean;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.SPUtils;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.jg.views.SimpleDialog;
import com.jg.wxapi.WXPayEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import okhttp3.Call;

/**
 * 网页活动
 */
public class WebViewActivity extends BaseActivity implements SimpleDialog.DialogOnClick {
    /**
     * Shows url and holds the back history that the back buttons and the hardware back key step
     * through before they close the page.
     */
    @BindView(R.id.news_web_content)
    WebView newsWebContent;

    @BindView(R.id.car_zixun_back)
    ImageView carZixunBack;


    /**
     * Home carousel item read from the "banner" extra in the WEB_INDEX_BANNER case; a b_type of
     * "3" switches on the sign-up bar and the coloured header.
     */
    private Banner banner;
    @BindView(R.id.car_zixun_share)
    ImageView carZixunShare;
    @BindView(R.id.car_zixun_title_layout)
    RelativeLayout carZixunTitleLayout;
    @BindView(R.id.integr_title)
    View integr_title;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Address loaded by initView and reused for the retry button, as the share target, and as the
     * host that shouldOverrideUrlLoading compares links against; it stays null when the chosen
     * branch yields none.
     */
    private String url;
    /**
     * Value of the Constant.WEB_TYPPE extra. It picks the initView branch and later decides the
     * title update in onPageFinished, the share image used by iv_right1 and the path WebForGoldPay
     * takes.
     */
    private String type;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;

    //分享
    private String shareTitle = "悦行";
    /**
     * Share text defaults to a single space; the gold and system-info branches fall back to the
     * same single space when their detail text is empty.
     */
    private String shareContent = " ";
    /**
     * Default share image, kept by the branches that set no image of their own (for example the
     * about page).
     */
    private String shareImg = "http://dev.umeng.com/images/tab2_1.png";
    private WebSettings settings;

    @Override
    public int inflateContentView() {
        return R.layout.activity_web_view;
    }

    /**
     * Sign-up bar shown only for a home banner whose b_type is "3"; clicking it stores a jump_type
     * preference and returns to MainActivity.
     */
    @BindView(R.id.rl_lijibaomin)
    RelativeLayout rl_lijibaomin;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.iv_right)
    TextView ivRight;
    /**
     * Title bar for the QUANYI and ABOUT cases; its right-hand text, iv_right1, acts as the share
     * button.
     */
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_right1)
    TextView ivRight1;
    /**
     * Title bar for the time-limited purchase case; its left icon only closes the page.
     */
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.iv_left_operate2)
    ImageView ivLeftOperate2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_right2)
    TextView ivRight2;
    /**
     * Retry button inside byc_network_layout, which is shown when a load reports an error.
     */
    @BindView(R.id.network_try_again)
    TextView network_try_again;
    /**
     * Back text shown only for the "banka_url" type.
     */
    @BindView(R.id.gongshang_back)
    TextView gongshang_back;

    /**
     * Reads the type through getExtras(), so the intent must carry extras. When type is null, no
     * bar is shown and nothing is configured or loaded. Each branch makes one title bar visible
     * and sets url. The DISCOUNT, gold, system-info and both secret branches need their
     * serializable extra to be present.
     */
    @Override
    public void initView() {


        type = getIntent().getExtras().getString(Constant.WEB_TYPPE);
        PrintLog("type" + type);
        if (type != null) {
            // The share image is the first entry of the item's image list, so that list must not
            // be empty. Without a carinfo extra, url stays null and the toast below is shown.
            if (type.equals(Constant.WEB_TYPPE_CAR_ZIXUN)) {
                carZixunTitleLayout.setVisibility(View.VISIBLE);

                bean = (CarInfoMation) getIntent().getExtras().getSerializable("carinfo");
                if (bean != null) {
                    //分享的内容
                    shareTitle = bean.getTitle();
                    shareContent = bean.getDetail();
                    shareImg = bean.getImg().get(0);
                    url = bean.getJumpurl();
                }
                PrintLog("shareTitle  " + shareTitle + "   shareContent " + shareContent + "  shareImg  " + shareImg);
                PrintLog("加载地址是CarInfoMation：" + bean);
                PrintLog("加载地址是：" + url);
            } else if (type.equals(Constant.WEB_TYPE_DISCOUNT)) {
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                disCount = (CarHead) getIntent().getExtras().getSerializable(Constant.WEB_DISCOUNT);
                //这种方式加载是使用json数据，返回的数据进行赋值加载
                url = disCount.getJumpurl();
                //分享的内容
                shareTitle = disCount.getTitle();
                shareContent = disCount.getDetail();
                shareImg = disCount.getImg().get(0);
                PrintLog("加载地址是disCount：" + disCount.toString());
                PrintLog("加载地址是：" + url);
            } else if (type.equals(Constant.WEB_TYPE_INTEGRAL)) {
                integr_title.setVisibility(View.VISIBLE);
                tvTitle.setText("积分规则");
                String louad = ConstantPlay.getInterrulesurl();
                //这种方式加载是直接从ConstantPlay里面去取值
                url = louad;
                PrintLog("加载地址是WEB_TYPE_INTEGRAL：" + url);

            } else if (type.equals(Constant.WEB_TYPE_QUANYI)) {
                rl1.setVisibility(View.VISIBLE);
                tvTitle1.setText("学车权益");
                ivRight1.setText("分享");
                String quanyiurl = ConstantPlay.getStudyinteresturl();
                url = quanyiurl;
                PrintLog("加载地址是WEB_TYPE_QUANYI：" + url);
                shareTitle = "学车权益";
                shareContent = " ";


            } else if (type.equals(Constant.WEB_TYPE_ABOUT)) {
                rl1.setVisibility(View.VISIBLE);
                tvTitle1.setText("关于");
                String aboutusurl = ConstantPlay.getAboutusurl();
                url = aboutusurl;
                PrintLog("加载地址是WEB_TYPE_ABOUT：" + url);

            } else if (type.equals(Constant.WEB_TYPE_BUYCARGIFT)) {//限时抢购活动
                rl2.setVisibility(View.VISIBLE);
                tvTitle2.setText("限时抢购元购车基金");
                String aboutusurl = Constant.BUYCARACTIVITYURL;

                url = aboutusurl;
                PrintLog("加载地址是BUYCARACTIVITYURL：" + url);

            } else if (type.equals(Constant.WEB_INDEX_BANNER)) {
                //首页的轮播图数据
                integr_title.setVisibility(View.VISIBLE);
                // Example: a banner with b_type "3" gets the sign-up bar, a #189acc header, the
                // titile_layout_left_icon back icon and a white title; any other b_type keeps the
                // default header.
                banner = (Banner) getIntent().getExtras().getSerializable("banner");
                if (banner != null) {

                    String b_type = banner.getB_type();
                    if (TextUtils.equals("3", b_type)) {
                        rl_lijibaomin.setVisibility(View.VISIBLE);
                        rl.setBackgroundColor(Color.parseColor("#189acc"));
                        ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
                        tvTitle.setTextColor(Color.WHITE);
                    }

                    tvTitle.setText(banner.getB_nme());
                    String louad = banner.getLink_url();
                    url = louad;

                    PrintLog("加载地址是banner：" + url);
                }

            } else if (type.equals(Constant.WEB_GOLD_CHE)) {
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                gouche = (DisCount) getIntent().getExtras().getSerializable(Constant.WEB_GOUCHE_BUN);

                url = gouche.getHref_detail();
                Log.i("shared", "shared" + gouche.toString());
                Log.i("url", url);
                //分享的内容
                shareTitle = gouche.getTitle();
                if (gouche.getText_detail() != null && StringUtils.isNoEmptyString(gouche.getText_detail())) {
                    shareContent = gouche.getText_detail();
                    Log.i("shared", "shared还是进入了");
                } else {
                    shareContent = " ";
                }
                shareImg = gouche.getImg().get(0);

            } else if (type.equals(Constant.WEB_SYETEMINFO)) {
                //系统消息的点击进入
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                // The share image here is the item's img_title_path itself, not an entry of a
                // list.
                SystemInfoNoticeDetailsBean.DataBean.ListBean data1 = (SystemInfoNoticeDetailsBean.DataBean.ListBean)
                        getIntent().getExtras().
                                getSerializable(Constant.WEB_SYSTEMINFO_BUN);
                url = data1.getUrl();
                //分享的内容
                shareTitle = data1.getTitle();
                if (data1.getContent_details() != null && StringUtils.isNoEmptyString(data1.getContent_details())) {
                    shareContent = data1.getContent_details();
                } else {
                    shareContent = " ";
                }
                shareImg = data1.getImg_title_path();

            } else if (type.equals(Constant.WEB_GOLD_COMPACT)) {
                //购车合同
                integr_title.setVisibility(View.VISIBLE);
                tvTitle.setText("购车合同");


                // Takes the address from a plain "url" string extra.
                String goldurl = getIntent().getExtras().getString("url");
                url = goldurl;

            } else if (type.equals(Constant.WEB_TYPE_TEST_SERCERT)) {//秘籍
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                testSecert = (TestSecert) getIntent().getExtras().getSerializable(Constant.WEB_SERCERT);
                //这种方式加载是使用json数据，返回的数据进行赋值加载
                url = testSecert.getActivejumpurl();

                //分享的内容
                shareTitle = testSecert.getTitle();
                shareContent = testSecert.getDetail();
                shareImg = testSecert.getLogoxx();
                PrintLog("加载地址是testSecert：" + url);
            } else if (type.equals(Constant.WEB_TYPE_TEST_SERCERT_tWO)) {//首页秘籍
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                testSecert_two = (SubjectIndex.MijiinfoBean) getIntent().getExtras().getSerializable(Constant.WEB_SERCERT);
                //这种方式加载是使用json数据，返回的数据进行赋值加载
                url = testSecert_two.getActivejumpurl();

                //分享的内容
                shareTitle = testSecert_two.getTitle();
                shareContent = testSecert_two.getDetail();
                shareImg = testSecert_two.getLogoxx();
                PrintLog("加载地址是testSecert：" + url);
            } else if (type.equals(Constant.WEB_INDEX_BANNER_TEST)) {
                integr_title.setVisibility(View.VISIBLE);
                bannerinfoBean = (SubjectIndex.BannerinfoBean) getIntent().getExtras().getSerializable("banner");
                if (bannerinfoBean != null) {


                    tvTitle.setText(bannerinfoBean.getB_nme());
                    String louad = bannerinfoBean.getLink_url();
                    url = louad;

                    PrintLog("加载地址是banner：" + url);
                }
            } else if (type.equals(Constant.WEB_ORDER)) {
                //我的订单  h5页面
                integr_title.setVisibility(View.VISIBLE);
                ivLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
                rl.setBackgroundColor(Color.parseColor("#189acc"));
                tvTitle.setText("");
                tvTitle.setTextColor(Color.WHITE);
                url = getIntent().getStringExtra(Constant.ORDER_H5);
                order_no = getIntent().getStringExtra("order_num");
                order_type = getIntent().getStringExtra("baomin_type");
            } else if (type.equals("banka_url")) {
                gongshang_back.setVisibility(View.VISIBLE);
                url = getIntent().getExtras().getString("banka_url");
            }


            // Settings are applied for every non-null type, even when url is null and nothing is
            // loaded.
            settings = newsWebContent.getSettings();

            // On API 21 and later, compatibility mode lets an https page load some http content
            // instead of blocking all of it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Android5.0 以上
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setJavaScriptEnabled(true);//支持JavaScript
            settings.setBuiltInZoomControls(true);//出现伸缩工具
            settings.setSupportZoom(true);//支持缩放
            settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            settings.setLoadWithOverviewMode(true);//view宽、高自适应屏幕
            settings.setDefaultTextEncodingName("UTF-8");//设置编码格式
            settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
            // The client and the script bridge are installed before loadUrl, so the first page's
            // link handling and script calls go through them.
            newsWebContent.setWebViewClient(new webViewClient());
            newsWebContent.addJavascriptInterface(new JSInterface(this), "AndroidFunction");
            // A null url shows a toast and leaves the WebView empty; the retry button would then
            // reload null.
            if (url != null) {

                newsWebContent.loadUrl(url);
            } else {
                Toast.makeText(this, "网络获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Routes link clicks, toggles the error layout and updates the order title; it reads the
     * activity's url, type and views directly.
     */
    class webViewClient extends WebViewClient {
        /**
         * While the stored flag is true (set by webJump), every navigation the page starts is
         * cancelled by returning true. Example: if the opened url has host A and a tapped link has
         * host B, the hosts differ, so an ACTION_VIEW intent is tried and a missing handler is
         * only logged. If the link also has host A, it is loaded here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使WebView从该网站上获取资源，而不是跳转到系统浏览器
            Log.i("loading", "加载一次");
            boolean falg = (boolean) SPUtils.get(WebViewActivity.this, "flag", false);
            if (falg) {
                return true;
            }
            // Only the site the app opened gets AndroidFunction: a link to another site opens in the browser.
            String host = Uri.parse(WebViewActivity.this.url).getHost();
            if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.i("webView", "no activity for " + url);
                }
                return true;
            }

            // The link is loaded explicitly, then false is returned, so the WebView also goes on
            // handling the navigation.
            view.loadUrl(url);
            return false;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hides the error layout on each new load, so a retry clears the earlier failure view.
            byc_network_layout.setVisibility(View.GONE);

        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Shows the error layout with its retry button; it stays until the next page load starts.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            byc_network_layout.setVisibility(View.VISIBLE);
        }

        /**
         * Only the WEB_ORDER type takes the page's own title; an empty title leaves the current
         * one in place.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                if (type.equals(Constant.WEB_ORDER)) {
                    tvTitle.setText(title);
                }
            }
        }
    }

    private boolean isfirst = true;
    /**
     * Serialized items from the intent; each one is assigned only in its own initView branch.
     */
    private CarInfoMation bean;
    private CarHead disCount;
    private TestSecert testSecert;
    private SubjectIndex.MijiinfoBean testSecert_two;
    private SubjectIndex.BannerinfoBean bannerinfoBean;
    private boolean falg;
    private DisCount gouche;
    /**
     * Order number and sign-up type read from the intent in the WEB_ORDER case.
     */
    private String order_no, order_type;

    @Override
    public void doBusiness() {
    }


    /**
     * One handler for every bound clickable view; an id not listed in the switch does nothing.
     */
    @OnClick({R.id.iv_left_operate1, R.id.iv_left_operate, R.id.car_zixun_back, R.id.car_zixun_share, R.id.iv_right1, R.id.iv_left_operate2, R.id.gongshang_back, R.id.rl_lijibaomin, R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_left_operate1:

                finish();

                break;
            // Steps back in the WebView history when it can and shows rl again; with no history
            // left it closes the page.
            case R.id.iv_left_operate:
                if (newsWebContent.canGoBack()) {

                    newsWebContent.goBack();
                    rl.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.car_zixun_back:
                if (newsWebContent.canGoBack()) {

                    newsWebContent.goBack();

                } else {
                    finish();
                }

                break;
            // Shares url as the target with shareImg as a remote image, using the title and text
            // chosen in initView.
            case R.id.car_zixun_share:
                //分享
                new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                ).withTitle(shareTitle).withText(shareContent).withMedia(new UMImage
                        (WebViewActivity.this, shareImg)).withTargetUrl(url).setCallback(umShareListener).open();
                break;
            case R.id.iv_right1:

                // Example: on the QUANYI page the launcher icon is shared with the title set in
                // that branch; on the ABOUT page the default title, single-space text and default
                // image URL are shared.
                if (type.equals(Constant.WEB_TYPE_QUANYI)) {
                    new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                    ).withTitle
                            (shareTitle).withText(shareContent).withMedia(new UMImage
                            (WebViewActivity.this, R.mipmap.ic_launcher)).withTargetUrl(url).setCallback(umShareListener).open();

                } else {
                    new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                    ).withTitle
                            (shareTitle).withText(shareContent).withMedia(new UMImage
                            (WebViewActivity.this, shareImg)).withTargetUrl(url).setCallback(umShareListener).open();
                }
                break;
            case R.id.iv_left_operate2:

                finish();

                break;
            case R.id.gongshang_back:
                finish();
                break;
            case R.id.rl_lijibaomin:

                // Stores jump_type = "JS_Callback" in preferences before opening MainActivity,
                // then closes this page.
                SPUtils.put(this,"jump_type","JS_Callback");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();

                break;
            case R.id.network_try_again:
                // Reloads the original address, not the page that failed; onPageStarted then hides
                // the error layout.
                newsWebContent.loadUrl(url);
                break;
        }
    }


    /**
     * The back key steps through the WebView history and consumes the event. With no history it
     * calls finish() and still passes the event to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newsWebContent.canGoBack()) {
                newsWebContent.goBack();
                rl.setVisibility(View.VISIBLE);
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rl is made visible again on every resume, just as it is after each back step.
        rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    //对话框
    private SimpleDialog simpleDialog;
    /**
     * Reports share results as toasts and is attached to every ShareAction above.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            // Matched by enum name: saving to favorites gets a "saved" message, every other
            // platform a "shared" one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(WebViewActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WebViewActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    public class JSInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        JSInterface(Context c) {
            mContext = c;
        }

        /**
         * 限时抢购购车基金的js跳转方法
         */
        @JavascriptInterface
        public void WebForBuyCargift() {

            Log.i("mytest5", "登录方法超");

            // Not logged in opens LoginActivity. When logged in, the user profile is fetched; a
            // complete profile then leads to the purchase order request, and its order number
            // leads to the payment screen.
            if (Constant.IsLogin()) {
                Log.i("mytest5", "已登录状态");
                okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                        if (userinfoWappper.successful()) {
                            Userinfo data = userinfoWappper.data;

                            // The profile needs both an id card and a real name. Otherwise the
                            // user is sent to InformationActivity with jointype "1" to fill them
                            // in.
                            if (StringUtils.isNoEmptyString(data.getId_card()) && StringUtils.isNoEmptyString(data.getRealname())) {
                                // Marks globally that the profile is complete, then places the
                                // purchase order using the profile's acmoney and acid.
                                Constant.userhaveinfo = true;
                                Notice.InetSuccedNotice("信息已完善");

                                // 获得金额和acid
                                okHttpService.BuyCarActivity(ConstantPlay.getUserid(), ConstantPlay.getToken(), data.getAcmoney(), data.getAcid(), new ResponseCallbacksing<Wappper<BaoMingOrderNum>>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Notice.InetErrorNotice(e.toString());
                                    }

                                    @Override
                                    public void onResponse(Wappper<BaoMingOrderNum> baoMingOrderNumWappper, int id) {
                                        Notice.InetSuccedNotice(baoMingOrderNumWappper.msg + baoMingOrderNumWappper.toString());
                                        if (baoMingOrderNumWappper.successful()) {
                                            BaoMingOrderNum data2 = baoMingOrderNumWappper.data;
                                            Constant.ordernum = data2.getOrdersn();

                                            Notice.InetSuccedNotice(Constant.ordernum);
                                            // Payment opens only for a non-empty order number; the
                                            // literal text "null" also counts as no order.
                                            if (StringUtils.isNoEmptyString(Constant.ordernum) && !"null".equals(Constant.ordernum)) {

                                                // The payment screen gets the order number, the
                                                // activity pay type, jointype "0" and jump_type
                                                // "JS_Callback".
                                                Intent intent = new Intent(WebViewActivity.this, WXPayEntryActivity.class);
                                                intent.putExtra(WXPayEntryActivity.jointype, "0");
                                                intent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_activity);
                                                intent.putExtra("jump_type", "JS_Callback");
                                                intent.putExtra("order_num", Constant.ordernum);
                                                intent.putExtra("baomin_type", "activity");
                                                startActivity(intent);

                                            }
                                        } else {
                                            showToast(baoMingOrderNumWappper.msg);
                                        }
                                    }
                                });

                            } else {
                                showToastLong(R.string.byc_baoming_userinfo_notice);
                                Intent intent = new Intent(WebViewActivity.this, InformationActivity.class);
                                intent.putExtra("jointype", "1");
                                startActivity(intent);

                            }
                        } else {
                            ToolToast.showShort(userinfoWappper.msg);
                        }

                    }
                });


            } else {
                Log.i("mytest5", "未登录状态");
                Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        }

        /**
         * 购车合同的js跳转方法
         */
        @JavascriptInterface
        public void WebForGoldPay() {
            // Sets the global isbuy and isgold markers on every call. On the contract page it
            // opens the payment screen with jump_type "JS_Callback_buy"; on any other page it
            // shows the notice dialog, whose confirm creates an order.
            Constant.isbuy = "yes";
            Constant.isgold = "gold";
            if (type.equals(Constant.WEB_GOLD_COMPACT)) {

                Intent intent = new Intent(WebViewActivity.this, WXPayEntryActivity.class);
                intent.putExtra("jump_type", "JS_Callback_buy");
                startActivity(intent);


            } else {
                // an earlier call prompt's flag would make this dialog's confirm place the call
                SPUtils.put(WebViewActivity.this, "flag", false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showConfirmDialog();
                    }
                });
            }

        }

        /**
         * 限时抢购 打电话跳转
         */
        @JavascriptInterface
        public void webJump() {
            // Setting the flag before the prompt appears makes confirm dial the number. It also
            // makes shouldOverrideUrlLoading block page navigation until WebForGoldPay or
            // onDestroy clears the flag.
            SPUtils.put(WebViewActivity.this, "flag", true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    simpleDialog = new SimpleDialog(WebViewActivity.this, R.style.Dialog, null);
                    simpleDialog.CreateSimpleDialog("您确定拨打客服电话吗", "400-000-0000",
                            "呼叫", "取消", WebViewActivity.this);
                }
            });

        }

    }

    /**
     * Reassigns simpleDialog, so cancel and confirm act on this notice dialog rather than on an
     * earlier call prompt.
     */
    private void showConfirmDialog() {
        String content = "如果您已办理工行信用卡并额度超过5000元, " + "则不会增加额度(信用额度只能覆盖而不能叠加)";
        simpleDialog = new SimpleDialog(this, R.style.Dialog, null);
        simpleDialog.createGongShangPay("温馨提示", content, "我已知晓", "取消", WebViewActivity.this);

    }


    /**
     * Order data from the last successful makeGongshangOrder response, passed to the payment
     * screen as the "gongshang" extra.
     */
    private GongShangOrder.DataBean data;

    // 对话框点击事件
    @Override
    public void cancel() {

        // Dismisses whichever dialog simpleDialog holds last, either the call prompt or the notice
        // dialog.
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();

        }

    }

    @Override
    public void confirm() {
        if (simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }


        boolean flags = (boolean) SPUtils.get(this, "flag", false);
        if (flags) {
            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:400-000-0000"));
            startActivity(intent);
        } else {
            okHttpService.makeGongshangOrder(ConstantPlay.getUserid(), ConstantPlay.getToken(), new ResponseCallback<GongShangOrder>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Notice.InetErrorNotice(e.toString());
                }

                @Override
                public void onResponse(GongShangOrder gongShangOrder, int id) {

                    String code = gongShangOrder.getCode();
                    // Code "0" means success: the returned data is kept and sent to the payment
                    // screen with jump_type "JS_Callback". Any other code shows the server
                    // message.
                    if (TextUtils.equals("0", code)) {
                        data = gongShangOrder.getData();
                        Intent intent = new Intent(WebViewActivity.this, WXPayEntryActivity.class);
                        intent.putExtra("jump_type", "JS_Callback");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("gongshang", data);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {
                        showToast(gongShangOrder.getMsg());
                    }
                }
            });

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag so the next page opened starts with navigation allowed and confirm in
        // order mode.
        SPUtils.put(this, "flag", false);
    }
}
