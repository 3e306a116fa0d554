/*
 * Builds a base screen that puts each subclass layout under a shared title bar, adds Umeng page
 * analytics to the lifecycle, and registers each instance with ActivityCollector. onCreate builds
 * a RelativeLayout root that holds a hidden CustomTitleBar and a content container. It then asks
 * the subclass for its layout id, binds ButterKnife, and calls initView and then doBusiness. Later
 * setContentView(int) calls from a subclass go into the content container, so the title bar stays
 * in place.
 */
package com.jg.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jg.activity.LoginActivity;
import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.ActivityCollector;
import com.jg.utils.toast.ToolToast;
import com.jg.views.CustomTitleBar;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends FragmentActivity{

    /**
     * Static, so every screen shares one reference; each onCreate reassigns it from
     * HttpEngine.getInstance().
     */
    public static HttpEngine mEngine;
        protected OKHttpService okHttpService;
        public CustomTitleBar customTitleBar;
        public RelativeLayout rootLayout = null;
        protected RelativeLayout contentLayout = null;
        public LayoutInflater mInflater;

    protected String TAG="BaseActivity";
    private Context mcontext;

    /**
     * Order matters here. The inflater and containers must exist before
     * setContentView(inflateContentView()) runs, because the override routes into
     * setAbContentView. ButterKnife can only bind once the content is attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //友盟统计
        MobclickAgent.setDebugMode(true);
        // Turns off the SDK's automatic activity duration tracking, so page timing comes from the
        // onPageStart/onPageEnd pair in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        mcontext=this;
            okHttpService = OKHttpService.getInstance();
            mEngine=HttpEngine.getInstance();
            mInflater = LayoutInflater.from(this);
            customTitleBar = new CustomTitleBar(this);
            rootLayout = new RelativeLayout(this);
            contentLayout = new RelativeLayout(this);
            contentLayout.setPadding(0, 0, 0, 0);
            rootLayout.addView(customTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Hidden until setTitleText is called, so screens without a title show only their
            // content.
            customTitleBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParamsContent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Places the content container under the title bar by using the title bar's id.
            layoutParamsContent.addRule(RelativeLayout.BELOW, customTitleBar.getId());
            rootLayout.addView(contentLayout, layoutParamsContent);
            // Calls super so the root goes straight to the window instead of through this class's
            // setContentView override.
            super.setContentView(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    // By default the left icon closes the screen; hideIvLeftOperate removes it.
                    customTitleBar.mIvLeftOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
        // Goes through the overridden setContentView(int), so the subclass layout lands inside
        // contentLayout rather than replacing the root.
        setContentView(inflateContentView());

        ButterKnife.bind(this);

        initView();
        doBusiness();

        // Registered only after initView and doBusiness return; onDestroy removes it again.
        ActivityCollector.getInstance().addActivity(this);

    }


    protected void PrintLog(String log) {
            Log.i(TAG, log);
        }

    public void hideTitleBar() { customTitleBar.setVisibility(View.GONE); }
    public void setTitleBarTransparent()
    {
        customTitleBar.rootLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }
    //设置标题
    public void setTitleText(int titleRes){
        customTitleBar.setVisibility(View.VISIBLE);
        customTitleBar.mTvTitle.setText(titleRes);
    }
    public void setTitleText(String title){
        customTitleBar.setVisibility(View.VISIBLE);
        customTitleBar.mTvTitle.setText(title);
    }

    public void hideIvLeftOperate()
        {
                customTitleBar.mIvLeftOperate.setVisibility(View.GONE);
            }
    /**
     * Sends layout-id content into contentLayout and keeps the title bar. A second call replaces
     * the earlier content, because setAbContentView clears the container first.
     */
    @Override
        public void setContentView(int layoutResID){
                setAbContentView(layoutResID);
            }
    public void setAbContentView(int resId){
        // Inflated with a null parent, so the layout root's own layout params are ignored and the
        // params added in setAbContentView apply.
        setAbContentView(mInflater.inflate(resId, null));
    }
    public void setAbContentView(View contentView){
        contentLayout.removeAllViews();
        contentLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }


    public void showToast(String s){
        ToolToast.showShort("");
        ToolToast.showShort(s);
    }

    /**
     * Trims leading and trailing spaces and shows a long toast; the log line records the untrimmed
     * text. It behaves the same as showToastLong(int).
     */
    public void showToast(int resId){
        String msgs = getResources().getString(resId);
        String msg=msgs.trim();//去首尾空格
        Log.i("test","输入的文字是："+msgs);
        ToolToast.showLong(msg);
    }
        public void showToastLong(int resId){
            String msgs = getResources().getString(resId);
            String msg=msgs.trim();//去首尾空格
            Log.i("test","输入的文字是："+msgs);
            ToolToast.showLong(msg);
        }

    /**
     * Opens LoginActivity with the given activity as the Intent's context; the current screen is
     * not finished here.
     */
    public void tokenExpired(Activity activity){
        startActivity(new Intent(activity, LoginActivity.class));
    }

    public abstract int inflateContentView();//装载哪个layout

    public abstract void initView();//初始化

    public abstract void doBusiness();
    @Override
    protected void onResume() {
        super.onResume();


        // mcontext is this instance, so the page name is the concrete subclass's fully qualified
        // class name.
        Log.i("tongji","获取页面信心"+mcontext.getClass().getName());

        MobclickAgent.onPageStart(mcontext.getClass().getName());
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page started in onResume under the same class name, so each start has a
        // matching end.
        MobclickAgent.onPageEnd(mcontext.getClass().getName());
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
