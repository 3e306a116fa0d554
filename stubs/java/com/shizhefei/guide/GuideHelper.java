// Stand-in for com.shizhefei.guide: pages of tip images or views laid over the activity, each placed by its target views.
package com.shizhefei.guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideHelper {
    private static final long AUTO_PLAY_DELAY = 3000;
    private final Activity activity;
    private final FrameLayout layout;
    private final List<TipData[]> pages = new ArrayList<>();
    private final List<Boolean> clickNext = new ArrayList<>();
    private int current = -1;
    private boolean autoPlay;

    public GuideHelper(Activity activity) {
        this.activity = activity;
        layout = new FrameLayout(activity);
        layout.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        layout.setClickable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickNext.get(current)) {
                    nextPage();
                }
            }
        });
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, layout, false);
    }

    public GuideHelper addPage(TipData... tipDatas) {
        return addPage(true, tipDatas);
    }

    /** clickToNext: a tap anywhere on the page moves to the next page. */
    public GuideHelper addPage(boolean clickToNext, TipData... tipDatas) {
        pages.add(tipDatas);
        clickNext.add(clickToNext);
        return this;
    }

    /** Shows the first page once the activity's views are laid out; autoPlay moves on every few seconds. */
    public void show(boolean autoPlay) {
        this.autoPlay = autoPlay;
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                if (layout.getParent() == null) {
                    decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                current = -1;
                nextPage();
            }
        });
    }

    public void nextPage() {
        if (layout.getParent() == null) {
            return;
        }
        current++;
        if (current >= pages.size()) {
            dismiss();
            return;
        }
        layout.removeAllViews();
        // Only the tips are added over the dim layer; the library also shows each page's target
        // views highlighted on it.
        for (TipData tip : pages.get(current)) {
            showTip(tip);
        }
        if (autoPlay) {
            final int page = current;
            layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (current == page) {
                        nextPage();
                    }
                }
            }, AUTO_PLAY_DELAY);
        }
    }

    public void dismiss() {
        layout.removeAllViews();
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }

    private void showTip(TipData tip) {
        View view = tip.view;
        if (view == null) {
            ImageView image = new ImageView(activity);
            image.setImageResource(tip.imageRes);
            view = image;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (tip.onClickListener != null) {
            view.setOnClickListener(tip.onClickListener);
        }
        ViewGroup.LayoutParams given = view.getLayoutParams();
        FrameLayout.LayoutParams params = given == null
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(given.width, given.height);
        if (tip.targets.length == 0) {
            params.gravity = tip.gravity;
            view.setTranslationX(tip.offsetX);
            view.setTranslationY(tip.offsetY);
        } else {
            params.gravity = Gravity.LEFT | Gravity.TOP;
            Rect area = targetArea(tip.targets);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int horizontal = tip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = tip.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x = horizontal == Gravity.LEFT ? area.left : horizontal == Gravity.RIGHT ? area.right - w : area.centerX() - w / 2;
            int y = vertical == Gravity.TOP ? area.top - h : vertical == Gravity.BOTTOM ? area.bottom : area.centerY() - h / 2;
            params.leftMargin = Math.max(0, x + tip.offsetX);
            params.topMargin = Math.max(0, y + tip.offsetY);
        }
        layout.addView(view, params);
    }

    /** The union of the targets' bounds, in the window's coordinates. */
    private Rect targetArea(View[] targets) {
        Rect area = new Rect();
        int[] location = new int[2];
        for (View target : targets) {
            target.getLocationInWindow(location);
            area.union(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        }
        return area;
    }

    public static class TipData {
        final View view;
        final int imageRes;
        final int gravity;
        final View[] targets;
        int offsetX;
        int offsetY;
        View.OnClickListener onClickListener;

        public TipData(View view, int gravity, View... targets) {
            this(view, 0, gravity, targets);
        }

        public TipData(int imageRes, int gravity, View... targets) {
            this(null, imageRes, gravity, targets);
        }

        /** The tip is shown under its targets, centred. */
        public TipData(int imageRes, View... targets) {
            this(null, imageRes, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, targets);
        }

        private TipData(View view, int imageRes, int gravity, View[] targets) {
            this.view = view;
            this.imageRes = imageRes;
            this.gravity = gravity;
            this.targets = targets;
        }

        /** Moves the tip by x, y pixels from the place its gravity gives. */
        public void setLocation(int x, int y) {
            offsetX = x;
            offsetY = y;
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }
    }
}
