/*
 * Popup with a single value picker that offers two exam states, "待考" and "补考", with the second
 * preselected. Picker changes update selectedStr through onSelected. The confirm button closes the
 * window and then passes selectedStr to the WindowPopOnClickListenerTwo given to the constructor.
 * Cancel closes the window without any callback.
 */
package com.jg.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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

public class ScoachStatePopupWindow extends PopupWindow implements PickValueView
    .onSelectedChangeListener {

    public static BaseQuickAdapter<ProjectQuestion> adapter = null;
    PickTimeView pickTimeView;
    LinearLayout pvLayout;
    PickValueView pickValueView;
    /**
     * Starts equal to the preselected option, so confirming without moving the picker returns
     * "补考".
     */
    String selectedStr = "补考";
    private int type;
    private TextView title_text;
    private TextView sure_btn;
    private TextView cancel_btn;
    private RelativeLayout pop_all_layout;

    private View mMenuView;

    private WindowPopOnClickListenerTwo windowPopOnClickListenersTwos;

    /**
     * The nouser argument is never read.
     */
    public ScoachStatePopupWindow(Activity context, final WindowPopOnClickListenerTwo
        windowPopOnClickListenersTwo, String nouser) {
        super(context);
        this.windowPopOnClickListenersTwos = windowPopOnClickListenersTwo;
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the window's size comes from setWidth and setHeight below,
        // not from the layout root.
        mMenuView = inflater.inflate(R.layout.alert_dialog_pro_scoach, null);
        pvLayout = (LinearLayout) mMenuView.findViewById(R.id.Main_pvLayout);
        pickValueView = (PickValueView) mMenuView.findViewById(R.id.pickString);
        cancel_btn = (TextView) mMenuView.findViewById(R.id.cancel_btn);
        sure_btn = (TextView) mMenuView.findViewById(R.id.sure_btn);
        title_text = (TextView) mMenuView.findViewById(R.id.title_text);
        pickValueView.setVisibility(View.VISIBLE);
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

        // Together with focusability and the background drawable, this lets a tap outside close
        // the window.
        this.setOutsideTouchable(true);

        String[] valueStr = new String[]{"待考", "补考"};

        pickValueView.setValueData(valueStr, valueStr[1]);
        pickValueView.setOnSelectedChangeListener(this);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScoachStatePopupWindow.this.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes before reporting the choice, the reverse of the order used in
                // ScoachPopupWindow's time mode.
                ScoachStatePopupWindow.this.dismiss();
                windowPopOnClickListenersTwos.confirmWindowPopTwo(selectedStr);
            }
        });
    }

    public interface WindowPopOnClickListenerTwo {

        void confirmWindowPopTwo(String result);

    }

    @Override
    public void onSelected(PickValueView view, Object
        leftValue, Object middleValue, Object rightValue) {

        // Null or empty left values are ignored, so selectedStr keeps its last valid choice; the
        // middle and right columns are never read.
        if (leftValue != null && StringUtils.isNoEmptyString(leftValue.toString())) {

            selectedStr = (String) leftValue;
        }
    }

}
