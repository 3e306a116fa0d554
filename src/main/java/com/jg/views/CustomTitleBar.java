/*
 * Builds the bar in code: a 48dp theme-coloured RelativeLayout inside this FrameLayout, holding a
 * square back icon and a title. The child views are public fields, so screens set the title text
 * and the icon's click handling directly.
 */
package com.jg.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jg.R;

/**
 * Title bar that BaseActivity puts above every screen: a back icon on the left and a centred
 * title on a theme-coloured bar. It has its own id, so content can be laid out below it.
 */
public class CustomTitleBar extends FrameLayout {

    public RelativeLayout rootLayout;
    public ImageView mIvLeftOperate;
    public TextView mTvTitle;

    public CustomTitleBar(Context context) {
        super(context);
        setId(View.generateViewId());
        // 48dp sets both the bar's height and the icon's width and height.
        int height = dp(48);
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.app_theme));
        addView(rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        mIvLeftOperate = new ImageView(context);
        mIvLeftOperate.setImageResource(R.mipmap.titile_layout_left_icon);
        // 12dp of padding on each side of the 48dp square leaves 24dp for the icon image.
        mIvLeftOperate.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(height, height);
        left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        left.addRule(RelativeLayout.CENTER_VERTICAL);
        rootLayout.addView(mIvLeftOperate, left);

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setSingleLine(true);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not in the space to the right of the icon, and kept to one
        // line.
        title.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(mTvTitle, title);
    }

    private int dp(int value) {
        // The cast truncates rather than rounds: 3dp at density 2.75 is 8.25, giving 8 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
