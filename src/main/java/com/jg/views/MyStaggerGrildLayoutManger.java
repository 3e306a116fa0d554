package com.jg.views;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流 layout manager that can be built from a Context like the other layout managers.
 */
public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
