/*
 * Activity that shows a web page in a WebView and picks the page URL, the title bar and the share
 * text from the intent's type extra. initView fills url and the share fields, sets up the WebView,
 * attaches the client and the JavaScript bridge, then loads the page. The client keeps every
 * navigation inside the WebView, shows a retry layout on load errors, and reveals the buy and
 * protocol views when a page finishes. The bridge's WebForBuyCargift runs login, profile and order
 * requests and then opens WXPayEntryActivity. It does this only when pageUrl, written in
 * onPageStarted, has the same host and scheme as Constant.BUYCARACTIVITYURL.
 */
package com.jg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.Banner;
import com.jg.beam.BaoMingOrderNum;
import com.jg.beam.CarHead;
import com.jg.beam.CarInfoMation;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.Userinfo;
import com.jg.beam.Wappper;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.Notice;
import com.jg.utils.StringUtils;
import com.jg.utils.toast.ToolToast;
import com.jg.wxapi.WXPayEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import okhttp3.Call;

/**
 * 展示webview的activity
 */
public class WebViewActivity2 extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.news_web_content)
    WebView newsWebContent;
    @BindView(R.id.integr_title)
    View integr_title;
    @BindView(R.id.car_zixun_share)
    ImageView carZixunShare;//咨询标题右边的分享控件
    @BindView(R.id.car_zixun_back)
    ImageView carZixunBack;//咨询标题左边的返回
    @BindView(R.id.car_zixun_title_layout)
    RelativeLayout carZixunTitleLayout;
    /**
     * Set only for the WEB_INDEX_BANNER type; its name becomes the title and its link the page
     * URL.
     */
    private Banner banner;//banner
    private CarHead disCount;//优惠活动
    private CarInfoMation bean;//汽车资讯
    private WebSettings settings;//WebSettings
    /**
     * Chosen by the initView branch and also used as the share target and the retry URL; it stays
     * null when the type is missing or matches no branch.
     */
    private String url;//url
    /**
     * Written by onPageStarted on the UI thread and read by the bridge methods, which WebView
     * calls on a separate thread; volatile makes the latest write visible to that thread.
     */
    private volatile String pageUrl;//当前加载的页面地址
    /**
     * These defaults apply when a type gives no share data, e.g. WEB_TYPE_QUANYI shares through
     * iv_right1 with these values.
     */
    private String shareTitle="必有车";//分享标题
    private String shareContent="学车权益";//分享内容
    private String shareImg="http://dev.umeng.com/images/tab2_1.png";//分享图片

    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_right1)
    TextView ivRight1;
    @BindView(R.id.iv_left_operate2)
    ImageView ivLeftOperate2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;

    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.network_try_again)
    TextView network_try_again;
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    /**
     * Made visible in onPageFinished together with protocol_view.
     */
    @BindView(R.id.buy_btn)
    LinearLayout buyBtn;
    @BindView(R.id.protocol_view)
    LinearLayout protocol_view;
    @BindView(R.id.iv_right2)
    TextView ivRight2;
    /**
     * Must be ticked before buy_btn goes on to the payment screen.
     */
    @BindView(R.id.checked)
    CheckBox checked;
    @BindView(R.id.gold_car_xieyi)
    TextView gold_car_xieyi;
    @BindView(R.id.money_show_num)
    TextView money_show_num;

    @Override
    public int inflateContentView() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void initView() {
        // A null type skips every branch, so url stays null and the toast below is shown instead
        // of a page load.
        String type=getIntent().getExtras().getString(Constant.WEB_TYPPE);
        PrintLog("type"+type);
        if (type!=null){
            // Share title, text and image come from the passed bean; the first entry of its image
            // list is used as the share image.
            if (type.equals(Constant.WEB_TYPPE_CAR_ZIXUN)){//车讯资讯
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                bean= (CarInfoMation) getIntent().getExtras().getSerializable("carinfo");
                shareTitle=bean.getTitle();
                shareContent=bean.getDetail();
                shareImg=bean.getImg().get(0);
                url=bean.getJumpurl(); //内部webview
                PrintLog("shareTitle  "+shareTitle+"   shareContent "+shareContent+"  shareImg  "+shareImg);
                PrintLog("加载地址是CarInfoMation："+bean.toString());
                PrintLog("加载地址是："+url);
            }else if (type.equals(Constant.WEB_TYPE_DISCOUNT)){//优惠活动
                carZixunTitleLayout.setVisibility(View.VISIBLE);
                disCount= (CarHead) getIntent().getExtras().getSerializable(Constant.WEB_DISCOUNT);
                url=disCount.getJumpurl();
                shareTitle=disCount.getTitle();
                shareContent=disCount.getDetail();
                shareImg=disCount.getImg().get(0);
                PrintLog("加载地址是disCount："+disCount.toString());
                PrintLog("加载地址是："+url);
            }else if(type.equals(Constant.WEB_TYPE_INTEGRAL)){//积分规则
                    integr_title.setVisibility(View.VISIBLE);
                    tvTitle.setText("积分规则");
                url=ConstantPlay.getInterrulesurl();
                PrintLog("加载地址是WEB_TYPE_INTEGRAL："+url);
            }else if(type.equals(Constant.WEB_TYPE_QUANYI)){//学车权益
                rl1.setVisibility(View.VISIBLE);
                tvTitle1.setText("学车权益");
                ivRight1.setText("分享");
                url=ConstantPlay.getStudyinteresturl();
                PrintLog("加载地址是WEB_TYPE_QUANYI："+url);
            }else if(type.equals(Constant.WEB_TYPE_ABOUT)){
                rl1.setVisibility(View.VISIBLE);
                tvTitle1.setText("关于");
                url=ConstantPlay.getAboutusurl();
                PrintLog("加载地址是WEB_TYPE_ABOUT："+url);

            }else if(type.equals(Constant.WEB_TYPE_BUYCARGIFT)){
                rl2.setVisibility(View.VISIBLE);
                tvTitle2.setText("限时抢购元购车基金");
                url=Constant.BUYCARACTIVITYURL;
                PrintLog("加载地址是BUYCARACTIVITYURL："+url);
            }else if (type.equals(Constant.WEB_INDEX_BANNER)){
                integr_title.setVisibility(View.VISIBLE);
                banner= (Banner) getIntent().getExtras().getSerializable("banner");
                // A missing banner extra leaves url null and leads to the failure toast.
                if(banner!=null){
                    tvTitle.setText(banner.getB_nme());
                    url=banner.getLink_url();
                    PrintLog("加载地址是banner："+url);
                }
            }else if(type.equals(Constant.WEB_GOLD_COMPACT)){//金车--订车合同
                integr_title.setVisibility(View.VISIBLE);
                tvTitle.setText("订车合同");
                // The contract URL is passed in directly under the "url" extra.
                url=getIntent().getExtras().getString("url");

            }
        }

        settings=newsWebContent.getSettings();
        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // JavaScript is needed for the page to call the AndroidFunction bridge below.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);//允许 加入缩放控件
        settings.setSupportZoom(true);//支持缩放
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);//缩放到看到整个网页
        settings.setDefaultTextEncodingName("UTF-8");//默认编码
        settings.setDisplayZoomControls(false);//不显示缩放控件
        //监听网页的加载
        newsWebContent.setWebViewClient(new webViewClient());
        // Page scripts reach the bridge as window.AndroidFunction; only methods marked
        // @JavascriptInterface are callable from them.
        newsWebContent.addJavascriptInterface(new JSInterface(this),"AndroidFunction");//AndroidFunction 实现h5的接口

        // Without a URL nothing is loaded, and the WebView stays blank apart from the toast.
        if (url!=null){
            newsWebContent.loadUrl(url);
        }else {
            Toast.makeText(this, "网络获取失败", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void doBusiness() {
        // Constant.ordermoney is a shared static value; the amount label is left unchanged when it
        // is null.
        if (Constant.ordermoney!=null){
            money_show_num.setText(Constant.ordermoney);
        }
    }

    /**
     * 事件监听
     * @param view
     */
    @OnClick({R.id.car_zixun_share, R.id.car_zixun_back,R.id.iv_left_operate1,R.id.iv_left_operate,R.id.iv_left_operate2,R.id.iv_right1,R.id.gold_car_xieyi,R.id.buy_btn, R.id.network_try_again})
    public void onViewClicked(View view) {

        // The three back buttons and car_zixun_back all just finish; the two share buttons build
        // the same share panel from the fields set in initView.
        switch (view.getId()) {

            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.iv_left_operate:
                finish();
                break;

            case R.id.car_zixun_back://车讯的返回
                finish();
                break;
            case R.id.car_zixun_share:        //分享
                 new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(shareTitle)
                        .withText(shareContent)
                        .withMedia(new UMImage(this, shareImg))
                        .withTargetUrl(url)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_right1:
                new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(shareTitle)
                        .withText(shareContent)
                        .withMedia(new UMImage(this, shareImg))
                        .withTargetUrl(url)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_left_operate2:
                finish();
                break;
            case R.id.gold_car_xieyi:
                //进入金车协议
                startActivity(new Intent(this,WebViewActivity3.class));
                break;

            // The static flags isbuy and isgold are set before the pay screen opens; with the box
            // unticked only a toast is shown.
            case R.id.buy_btn:
                if (checked.isChecked()){
                    Constant.isbuy="yes";
                    Constant.isgold="gold";
                    startActivity(new Intent(this, WXPayEntryActivity.class));

                }else {
                    showToast("请先阅读并同意购车协议");
                }
                break;
            case R.id.network_try_again:
                // Reloads the original url, not pageUrl; onPageStarted then hides the error layout
                // again.
                newsWebContent.loadUrl(url);
                break;
        }
    }

    /**
     * Routes every link load back into this WebView and toggles the error, buy and protocol views
     * as loads start, fail and finish.
     */
    class webViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            view.loadUrl(url);//开始新的网页加载
            // Returning true after loading the URL ourselves stops WebView from also handing the
            // link to an outside browser.
            return true;//true,代表事件已处理，事件流到此终止
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each load, including links routed through shouldOverrideUrlLoading, updates pageUrl,
            // so the bridge always checks the page now being shown.
            pageUrl = url;
            byc_network_layout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            //此重载仅6.0以上调用，交由父类转给下面的回调
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //代码执行至此说明网页未加载成功 ，
            byc_network_layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both views are shown on every finished load, whatever the type and even after an
            // error.
            buyBtn.setVisibility(View.VISIBLE);
            protocol_view.setVisibility(View.VISIBLE);
            android.util.Log.i("zzz", "webview contentHeight=" + view.getContentHeight());
            super.onPageFinished(view, url);

        }
    }


