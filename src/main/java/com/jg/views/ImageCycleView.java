/*
 * Shows the image URLs in a ViewPager whose adapter builds an ImageView per page and hands it to
 * the listener to load and to handle taps. One dot per image is recoloured by selectDot on each
 * page change. Auto-turning is a Runnable on the view's Handler that reposts itself every
 * CYCLE_DELAY milliseconds. setImageResources, onAttachedToWindow and onDetachedFromWindow each
 * remove pending posts before anything new is posted, so only one cycle runs at a time.
 */
package com.jg.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播: a ViewPager of image URLs with a row of dots, turning to the next image every few
 * seconds. Loading an image and handling a tap are left to the ImageCycleViewListener.
 */
public class ImageCycleView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long CYCLE_DELAY = 3000;

    public interface ImageCycleViewListener {
        void onImageClick(String info, int position, View imageView);

        void displayImage(String imageURL, ImageView imageView);
    }

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final Handler handler = new Handler();
    private List<String> imageUrls = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean autoCycle;
    /**
     * Protected so a subclass can change it in its constructor. It is read as each page is
     * created, so a change only affects pages built afterwards.
     */
    protected ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none, the task neither moves the pager nor reposts itself, which
            // ends the cycle.
            if (imageUrls.size() > 1) {
                // Wraps to the start: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageUrls.size());
                handler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        dotsLayout.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        dotsParams.bottomMargin = dp(8);
        addView(dotsLayout, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Convenience form that turns pages automatically.
     */
    public void setImageResources(List<String> imageUrlList, ImageCycleViewListener imageCycleViewListener) {
        setImageResources(imageUrlList, imageCycleViewListener, true);
    }

    /**
     * Shows the given images from the first one; with autoCycle the pages turn by themselves.
     */
    public void setImageResources(List<String> imageUrlList, ImageCycleViewListener imageCycleViewListener,
                                  boolean autoCycle) {
        // Stops the old cycle first, so a reset does not leave two tasks posting.
        handler.removeCallbacks(cycleTask);
        // Copies the list, so later changes to the caller's list do not reach the pager;
        // imageUrlList must not be null.
        imageUrls = new ArrayList<>(imageUrlList);
        listener = imageCycleViewListener;
        this.autoCycle = autoCycle;
        dotsLayout.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            dotsLayout.addView(dot, params);
        }
        // A new adapter makes the pager rebuild all pages and start again from the first.
        viewPager.setAdapter(new CycleAdapter());
        // Colours the first dot white at once; with an empty list there are no dots and this does
        // nothing.
        selectDot(0);
        startCycle();
    }

    private void startCycle() {
        // Removing first keeps a second call, such as one from attaching after setImageResources,
        // from posting the task twice.
        handler.removeCallbacks(cycleTask);
        // Cycles only when enabled and when there is another image to turn to.
        if (autoCycle && imageUrls.size() > 1) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current page's dot is white and the others are translucent.
            shape.setColor(i == position ? Color.WHITE : Color.parseColor("#80000000"));
            dotsLayout.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the cycle when the view comes back on screen after being detached.
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posts while off screen, so the task does not keep turning a hidden pager.
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5, giving 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per image, with no wrap-around pages; the return to the start is the cycle
            // task's jump.
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the URL, the page index and the tapped view; it must
                    // be set before pages are created.
                    listener.onImageClick(imageUrls.get(position), position, imageView);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Loading is left entirely to the listener, which must not be null.
            listener.displayImage(imageUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is its key object, so removing it frees that page.
            container.removeView((View) object);
        }
    }
}
