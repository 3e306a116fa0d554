/*
 * Full-width popup that inflates one shared layout and shows either a value picker or a time
 * picker, depending on which constructor built it. The three constructors offer four subjects, a
 * time, or three exam states, and each one stores only its own callback. Picker changes arrive
 * through the two onSelected methods, which keep the latest choice in selectedStr or
 * selectedStrThere. The confirm button reads that field and hands it to the stored callback.
 */
package com.jg.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jg.R;
import com.jg.beam.ProjectQuestion;
import com.jg.utils.StringUtils;
import com.jg.views.widget.PickTimeView;
import com.jg.views.widget.PickValueView;

/**
 * <p>
 * 自定义PopUpWindow
 * <p>
 */

public class ScoachPopupWindow extends PopupWindow implements PickValueView.onSelectedChangeListener, PickTimeView.onSelectedChangeListener {

    public static BaseQuickAdapter<ProjectQuestion> adapter = null;
    private int type;
    LinearLayout pvLayout;
    PickValueView pickValueView;
    PickTimeView pickTimeView;
    private TextView title_text;
    private TextView sure_btn;
    private TextView cancel_btn;
    private RelativeLayout pop_all_layout;
    /**
     * Starts as the subject that initPopwindow preselects, so confirming without moving the picker
     * returns it; the status constructor overwrites it.
     */
    private String selectedStr = "科目二";
    /**
     * Holds the picked time as a millisecond string; while it is empty, the time-mode confirm
     * handler falls back to the current time.
     */
    private String selectedStrThere = "";
    private View mMenuView;
    /**
     * Only the listener that matches the constructor used is set; the other two stay null.
     */
    private WindowPopOnClickListener windowPopOnClickListeners;
    private WindowPopOnClickListenerTwo windowPopOnClickListenersTwos;
    private WindowPopOnClickListenerThere windowPopOnClickListenerThere;

    /**
     * Callback for subject mode; the cancel button here just dismisses and never calls
     * cancelWindowPop.
     */
    public interface WindowPopOnClickListener {

        void cancelWindowPop();

        void confirmWindowPop(String result);

    }

    //时间选择
    public interface WindowPopOnClickListenerThere {

        /**
         * Receives the chosen instant as epoch milliseconds written in decimal text.
         */
        void confirmWindowPopThere(String result);

    }

    //显示状态
    public interface WindowPopOnClickListenerTwo {

        void confirmWindowPopTwo(String result);

    }

    /**
     * 科目选择
     */
    public ScoachPopupWindow(Activity context, final WindowPopOnClickListener

        windowPopOnClickListener) {
        // Subject mode: finds the picker and buttons, then defers data loading and button wiring
        // to initPopwindow.
        super(context);
        this.windowPopOnClickListeners = windowPopOnClickListener;
        this.type = type;
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout size attributes are ignored and the
        // window size comes from setWidth and setHeight below.
        mMenuView = inflater.inflate(R.layout.alert_dialog_pro_scoach, null);
        pvLayout = (LinearLayout) mMenuView.findViewById(R.id.Main_pvLayout);
        pickValueView = (PickValueView) mMenuView.findViewById(R.id.pickString);
        cancel_btn = (TextView) mMenuView.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) mMenuView.findViewById(R.id.sure_btn);
        pickValueView.setVisibility(View.VISIBLE);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        this.setFocusable(true);
        this.setTouchable(true);

        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        // With the window focusable and a background drawable set, a tap outside the window
        // dismisses it.
        this.setOutsideTouchable(true);

