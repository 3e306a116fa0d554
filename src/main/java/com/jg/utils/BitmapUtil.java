/*
 * Decodes an image file at a reduced power-of-two sample size. It reads only the bounds first, so
 * the full-size pixels are never loaded.
 */
package com.jg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片解码工具类
 */
public class BitmapUtil {

    /**
     * 按目标宽高缩小采样率解码图片文件，避免大图占用过多内存
     */
    public static Bitmap decodeSampledBitmapFromFd(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves both sides at or above the
        // request. For 4000x3000 with 800x800 it goes to 2, then stops at 4 because 3000 / 4 = 750
        // < 800, so about 2000x1500 is decoded.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
