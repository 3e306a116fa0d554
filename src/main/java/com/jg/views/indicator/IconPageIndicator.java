/*
 * Keeps a row of icons in step with a ViewPager. setViewPager registers this view as the pager's
 * page-change listener, and notifyDataSetChanged rebuilds one ImageView per page from the
 * adapter's icon ids and marks the current one selected. Page changes arrive in onPageSelected,
 * which updates the selection, forwards to the optional listener and then tells the hosting
 * screen. The pager's adapter must be an IconPagerAdapter, and a pager must be set before
 * notifyDataSetChanged or setCurrentItem is called.
 */
package com.jg.views.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of icons, one per page of a ViewPager whose adapter is an IconPagerAdapter; the icon of the
 * current page is in the selected state. A screen that implements PageChangeListener is told
 * each time the page changes.
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {

    /**
     * Never registered: the Context holding the indicator gets these calls through an instanceof
     * check on each page selection.
     */
    public interface PageChangeListener {
        void onPageChange();
    }

    private ViewPager mViewPager;
    /**
     * The indicator takes the pager's listener slot itself, so every pager callback is passed on
     * to this optional listener.
     */
    private ViewPager.OnPageChangeListener mListener;
    private int mSelectedIndex;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Setting the same pager again does nothing, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // Detaching from the old pager stops it from driving this row.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        IconPagerAdapter iconAdapter = (IconPagerAdapter) mViewPager.getAdapter();
        // The icon count comes from getRealCount, which can differ from the pager's own item
        // count; select folds pager positions onto it with a modulo.
        int count = iconAdapter.getRealCount();
        // 4 dp on each side of every icon, converted to pixels.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(iconAdapter.getIconResId(i));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = margin;
            addView(view, params);
        }
        select(mViewPager.getCurrentItem());
    }

    private void select(int item) {
        int count = getChildCount();
        // With no icons there is nothing to mark, and the modulo below would divide by zero.
        if (count == 0) {
            return;
        }
        // Example: with 3 icons, pager position 7 selects icon 1.
        mSelectedIndex = item % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setSelected(i == mSelectedIndex);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        select(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
        // The hosting screen is told last, after the selection and the outside listener.
        if (getContext() instanceof PageChangeListener) {
            ((PageChangeListener) getContext()).onPageChange();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
