/*
 * Builds a base fragment that fetches the shared HTTP helpers, sets up Umeng page tracking and
 * takes the subclass through a fixed setup order. onCreateView stores the host activity as
 * mContext and returns the subclass's view. onViewCreated keeps that view, binds ButterKnife to
 * it, then calls initView and doBusiness. onResume can apply the immersive status bar to the
 * stored view and starts page timing, which onPause ends.
 */
package com.jg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jg.okhttp.HttpEngine;
import com.jg.okhttp.OKHttpService;
import com.jg.utils.StatusBarUtil;
import com.jg.utils.toast.ToolToast;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    protected Context mContext;

    protected HttpEngine mEngine;
    protected OKHttpService okHttpService;

    protected View singleView;

    /**
     * 沉浸式状态栏
     */
    protected boolean isStatusBarImmerged=false;
    private View mView;


    //====================
    // LifeCycle（生命周期）
    //====================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity, later passed as context to the Umeng resume and pause calls; it is
        // null until the first onCreateView.
        mContext = getActivity();
        mEngine= HttpEngine.getInstance();
        okHttpService = OKHttpService.getInstance();

        //友盟统计
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        Log.i("city","fragment onCreateView 调用");

        return inflateContentView(inflater,container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Kept for onResume, which passes it to StatusBarUtil when isStatusBarImmerged is true.
        mView=view;
        ButterKnife.bind(this,view);

        initView(view);
        doBusiness();
        Log.i("city","fragment onViewCreated 调用");
        // The base callback runs after initView and doBusiness, so subclass setup sees the views
        // already bound.
        super.onViewCreated(view, savedInstanceState);
    }


//--------------------------------
    //下面都是子类需要处理的-----
    //--------------------
    /**装载view*/

    protected abstract View inflateContentView(LayoutInflater inflater, ViewGroup container);

    /**创建布局，编写关联*/
    protected abstract void initView(View view);

    /**业务匹配*/
    protected abstract void doBusiness();

    /**提示*/
    public void showToast(String s){
        ToolToast.showShort("");
        ToolToast.showShort(s);
    }

    /**
     * Unlike BaseActivity's showToast(int), this shows a short toast; the text is trimmed first.
     */
    public void showToast(int resId){
        String msgs = getResources().getString(resId);
        String msg=msgs.trim();//去首尾空格
        Log.i("test","输入的文字是："+msgs);
        ToolToast.showShort(msg);
    }


    public void showToastLong(String msg){
        ToolToast.showLong(msg);
    }

    public void showToastLong(int resId){
        String msgs = getResources().getString(resId);
        String msg=msgs.trim();//去首尾空格
        Log.i("test","输入的文字是："+msgs);
        ToolToast.showLong(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A subclass must set this flag before onResume, for example in initView, for the status
        // bar change to apply.
        if (isStatusBarImmerged) {

            StatusBarUtil.initSystemBarWithImmerged(getActivity(), mView, android.R.color.transparent);
        }

        Log.i("tongji","获取页面信心"+getClass().getName());

        // The page name is the concrete subclass's class name, and onPageEnd in onPause uses the
        // same name.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(mContext);
    }
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(mContext);
    }

    protected void PrintLog(String log) {
        Log.i(TAG, log);
    }
}
