/*
 * Shows a purchase-agreement page in a WebView and lets the page's JavaScript start a buy flow.
 * initView sets up the WebView, installs the inner client, and registers JSInterface under the
 * name AndroidFunction. The inner client keeps same-host http(s) links inside the view and sends
 * all other links to the system. When page script calls WebForBuyCargift, the code checks the
 * login state, fetches the user profile and, if the profile is complete, requests an order. A
 * usable order number opens the WeChat pay entry screen. The url field is shared state: the
 * client's host check, both share buttons and the retry button all read it.
 */
package com.jg.activity;

import android.content.ActivityNotFoundException;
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

public class WebViewActivity3 extends BaseActivity {

    @BindView(R.id.car_zixun_back)
    ImageView carZixunBack;
    @BindView(R.id.car_zixun_share)
    ImageView carZixunShare;
    @BindView(R.id.car_zixun_title_layout)
    RelativeLayout carZixunTitleLayout;
    @BindView(R.id.news_web_content)
    WebView newsWebContent;
    /**
     * Assigned once in initView, then read by the initial load, both share buttons, the retry
     * button, and isAppPage as the base host.
     */
    private String url;
    private CarHead disCount;
    private Banner banner;
    private CarInfoMation bean;
    private WebSettings settings;
    @BindView(R.id.byc_network_layout)
    LinearLayout byc_network_layout;
    @BindView(R.id.network_try_again)
    TextView network_try_again;
    @BindView(R.id.iv_left_operate)
    ImageView ivLeftOperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.integr_title)
    View integr_title;
    @BindView(R.id.iv_left_operate1)
    ImageView ivLeftOperate1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.iv_right1)
    TextView ivRight1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_left_operate2)
    ImageView ivLeftOperate2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.iv_right2)
    TextView ivRight2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    /**
     * Fixed share title, text and image, used the same way by both share buttons in onViewClicked.
     */
    private String shareTitle = "示例出行";
    private String shareContent = "学车权益";
    private String shareImg = "http://dev.umeng.com/images/tab2_1.png";

    @Override
    public int inflateContentView() {
        return R.layout.activity_web_view3;
    }

    @Override
    public void initView() {
        // Shows the rl1 title bar: its left button finishes the activity and its right button
        // opens the share panel.
        rl1.setVisibility(View.VISIBLE);
        tvTitle1.setText("购车协议");
        url = "http://app.example/ceshi/index.php/cardeposit/car_deposit_contract_details";
        PrintLog("加载地址是WEB_TYPE_ABOUT：" + url);

        settings = newsWebContent.getSettings();
        //禁止https页面加载http内容
        if (Build.VERSION.SDK_INT >= 21/*Build.VERSION_CODES.LOLLIPOP*/) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // JavaScript must be on, or the page could not call the AndroidFunction bridge registered
        // below.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");// 设置编码格式
        settings.setDisplayZoomControls(false);
        // The client is installed before loadUrl, so the first page and every later link go
        // through its host rule.
        newsWebContent.setWebViewClient(new webViewClient());
        // Page script reaches this object as window.AndroidFunction; only its @JavascriptInterface
        // methods can be called.
        newsWebContent.addJavascriptInterface(new JSInterface(WebViewActivity3.this), "AndroidFunction");

        if (url != null) {
            newsWebContent.loadUrl(url);
        } else {
            Toast.makeText(this, "网络获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Every bound id has a case: the back buttons finish, the two share ids open the same panel,
     * and retry reloads url.
     */
    @OnClick({R.id.iv_left_operate1, R.id.iv_left_operate, R.id.car_zixun_back, R.id.car_zixun_share, R.id.iv_right1, R.id.iv_left_operate2, R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.iv_left_operate:
                finish();
                break;
            case R.id.car_zixun_back:
                finish();
                break;
            case R.id.car_zixun_share:
                // Opens a share panel with five platforms, using the page url as the target; the
                // outcome is reported to umShareListener.
                new ShareAction(WebViewActivity3.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(shareTitle)
                        .withText(shareContent)
                        .withMedia(new UMImage(WebViewActivity3.this, shareImg))
                        .withTargetUrl(url)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_right1:
                new ShareAction(WebViewActivity3.this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(shareTitle)
                        .withText(shareContent)
                        .withMedia(new UMImage(WebViewActivity3.this, shareImg))
                        .withTargetUrl(url)
                        .setCallback(umShareListener).open();
                break;
            case R.id.iv_left_operate2:
                finish();
                break;
            case R.id.network_try_again:
                // onPageStarted hides the retry layout when the reload begins, and onReceivedError
                // shows it again if the reload fails.
                newsWebContent.loadUrl(url);
                break;
        }


    }


    /**
     * Shows one toast per share outcome. onResult checks the enum name so that the WEIXIN_FAVORITE
     * target reports a save instead of a share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(WebViewActivity3.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(WebViewActivity3.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity3.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity3.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Sends each navigation to one of two paths: a page on the same host as url loads inside the
     * view, and anything else is offered to other apps through ACTION_VIEW.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Example: a link to an https page on url's host loads here, but a tel: link or a page
            // on another host goes to the system. If no app can handle it, the link is only
            // logged.
            if (isAppPage(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    android.util.Log.i("webView", "no activity for " + url);
                }
            }
            // Returns true in both branches, so the WebView never navigates on its own; in-app
            // pages load only through the explicit loadUrl above.
            return true;
        }

        private boolean isAppPage(String target) {
            if (target == null || WebViewActivity3.this.url == null) {
                return false;
            }
            Uri base = Uri.parse(WebViewActivity3.this.url);
            Uri uri = Uri.parse(target);
            String scheme = uri.getScheme();
            // The null check on the base host comes first, so equalsIgnoreCase is never called on
            // a null host.
            return base.getHost() != null
                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && base.getHost().equalsIgnoreCase(uri.getHost());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Hides the retry layout at the start of every page load, so a successful retry clears
            // an earlier error.
            byc_network_layout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only delegates to the framework default; this class shows the retry layout in the
            // int-code overload below.
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the retry layout. Its try-again button reloads url through onViewClicked.
            byc_network_layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Logs the content height for diagnostics only; it has no effect on the page.
            android.util.Log.i("zzz", "webview contentHeight=" + view.getContentHeight());
            super.onPageFinished(view, url);
        }
    }

    /**
     * Bridge object exposed to page script. WebView calls its annotated methods from its own
     * background thread, not the UI thread.
     */
    public class JSInterface {

        Context mContext;

        JSInterface(Context c) {
            mContext = c;
        }

        //判断是否购买

        @JavascriptInterface
        public void WebForBuyCargift() {
            android.util.Log.i("mytest5", "登录方法超");
            // If the user is not logged in, the login screen opens and the flow stops; the page
            // has to call this method again after login.
            if (Constant.IsLogin()) {
                // If logged in, the profile is fetched first, and the purchase only goes ahead
                // when both the ID card and the real name are non-empty.
                android.util.Log.i("mytest5", "已登录状态");
                //是否完善信息
                okHttpService.UsergetInFoMation(ConstantPlay.getUserid(), new ResponseCallbacksing<Wappper<Userinfo>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Notice.InetErrorNotice(e.toString());
                    }

                    @Override
                    public void onResponse(Wappper<Userinfo> userinfoWappper, int id) {
                        // If the profile request fails at the service level, its message is shown
                        // as a short toast and nothing else happens.
                        if (userinfoWappper.successful()) {
                            Userinfo userInformation = userinfoWappper.data;
                            if (StringUtils.isNoEmptyString(userInformation.getId_card()) && StringUtils.isNoEmptyString(userInformation.getRealname())) {
                                //信息完整
                                Constant.userhaveinfo = true;
                                // A complete profile sets the global Constant.userhaveinfo flag.
                                // The order request that follows takes the amount and activity id
                                // from the fetched profile.
                                Notice.InetSuccedNotice("信息已完善");
                                //获取支付订单号
                                okHttpService.BuyCarActivity(ConstantPlay.getUserid(), ConstantPlay.getToken(), userInformation.getAcmoney(),
                                        userInformation.getAcid(), new ResponseCallbacksing<Wappper<BaoMingOrderNum>>() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Notice.InetErrorNotice(e.toString());
                                            }

                                            @Override
                                            public void onResponse(Wappper<BaoMingOrderNum> baoMingOrderNumWappper, int id) {
                                                Notice.InetSuccedNotice(baoMingOrderNumWappper.msg + baoMingOrderNumWappper.toString());
                                                if (baoMingOrderNumWappper.successful()) {
                                                    BaoMingOrderNum baoMingOrderNum = baoMingOrderNumWappper.data;
                                                    // The order number goes into the static
                                                    // Constant.ordernum, not into an extra. The pay
                                                    // intent below carries only jointype and paytype.
                                                    Constant.ordernum = baoMingOrderNum.getOrdersn();
                                                    Notice.InetSuccedNotice(Constant.ordernum);


                                                    // Both an empty value and the literal text "null"
                                                    // are rejected. Example: if ordersn comes back as
                                                    // "null", no pay screen opens.
                                                    if (StringUtils.isNoEmptyString(Constant.ordernum) && !"null".equals(Constant.ordernum)) {
                                                        Intent entryintent = new Intent(WebViewActivity3.this, WXPayEntryActivity.class);
                                                        // This flow sends jointype "0"; the
                                                        // incomplete-profile branch sends "1" to
                                                        // InformationActivity.
                                                        entryintent.putExtra(WXPayEntryActivity.jointype, "0");
                                                        entryintent.putExtra(WXPayEntryActivity.paytype, WXPayEntryActivity.paytype_activity);
                                                        startActivity(new Intent(entryintent));
                                                    }

                                                } else {
                                                    // If the order request fails at the service level,
                                                    // the server message is shown and no pay screen
                                                    // opens.
                                                    showToast(baoMingOrderNumWappper.msg);
                                                }
                                            }
                                        });

                            } else {
                                //信息不完整
                                showToastLong(R.string.byc_baoming_userinfo_notice);
                                // An incomplete profile opens the info screen with jointype "1";
                                // this flow does not resume by itself afterwards.
                                Intent intent = new Intent(WebViewActivity3.this, InformationActivity.class);
                                intent.putExtra("jointype", "1");
                                startActivity(intent);
                            }
                        } else {
                            ToolToast.showShort(userinfoWappper.msg);
                        }
                    }
                });
            } else {
                android.util.Log.i("mytest5", "未登录状态");
                startActivity(new Intent(WebViewActivity3.this, LoginActivity.class));
            }
        }

        //充值方法

        @JavascriptInterface
        public void WebForAddMoney() {
            // Only logs the call; it starts no other action.
            android.util.Log.i("mytest5", "Web充值");


        }


    }


}
