/*
 * Adapts Glide to the image picker's ImageLoader interface. Each path is loaded into the
 * ImageView, scaled to fill it and cropped at the edges.
 */
package com.jg.utils.mine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaiky.imagespickers.ImageLoader;

/**
 * 图片选择器使用 Glide 加载图片
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
