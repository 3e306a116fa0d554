package com.jg.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image carousel of the subject and study home pages; it cycles like ImageCycleView and
 * takes the same ImageCycleViewListener.
 */
public class ImageCycleViewByProject extends ImageCycleView {

    public ImageCycleViewByProject(Context context) {
        super(context);
    }

    public ImageCycleViewByProject(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
