/*
 * Prepares pictures for upload. One method decodes a file scaled down through BitmapUtil. The
 * other re-encodes a bitmap as JPEG at falling quality and writes it to a timestamped file in the
 * upload folder of the app cache.
 */
package com.jg.utils;

import android.graphics.Bitmap;

import com.jg.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前的图片压缩工具类
 */
public class ImageUtils {

    /**
     * 按尺寸压缩：解码图片文件，长宽都缩小到 maxSize 像素左右
     */
    public static Bitmap compressImageFromFile(String srcPath, int maxSize) {
        // When the source is larger, both sides stay at or above maxSize, so the result is not
        // capped at maxSize. A file that cannot be decoded gives null.
        return BitmapUtil.decodeSampledBitmapFromFd(srcPath, maxSize, maxSize);
    }

    /**
     * 按质量压缩到 100KB 以内，保存到上传图片目录并返回该文件
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Steps quality through 100, 90, and so on down to 10. Integer division means anything up
        // to 103423 bytes still counts as small enough, and at quality 10 the loop stops whatever
        // the size.
        while (baos.size() / 1024 > 100 && quality > 10) {
            // Without the reset, each new encoding would be appended to the previous bytes.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dir = new File(App.gainContext().getCacheDir(), Constant.UPLOAD_PICTURE_PATH);
        dir.mkdirs();
        // Names are the current millisecond, so two calls in the same millisecond write the same
        // file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
