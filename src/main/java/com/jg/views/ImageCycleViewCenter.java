package com.jg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image carousel whose photos are centred and cropped to fill the page rather than stretched.
 */
public class ImageCycleViewCenter extends ImageCycleView {

    public ImageCycleViewCenter(Context context) {
        this(context, null);
    }

    public ImageCycleViewCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleType = ImageView.ScaleType.CENTER_CROP;
    }
}