/**
 * UMShareListener监听，分享成功或失败后都会调用
 */
    private UMShareListener umShareListener = new UMShareListener() {
        // WEIXIN_FAVORITE is checked by enum name so that a favourite gets a "saved" toast instead
        // of a "shared" one.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(WebViewActivity2.this,platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(WebViewActivity2.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity2.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when present.
            if (t != null) {
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity2.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * True only when pageUrl and BUYCARACTIVITYURL agree on host and scheme, both compared without
     * regard to case; path and query are ignored. For example, the same host in upper case with
     * the same scheme passes, but the same host over http fails when the constant uses https.
     */
    private boolean isTrustedPage() {
        // Reading the volatile field once means the null check and the parse see the same value
        // even if onPageStarted writes in between.
        String page = pageUrl;
        if (page == null || Constant.BUYCARACTIVITYURL == null) {
            return false;
        }
        Uri pageUri = Uri.parse(page);
        Uri trusted = Uri.parse(Constant.BUYCARACTIVITYURL);
        // A URL that parses with no host or no scheme makes the result false instead of matching a
        // null host.
        return trusted.getHost() != null && trusted.getHost().equalsIgnoreCase(pageUri.getHost())
                && trusted.getScheme() != null && trusted.getScheme().equalsIgnoreCase(pageUri.getScheme());
    }

    public class JSInterface {
        Context mContext;
         JSInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void WebForBuyCargift() {
            android.util.Log.i("mytest5", "登录方法超");
            // Calls from a page whose host or scheme differ return here without effect.
            if (!isTrustedPage()) {
                return;
            }
            // When the user is not logged in, the login screen opens and no request is sent.
            if (Constant.IsLogin()) {
                android.util.Log.i("mytest5", "已登录状态");
                //获取用户信息
                okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(final Wappper<Userinfo> userinfoWappper, int requestId) {
                        if (userinfoWappper.successful()) {
                            final Userinfo userinfo = userinfoWappper.data;
                            // Both fields must be non-empty, or the user is sent to
                            // InformationActivity with jointype "1" to fill them in.
                            if (StringUtils.isNoEmptyString(userinfo.getId_card()) &&
                                    StringUtils.isNoEmptyString(userinfo.getRealname())) {
                                Constant.userhaveinfo=true;
                                Notice.InetSuccedNotice("信息已完善");
                                //生成订单
                                okHttpService.BuyCarActivity(ConstantPlay.getUserid(), ConstantPlay.getToken(),userinfo.getAcmoney(),userinfo.getAcid(), new ResponseCallbacksing<Wappper<BaoMingOrderNum>>() {
                                    @Override
                                    public void onError(Call call, Exception e, int requestId) {
                                        Notice.InetErrorNotice(e.toString());
                                    }

                                    @Override
                                    public void onResponse(Wappper<BaoMingOrderNum> baoMingOrderNumWappper, int requestId) {
                                        Notice.InetSuccedNotice(baoMingOrderNumWappper.msg + baoMingOrderNumWappper.toString());
                                        if (baoMingOrderNumWappper.successful()) {

                                            BaoMingOrderNum baoMingOrderNum=baoMingOrderNumWappper.data;

                                            String ordernum=baoMingOrderNum.getOrdersn();
                                            // Kept in the static Constant.ordernum; an empty value
                                            // or the literal string "null" counts as missing, so
                                            // no pay screen opens.
                                            Constant.ordernum=ordernum;
                                            Notice.InetSuccedNotice(Constant.ordernum);
                                            if (StringUtils.isNoEmptyString(Constant.ordernum) && !"null".equals(Constant.ordernum)) {
                                                Intent intent = new Intent(WebViewActivity2.this, WXPayEntryActivity.class);
                                                // jointype "0" and paytype_activity tell
                                                // WXPayEntryActivity that this payment is for the
                                                // activity order.
                                                intent.putExtra(WXPayEntryActivity.jointype, "0");
                                                intent.putExtra(WXPayEntryActivity.paytype,WXPayEntryActivity.paytype_activity);
                                                startActivity(intent);
                                            }
                                        } else {
                                            // When the order request fails, the server's message
                                            // is shown instead.
                                            showToast(baoMingOrderNumWappper.msg);
                                        }


                                    }
                                });

                            }else {
                                showToastLong(R.string.byc_baoming_userinfo_notice);
                                Intent intent = new Intent(WebViewActivity2.this, InformationActivity.class);
                                intent.putExtra("jointype", "1");
                                startActivity(intent);
                            }
                        } else {
                            // Shown when the profile request itself reports failure; no order is
                            // attempted.
                            ToolToast.showShort(userinfoWappper.msg);
                        }

                    }
                });

                }else {
                    android.util.Log.i("mytest5", "未登录状态");
                    startActivity(new Intent(WebViewActivity2.this, LoginActivity.class));
                }
        }
        @JavascriptInterface
        public void WebForAddMoney(){
            android.util.Log.i("mytest5", "Web充值");
        }

    }

}
