/*
 * Runs the app's main screen: a bottom menu of four tabs that swaps the home, map, brand and
 * personal fragments through a FragmentController. It also starts analytics, registers this
 * device's id as the push alias, checks for updates, fetches privilege text and listens for local
 * push broadcasts. The selected tab is tracked in mCurrentLayout and mPositionIndex, and every tab
 * switch goes through changeCurrentClickState. That includes clicks, the static handler's message
 * 1, the "jump_type" preference read in onResume, and onNewIntent. doBusiness relies on the menu
 * layouts and the fragment list that initView prepares.
 */
package com.jg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.App;
import com.jg.R;
import com.jg.base.BaseActivity;
import com.jg.beam.ResponseCallbacksing;
import com.jg.beam.TeQauanText;
import com.jg.beam.Wappper;
import com.jg.fragment.BrandFragment;
import com.jg.fragment.FragmentController;
import com.jg.fragment.MapFragment;
import com.jg.fragment.StudyCarFragment;
import com.jg.fragment.WoFragment;
import com.jg.push.ExampleUtil;
import com.jg.push.LocalBroadcastManager;
import com.jg.push.TagAliasOperatorHelper;
import com.jg.update.UpdateChecker;
import com.jg.utils.Constant;
import com.jg.utils.ConstantPlay;
import com.jg.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to true in onResume and false in onPause. It is static so other classes can check
     * whether this screen is in front.
     */
    public static boolean isForeground = false;
    public FragmentController mFragmentController;
    /**
     * Action that MessageReceiver filters on. Only broadcasts sent through the same
     * LocalBroadcastManager with this action reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static int screenW;
    public static int screenH;
    private MessageReceiver mMessageReceiver;

    private LinearLayout jiaxiao_car_title_index_pic = null;

    private LinearLayout mLayoutMenuNearWork = null;/* 附近 */
    private LinearLayout mLayoutMenuOnlyHire = null;/* 只聘 */
    private LinearLayout mLayoutMenuWo = null;/* 用户 */

    /**
     * Starts as null. doBusiness must point it at the home layout before the first
     * changeCurrentClickState, which dereferences it straight away.
     */
    private LinearLayout mCurrentLayout = null;/* 保存上一次选中的菜单布局 */
    private int mPositionIndex = 0;/* 保存上一次选中的菜单下标 */
    /**
     * Both icon arrays are indexed by tab position: 0 home, 1 map, 2 brand, 3 personal. A new tab
     * needs an entry in both arrays at the same index, or changeCurrentClickState indexes past the
     * end.
     */
    private int[] mMenuImageSources = {R.mipmap.btn_nor_home, R.mipmap.btn_nor_xue, R.mipmap.btn_nor_car,
            R.mipmap.btn_nor_geren};
    private int[] mMenuImageSourcesSelector = {R.mipmap.btn_sel_home, R.mipmap.btn_sel_xue, R.mipmap.btn_sel_car,
            R.mipmap.btn_sel_geren};

    private final String mPageName = "MainActivity";

    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    private StudyCarFragment studyCarFragment;
    private WoFragment woFragment;
    private MapFragment mapFragment;
    private BrandFragment brandFragment;

    @Override
    public int inflateContentView() {
        Log.i(TAG, "MainActivity来到onCreate方法");
        return R.layout.activity_main;
    }

    /**
     * Filled in initView (study, wo, map, brand) and handed to the FragmentController in
     * doBusiness.
     */
    private List<Fragment> faragments = new ArrayList<>();
    /**
     * Set by the first back press and cleared again by a delayed task 2000 ms later.
     */
    private boolean isBackPressed = false;

    @Override
    public void initView() {
        mLayoutMenuNearWork = (LinearLayout) findViewById(R.id.ll_menu_nearwork);
        mLayoutMenuOnlyHire = (LinearLayout) findViewById(R.id.ll_menu_onlyhire);
        jiaxiao_car_title_index_pic = (LinearLayout) findViewById(R.id.jiaxiao_car_title_index_pic);
        mLayoutMenuWo = (LinearLayout) findViewById(R.id.ll_menu_wo);

        fragmentManager = this.getSupportFragmentManager();//获取fragment
        transaction=fragmentManager.beginTransaction();
        studyCarFragment=new StudyCarFragment();//首页
        woFragment=new WoFragment();//我
        mapFragment=new MapFragment();//地图
        brandFragment=new BrandFragment();//品牌


        faragments.add(studyCarFragment);
        faragments.add(woFragment);
        faragments.add(mapFragment);
        faragments.add(brandFragment);

        //开启友盟调试模式
        MobclickAgent.setDebugMode(true);
        //统计普通桌面场景启动即可
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        Log.i("login", "silogin" + Constant.IsLogin());

        // Static, so other code can post to it. A message with what == 1 switches to the map tab,
        // and any other value is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        changeCurrentClickState(1, mLayoutMenuNearWork, MapFragment.class, "map");
                        break;
                    default:
                }
            }
        };
        // 推送
        Log.i("project","push deviceid；"+ ExampleUtil.getDeviceId());
        ConstantPlay.SendDevoiceId();
        // Registers the device id as the push alias. The static sequence is incremented before it
        // is passed, so each handleAction call gets a new sequence number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        int action = -1;
        tagAliasBean.action = action;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = ExampleUtil.getDeviceId();
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);


    }

    @Override
    public void doBusiness() {
        UpdateChecker.checkForDialog(this);
        Log.d("TAG", "EIEIEIEIE:" + Constant.isFrist);
        setTitleText(R.string.app_name);
        hideIvLeftOperate();
        hideTitleBar();
        // With mPositionIndex still 0, the first switch resets the home tab to btn_nor_home and
        // then re-highlights it with btn_sel_home.
        mCurrentLayout = jiaxiao_car_title_index_pic;
        // changeCurrentClickState calls mFragmentController.add, so the controller must exist
        // before its first call.
        mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.realtabcontent, faragments);//控制fragment


        int page = getIntent().getIntExtra("wo", 1);
        Log.d("lt", "page = " + page);
        changeCurrentClickState(0, jiaxiao_car_title_index_pic, StudyCarFragment.class, "index");

        mLayoutMenuNearWork.setOnClickListener(this);
        mLayoutMenuOnlyHire.setOnClickListener(this);
        jiaxiao_car_title_index_pic.setOnClickListener(this);
        mLayoutMenuWo.setOnClickListener(this);


        // On success the privilege text is stored in the static Constant.teQauanText for other
        // screens to read. Errors are ignored.
        okHttpService.getUserTeQuanText(new ResponseCallbacksing<Wappper<TeQauanText>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Wappper<TeQauanText> teQauanTextWappper, int id) {
                if (teQauanTextWappper.successful()) {
                    Constant.teQauanText = teQauanTextWappper.data;
                    Log.i("tequan",Constant.teQauanText.getMembercon()+"   教练详情里的  "+Constant.teQauanText.getSchoolcon());
                }
            }
        });

        // Registered last. onDestroy unregisters the same instance.
        registerMessageReceiver();
    }

    /**
     * Assumes child 0 of each menu layout is an ImageView and child 1 a TextView; any other order
     * throws ClassCastException. Example, from home (0) to brand (2): home gets btn_nor_home and
     * text #333333, brand gets btn_sel_car and #189acc, then BrandFragment is added with tag
     * "buy".
     */
    public void changeCurrentClickState(int positionIndex, LinearLayout layout, Class<? extends Fragment> clazz,
                                        String tag) {
        ImageView ivLast = (ImageView) mCurrentLayout.getChildAt(0);/* 获取LinearLayout子控件——ImageView *///找到上一次选中
        ivLast.setImageResource(mMenuImageSources[mPositionIndex]);/* 将上一次选中的菜单设置为默认图片 */
        TextView tvLast = (TextView) mCurrentLayout.getChildAt(1);/* 获取LinearLayout子控件——TextView */
        tvLast.setTextColor(Color.parseColor("#333333"));/* 将上一次选中的文本设置为默认颜色 */
        mPositionIndex = positionIndex;
        mCurrentLayout = layout;
        ImageView ivClick = (ImageView) layout.getChildAt(0);
        ivClick.setImageResource(mMenuImageSourcesSelector[positionIndex]);
        TextView tvClick = (TextView) layout.getChildAt(1);
        tvClick.setTextColor(Color.parseColor("#189acc"));
        mFragmentController.add(clazz, tag, null);
    }


    private void changeHandler(Handler handler){

    }

    public static Handler handler;

    @Override
    public void onClick(View v) {
        // Returning early keeps a tap on the current tab from adding its fragment again.
        if (mCurrentLayout == v) {/* 选中自己，不处理 */
            return;
        }
        switch (v.getId()) {
            case R.id.jiaxiao_car_title_index_pic:
                changeCurrentClickState(0, jiaxiao_car_title_index_pic, StudyCarFragment.class, "index");
                break;
            case R.id.ll_menu_nearwork:
                changeCurrentClickState(1, mLayoutMenuNearWork, MapFragment.class, "map");

                break;
            case R.id.ll_menu_onlyhire:
                changeCurrentClickState(2, mLayoutMenuOnlyHire, BrandFragment.class, "buy");
                break;
            case R.id.ll_menu_wo:
                // The personal tab opens only when logged in. Otherwise LoginActivity starts and
                // the selected tab stays as it was.
                if (Constant.IsLogin()) {
                    changeCurrentClickState(3, mLayoutMenuWo, WoFragment.class, "wo");
                    String prive = SPUtils.get(App.gainContext(), Constant.HAVEINTEGRAL, "").toString();
                    Log.i("prive", " sss   " + prive);
                    // If the stored HAVEINTEGRAL value equals the key string itself,
                    // HAVEINTEGRAL_TWO is written with its own name as the value.
                    if (Constant.HAVEINTEGRAL.equals(prive)) {
                        SPUtils.put(App.gainContext(), Constant.HAVEINTEGRAL_TWO, Constant.HAVEINTEGRAL_TWO);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed here and never passed to super, so exiting happens only through
        // doublePressBackToast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击的是返回键
            doublePressBackToast();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The first press shows a toast, and a second press while the flag is still set finishes the
     * activity. Each call posts its own reset after 2000 ms. So presses at 0 s and 1.5 s exit,
     * while presses at 0 s and 2.5 s just show the toast again.
     */
    private void doublePressBackToast() {
        if (!isBackPressed) {
            isBackPressed = true;
            showToast("再次点击退出必有车");
        } else {
            finish();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPressed = false;
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
        // One-shot jump: a "jump_type" of "JS_Callback" switches to the map tab, and the key is
        // removed so later resumes don't repeat it.
        String jump_type = (String) SPUtils.get(this, "jump_type", "");
        if (TextUtils.equals("JS_Callback", jump_type)) {
            changeCurrentClickState(1, mLayoutMenuNearWork, MapFragment.class, "map");
            SPUtils.remove(this, "jump_type");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver so the receiver is not left registered after the
        // activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }


    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);//设置广播接受优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // .registerReceiver 和 sendBroadcast 都必须调用 LocalBroadcastManager 的相关方法
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The message and any non-empty extras are only written to the log. Any exception
                // is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    Log.i("push", "收到极光信息：" + showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.i(TAG, "MainActivity----onNewIntent方法");
        // Every new intent sent to this instance jumps to the personal tab, without the login
        // check that onClick applies.
        changeCurrentClickState(3, mLayoutMenuWo, WoFragment.class, "wo");
        super.onNewIntent(intent);
    }
}
