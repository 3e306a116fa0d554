/*
 * Shows a horizontally scrollable row of text tabs, one per title, with a coloured bar that
 * follows a bound ViewPager. Titles from setData are inflated into one LinearLayout by
 * notifyDataSetChanged. Tab clicks and page selections both go through restoreTabText, which
 * recolours the old and new tab and updates mCurrentPosition. While the pager is dragged,
 * onPageScrolled stores the position and fraction, scrolls the strip toward that tab and requests
 * a redraw. onDraw then sizes the bar from calcIndicatorRect.
 */
package com.jg.views.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jg.R;

public class PMDAScrollView extends HorizontalScrollView implements
        OnPageChangeListener {
    private Context context;
    private ViewPager mViewPager;
    /**
     * Horizontal padding in pixels applied to each tab's main title text.
     */
    private float mTabPadding = (float) 15;

    private float mIndicatorHeight = (float) 8;
    /**
     * Bar colour, parsed from a named colour.
     */
    private int mIndicatorColor = Color.parseColor("yellow");
    /**
     * Held as a float but compared with Gravity.BOTTOM in onDraw; any other value puts the bar at
     * the top.
     */
    private float mIndicatorGravity = Gravity.BOTTOM;
    private float mIndicatorMarginLeft = 0;
    private float mIndicatorMarginBottom = 0;
    private float mIndicatorMarginRight = 0;
    private float mIndicatorMarginTop = 0;
    private float mIndicatorCornerRadius = (float) 0;
    private LinearLayout mTabsContainer;
    /**
     * Starts empty, so the constructors build no tabs until setData supplies titles.
     */
    private String[] title_str = new String[0];
    /**
     * One drawable, re-bounded and redrawn on every onDraw.
     */
    private GradientDrawable mIndicatorDrawable = new GradientDrawable();

    private int mPositionOffsetPixels;
    private float mPositionOffset;
    private int mPosition;
    /**
     * Shared by drag callbacks and selection; picks the tab the bar and scroll position are
     * measured from.
     */
    private int mCurrentPosition;
    private ViewGroup mCurrentTab;
    /**
     * calcIndicatorRect sets only the left and right edges here; onDraw derives the vertical
     * bounds.
     */
    private Rect mIndicatorRect = new Rect();
    private Rect mTabRect = new Rect();
    /**
     * Last scroll target, so scrollTo runs only when the target moves.
     */
    private int mLastScrollX;

    public PMDAScrollView(Context context) {
        super(context);
        init(context);
    }

    public PMDAScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PMDAScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The container must exist before notifyDataSetChanged, which clears it first.
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);
        notifyDataSetChanged();
    }

    /**
     * Replaces the titles and rebuilds every tab at once.
     */
    public void setData(String[] title_str) {
        this.title_str = title_str;
        notifyDataSetChanged();
    }

    /**
     * Replaces the tabs with one inflated tab per title. The first tab becomes mCurrentTab.
     */
    public void notifyDataSetChanged() {
        // Clearing first makes repeated calls replace tabs rather than append them.
        mTabsContainer.removeAllViews();

        for (int i = 0; i < title_str.length; i++) {
            // Inflated without a parent; addTab supplies the layout params.
            View tabView = LayoutInflater.from(context).inflate(
                    R.layout.pmda_head_view, null);
            if (i == 0) {
                mCurrentTab = (ViewGroup) tabView;
            }
            addTab(tabView, i, title_str[i]);
        }
    }

    private void addTab(View tabView, final int position, String text) {
        TextView tv_title = (TextView) tabView.findViewById(R.id.pmda_head_view_tv);
        TextView tv_title1 = (TextView) tabView.findViewById(R.id.pmda_head_view_tv1);
        tv_title.setText(text);
        tv_title1.setText(text);
        // Only the first text view gets the horizontal padding.
        tv_title.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);

        // The position is captured per tab, so the callback reports the index the tab was built
        // with.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tabClickListener !=null){
                    tabClickListener.onClick(position);
                }
                // Runs after the external callback, so the listener sees the old colours still in
                // place.
                restoreTabText(position);

                mCurrentTab = (ViewGroup) v;
            }
        });

        // Each tab is as wide as its content and as tall as the strip.
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mTabsContainer.addView(tabView, lp_tab);
    }

    /**
     * tab选中时的字体颜色
     *
     * @param position 选中的位置
     */
    private void restoreTabText(int position) {
        // The previously selected tab, if any, is reset to red before the new one turns blue.
        TextView tv_title = mCurrentTab == null ? null : (TextView) mCurrentTab
                .findViewById(R.id.pmda_head_view_tv);
        if (mCurrentTab != null && tv_title != null) {
            tv_title.setTextColor(Color.parseColor("red"));
        }

        // Position must be a valid child index, since the result is dereferenced directly.
        ViewGroup selectTab = (ViewGroup) mTabsContainer.getChildAt(position);
        TextView selectTabText = (TextView) selectTab
                .findViewById(R.id.pmda_head_view_tv);
        if (selectTabText != null) {
            selectTabText.setTextColor(Color.parseColor("blue"));
        }

        // Remembering the new tab lets the next selection reset its colour.
        mCurrentTab = selectTab;
        mCurrentPosition = position;
        // Redraws so the bar moves to the new mCurrentPosition.
        invalidate();
    }

    /**
     * 初始化viewpager对象
     */
    public void setViewpager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            new IllegalStateException("ViewPager or ViewPager.getAdapter is null");
        }
        mViewPager = vp;
        // Removing first keeps repeated calls from registering this view twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // ViewPager reports the left page of a drag and a 0 to 1 fraction toward the next page.
        mPositionOffsetPixels = positionOffsetPixels;
        mPositionOffset = positionOffset;
        mCurrentPosition = position;
        scrollToCurrentTab();
        invalidate();

    }

    @Override
    public void onPageSelected(int position) {
        // A settled page selects its tab just as a click does.
        restoreTabText(position);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int height = getHeight();
        final int paddingLeft = getPaddingLeft();


        // Recomputed each draw, so the bar follows mPositionOffset during a drag.
        calcIndicatorRect();
        if (mIndicatorHeight > 0) {
            mIndicatorDrawable.setColor(mIndicatorColor);

            // Bottom placement: with height 48, bar height 8 and margin 0, the bar spans y 40 to
            // 48.
            if (mIndicatorGravity == Gravity.BOTTOM) {
                mIndicatorDrawable.setBounds(
                        (int) mIndicatorMarginLeft + paddingLeft
                                + mIndicatorRect.left,
                        height - (int) mIndicatorHeight
                                - (int) mIndicatorMarginBottom,
                        mIndicatorRect.right + paddingLeft
                                - (int) mIndicatorMarginRight, height
                        - (int) mIndicatorMarginBottom);
            } else {
                // Top placement: the bar starts at the top margin and is mIndicatorHeight tall.
                mIndicatorDrawable.setBounds(
                        (int) mIndicatorMarginLeft + paddingLeft
                                + mIndicatorRect.left,
                        (int) mIndicatorMarginTop, mIndicatorRect.right
                                + paddingLeft - (int) mIndicatorMarginRight,
                        (int) mIndicatorHeight + (int) mIndicatorMarginTop);
            }
            mIndicatorDrawable.setCornerRadius(mIndicatorCornerRadius);
            mIndicatorDrawable.draw(canvas);
        }
    }

    /**
     * Interpolates the bar edges between the current tab and the next by mPositionOffset.
     */
    private void calcIndicatorRect() {

        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        // With no tab at this position there is nothing to measure.
        if (currentTab == null) {
            return;
        }
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // The last tab has no neighbour, so its own edges are used unchanged.
        if (mCurrentPosition < title_str.length - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            final float nextTabRight = nextTab.getRight();
            final float nextTabLeft = nextTab.getLeft();

            // Example: current tab 0 to 100, next tab 100 to 250, offset 0.5 gives left 50 and
            // right 175.
            left = left + mPositionOffset * (nextTabLeft - left);
            right = right + mPositionOffset * (nextTabRight - right);
        }
        mIndicatorRect.left = (int) left;
        mIndicatorRect.right = (int) right;
    }

    /**
     * Scroll target is the current tab's left edge plus the drag fraction of its width.
     */
    private void scrollToCurrentTab() {
        if (title_str.length <= 0) {
            return;
        }
        // Example: tab left 300, width 120, offset 0.25 gives offset 30 and a target of 330.
        int offset = (int) (mPositionOffset * mTabsContainer
                .getChildAt(mCurrentPosition).getWidth());
        int newScrollX = mTabsContainer.getChildAt(mCurrentPosition).getLeft()
                + offset;
        // On the first tab with no drag, the strip stays at that tab's left edge; otherwise the
        // target shifts left by half the view width minus left padding, so 330 in a 400-pixel view
        // becomes 130, then adds half of mTabRect's width.
        if (mCurrentPosition > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            calcIndicatorRect();
            newScrollX += ((mTabRect.right - mTabRect.left) / 2);
        }

        // Skipping unchanged targets avoids a scrollTo on every drag callback.
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Optional; checked for null before each click is forwarded.
     */
    TabClickListener tabClickListener;

    /**
     * Receives the index of the tapped tab.
     */
    interface TabClickListener {
        void onClick(int location);
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

}
