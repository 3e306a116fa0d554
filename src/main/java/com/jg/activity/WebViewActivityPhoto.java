/*
 * Loads a fixed login page in a WebView with JavaScript on and mixed content allowed, and lets the
 * page's file inputs open a system picker. SafeWebViewClient is a WebChromeClient. It stores the
 * page's pending callback in an activity field (mUploadMessage for the single-Uri callbacks,
 * uploadMessage for the Uri[] callback) and starts a picker under a matching request code.
 * onActivityResult uses that code to pick the field, delivers the picked result or null, and then
 * clears the field. The back buttons step back through WebView history before finishing the
 * activity.
 */
package com.jg.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.Banner;
import com.jg.beam.CarHead;
import com.jg.beam.CarInfoMation;
import com.jg.beam.DisCount;

public class WebViewActivityPhoto extends BaseActivity {

    @BindView(R.id.car_zixun_back)
    ImageView carZixunBack;
    @BindView(R.id.car_zixun_share)
    ImageView carZixunShare;
    @BindView(R.id.car_zixun_title_layout)
    RelativeLayout carZixunTitleLayout;
    @BindView(R.id.news_web_content)
    WebView newsWebContent;
    private String url;
    private DisCount gouche;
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
    private String shareTitle = "示例出行";
    private String shareContent = "学车权益";
    private String shareImg = "http://dev.umeng.com/images/tab2_1.png";
    private boolean isfirst = true;
    /**
     * Request codes that tell onActivityResult which of the two callback fields to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending callback from an openFileChooser overload; it is null whenever no such pick is in
     * progress.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; it is null whenever no such pick is in progress.
     */
    public ValueCallback<Uri[]> uploadMessage;
    public ProgressBar mWebLoadingProgressBar;

    /**
     * Alias for the activity, so the inner chrome client can set its callback fields and start
     * activities for a result.
     */
    private WebViewActivityPhoto activity = this;
    @Override
    public int inflateContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        url = "http://app.example/ceshi/index.php/Wechat/login/business_type/1";

        settings = newsWebContent.getSettings();

        //设置https内容和http共用
        if (Build.VERSION.SDK_INT >= 21/*Build.VERSION_CODES.LOLLIPOP*/) {
            // From API 21 on, an https page may load http sub-resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");// 设置编码格式
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        newsWebContent.setWebViewClient(new WebViewClient());
        // Despite its name, SafeWebViewClient extends WebChromeClient; it is needed so file inputs
        // can open a picker.
        newsWebContent.setWebChromeClient(new SafeWebViewClient());


        if (url != null) {
            Log.i("webView", "加载webViewhttp://app.example/ceshi/index.php/Wechat/login/business_type/1");
            newsWebContent.loadUrl(url);
        } else {
            Toast.makeText(this, "网络获取失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doBusiness() {
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {

            if (null == mUploadMessage) return;

            // If the user cancels or no intent comes back, null is delivered; for example,
            // RESULT_CANCELED gives null, which lets the page's input reset.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // The field is cleared so that a repeated or late result hits the null check above and
            // is ignored.
            mUploadMessage = null;
        } else if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            // parseResult turns the returned intent into a Uri array, or null on cancel, in the
            // form the Uri[] callback expects.
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

    @OnClick({R.id.iv_left_operate1, R.id.iv_left_operate, R.id.car_zixun_back, R.id.car_zixun_share, R.id.iv_right1, R.id.iv_left_operate2, R.id.network_try_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_operate1:
                finish();
                break;
            case R.id.iv_left_operate:
                // Steps back in page history and shows the rl title bar again; the activity
                // finishes only when there is no history left.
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
            case R.id.iv_left_operate2:
                finish();
                break;
            case R.id.network_try_again:
                // Reloads the fixed url. This class has no error callback, so nothing here toggles
                // the retry layout.
                newsWebContent.loadUrl(url);
                break;
        }


    }


    class SafeWebViewClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            activity.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }


        /**
         * Takes a raw ValueCallback and opens the picker for any MIME type, unlike the two
         * image-only overloads.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            activity.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            activity.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // cancel any pending request before starting a new one
            if (activity.uploadMessage != null) {
                activity.uploadMessage.onReceiveValue(null);
                activity.uploadMessage = null;
            }

            // The new callback is stored before the picker starts, so onActivityResult can answer
            // it under REQUEST_SELECT_FILE.
            activity.uploadMessage = filePathCallback;

            // createIntent builds the picker intent from the page input's accept settings.
            Intent intent = fileChooserParams.createIntent();
            try {
                activity.startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // If no activity can handle the intent, the field is cleared and false tells the
                // WebView that no chooser was shown.
                activity.uploadMessage = null;
                return false;
            }

            // Returning true promises that the callback will be invoked later from
            // onActivityResult.
            return true;
        }

    }


}
