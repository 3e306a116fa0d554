/*
 * Shows the learner-rights text, fetched from the server as HTML and rendered with Html.fromHtml.
 * A successful response also caches the raw HTML in SPUtils under "quanyi_text" and stores the
 * list in Constant.quanyiBean; on a network error the cached HTML is shown instead. The share
 * button opens a Umeng share panel whose text is the last rendered content, and the back icon
 * closes the screen.
 */
package com.jg.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.bean.ArrayWrapper;
import com.jg.bean.QuanyiBean;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.callback.ResponseCallback;
import com.jg.share.Defaultcontent;
import com.jg.utils.Constant;
import com.jg.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.util.List;

import okhttp3.Call;

public class QuanyiActivity extends BaseActivity implements View.OnClickListener {


    TextView share;  //右边的分享
    TextView tvTitle; //标题
    ImageView backImage;

    TextView quanyi_view; //权益文字
    String quanyiText;
    /**
     * The last rendered text, reused by the share action; it stays null until a response or error
     * callback has set it.
     */
    CharSequence charSequence;

    private List<QuanyiBean> quanyiBeans;


    HttpEngine engine;

    TextView forgetPwd;

    @Override
    public int inflateContentView() {
        return R.layout.activity_quanyi;
    }

    @Override
    public void initView() {
        share = (TextView) findViewById(R.id.iv_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.iv_left_operate);
        //权益区域
        quanyi_view = (TextView) findViewById(R.id.quanyi_view);


    }

    @Override
    public void doBusiness() {
        tvTitle.setText("学车权益");
        share.setText("分享");

        engine = HttpEngine.getInstance();
        engine.about("rights", new ResponseCallback<ArrayWrapper<QuanyiBean>>() {


            @Override
            public void onError(Call call, Exception e, int id) {
                // With an empty default, a network error on a first run, before anything is
                // cached, leaves the view showing no text.
                quanyiText = SPUtils.get(QuanyiActivity.this, "quanyi_text", "").toString();
                charSequence = Html.fromHtml(quanyiText);
                quanyi_view.setText(charSequence);
            }

            @Override
            public void onResponse(ArrayWrapper<QuanyiBean> quanyiBeanr, int id) {

                android.util.Log.d("lt","wrapper ="+quanyiBeanr.status+"---"+quanyiBeanr.msg.toString()+"\r\n"+"data ="+quanyiBeanr.data);
                // Only status 0 updates the view; any other status leaves the view, the cache and
                // Constant.quanyiBean unchanged.
                if (quanyiBeanr.status == 0) {


                    quanyiBeans = quanyiBeanr.data;
                    Constant.quanyiBean = quanyiBeanr.data;

                    // Each item overwrites both the view and the cache, so the last one wins. With
                    // items A and B, B is shown and cached. An empty list changes nothing.
                    for (QuanyiBean quanyi : quanyiBeans) {

                        android.util.Log.d("lt","pContext ="+quanyi.getpContent());
                        quanyiText = quanyi.getpContent();

                        charSequence = Html.fromHtml(quanyiText);

                        quanyi_view.setText(charSequence);

                        SPUtils.put(QuanyiActivity.this, "quanyi_text", quanyiText);

                    }

                }

            }


        });

        share.setOnClickListener(this);
        backImage.setOnClickListener(this);

    }

    //分享的回调接口
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);

            // Saving to WeChat favorites is reported as "collected"; every other platform is
            // reported as "shared".
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(QuanyiActivity.this,platform+" 收藏成功啦",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(QuanyiActivity.this,platform+" 分享成功啦",Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(QuanyiActivity.this,platform+" 分享失败啦",Toast.LENGTH_SHORT).show();
            // The error may arrive without a Throwable, so its message is logged only when one is
            // present.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(QuanyiActivity.this,platform+" 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_right:
                // The panel offers five targets: Sina, QQ, Qzone, WeChat and WeChat Moments.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(Defaultcontent.title)
                        .withText((charSequence == null ? "" : charSequence)+"——来自示例车")
                        .withMedia(new UMImage(QuanyiActivity.this, Defaultcontent.imageurl))
                        .withTargetUrl("https://www.app.example/")
                        .setCallback(umShareListener)
                        .open();

                break;
            case R.id.iv_left_operate:
                finish();
                break;
        }

    }
}