        // Must stay last, because it uses pickValueView, cancel_btn and sure_btn found above.
        initPopwindow();
    }

    /**
     * 时间选择
     */
    public ScoachPopupWindow(Activity context, final WindowPopOnClickListenerThere
        windowPopOnClickListenersThere, int type) {
        // Time mode: hides the value picker, shows the time picker and registers this as its
        // listener, so onSelected(PickTimeView, long) fills selectedStrThere.
        super(context);
        this.windowPopOnClickListenerThere = windowPopOnClickListenersThere;
        this.type = type;
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_pro_scoach, null);
        pvLayout = (LinearLayout) mMenuView.findViewById(R.id.Main_pvLayout);
        pickValueView = (PickValueView) mMenuView.findViewById(R.id.pickString);

        pickTimeView = (PickTimeView) mMenuView.findViewById(R.id.pickTime);
        pickTimeView.setVisibility(View.VISIBLE);

        pickValueView.setVisibility(View.GONE);
        pickTimeView.setViewType(2);

        pickTimeView.setOnSelectedChangeListener(this);
        pickTimeView.setViewType(2);

        cancel_btn = (TextView) mMenuView.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) mMenuView.findViewById(R.id.sure_btn);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        this.setFocusable(true);
        this.setTouchable(true);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);

        // Cancel only closes the window; no callback runs.
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScoachPopupWindow.this.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("getss", "获取到点击的值是：" + selectedStr);
                // If the time picker never reported a change, the tap time itself is sent, as a
                // string from System.currentTimeMillis.
                if (StringUtils.isEmptyString(selectedStrThere)) {
                    long currtime = System.currentTimeMillis();
                    selectedStrThere = String.valueOf(currtime);

                }

                windowPopOnClickListenersThere.confirmWindowPopThere(selectedStrThere);
                ScoachPopupWindow.this.dismiss();
            }
        });
    }

    /**
     * 显示状态
     */
    public ScoachPopupWindow(Activity context, final WindowPopOnClickListenerTwo
        windowPopOnClickListenersTwo, String nouser) {
        // Status mode: same layout and window setup as subject mode, but with a new title and
        // three exam states; the nouser argument only selects this overload and is never read.
        super(context);
        this.windowPopOnClickListenersTwos = windowPopOnClickListenersTwo;
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_dialog_pro_scoach, null);
        pvLayout = (LinearLayout) mMenuView.findViewById(R.id.Main_pvLayout);
        pickValueView = (PickValueView) mMenuView.findViewById(R.id.pickString);
        cancel_btn = (TextView) mMenuView.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) mMenuView.findViewById(R.id.sure_btn);
        title_text = (TextView) mMenuView.findViewById(R.id.title_text);

        String status = "状态";
        title_text.setText(status);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        this.setFocusable(true);
        this.setTouchable(true);

        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);

        String[] valueStr = new String[]{"待考", "已考", "补考"};

        pickValueView.setValueData(valueStr, valueStr[1]);
        // default result matches the preselected status
        selectedStr = valueStr[1];
        pickValueView.setOnSelectedChangeListener(this);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScoachPopupWindow.this.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the other modes, confirming here does not dismiss the window; it stays
                // open until cancel, an outside tap or the caller closes it.
                windowPopOnClickListenersTwos.confirmWindowPopTwo(selectedStr);
            }
        });
    }

    /**
     * Loads the four subjects with the second preselected, which matches selectedStr's initial
     * value, and wires both buttons.
     */
    private void initPopwindow() {

        String[] valueStr = new String[]{"科目一", "科目二", "科目三", "科目四"};
        pickValueView.setValueData(valueStr, valueStr[1]);
        pickValueView.setOnSelectedChangeListener(this);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScoachPopupWindow.this.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("getss", "获取到点击的值是：" + selectedStr);
                // An empty selection skips the callback and leaves the window open.
                if (StringUtils.isNoEmptyString(selectedStr)) {
                    windowPopOnClickListeners.confirmWindowPop(selectedStr);
                    ScoachPopupWindow.this.dismiss();
                }

            }
        });
    }

    /**
     * Only the left column is read, and it must hold a String for the cast; its value replaces
     * selectedStr, while the middle and right values are ignored.
     */
    @Override
    public void onSelected(PickValueView view, Object
        leftValue, Object middleValue, Object rightValue) {
        selectedStr = (String) leftValue;
    }

    /**
     * Stores the instant as decimal milliseconds, e.g. 1500000000000 becomes "1500000000000",
     * which the time-mode confirm button sends unchanged.
     */
    @Override
    public void onSelected(PickTimeView view, long timemillis) {
        selectedStrThere = String.valueOf(timemillis);

    }

}
