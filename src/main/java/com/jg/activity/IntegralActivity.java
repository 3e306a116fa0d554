/*
 * Shows the points-earning screen and lets the user share its text. initView finds the title,
 * share, back and content views, and doBusiness sets the labels and registers this activity as the
 * click listener. onClick opens the Umeng share panel for five platforms with the integral_view
 * text plus a fixed suffix, and umShareListener reports the outcome as a toast.
 */
package com.jg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.QuanyiBean;
import com.jg.okhttp.HttpEngine;
import com.jg.share.Defaultcontent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

public class IntegralActivity extends BaseActivity implements View.OnClickListener {
    TextView share, tvTitle;
    ImageView backImage;
    HttpEngine engine;
    TextView forgetPwd;

    private List<QuanyiBean> quanyiBeans;
    CharSequence charSequence;
    TextView integral_view;
    String quanyiText;

    @Override
    public int inflateContentView() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        share = (TextView) findViewById(R.id.iv_right);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
        integral_view = (TextView) findViewById(R.id.integral_view);

    }

    @Override
    public void doBusiness() {
        tvTitle.setText("积分获取");
        share.setText("分享");
        share.setOnClickListener(this);
        backImage.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // The text is read at click time, so it reflects whatever integral_view shows
                // then.
                charSequence = integral_view.getText();
                new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withTitle(Defaultcontent.title)
                .withText(charSequence + "——来自示例应用")
                .withMedia(new UMImage(this, Defaultcontent.imageurl))
                .withTargetUrl("https://share-site.example/")
                .setCallback(umShareListener).open();
                break;
            case R.id.iv_left_operate:
                finish();
                break;
        }

    }

    /**
     * Called back by the share panel; each outcome shows a short toast naming the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // Compares the enum name, so a WeChat favourite is reported as saved rather than
            // shared.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(IntegralActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(IntegralActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(IntegralActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so it is logged only when present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(IntegralActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


}
