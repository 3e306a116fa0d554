/*
 * Builds resized-image URLs by appending a size suffix and a file extension to an image path. The
 * Context overloads convert width, height and corner radius from dp to px through ScreenUtil, then
 * call the Context-free format, which does the string work. The shorter overloads pass 0 for any
 * value they omit.
 */
package com.jg.utils;

import android.content.Context;

/**
 * 图片URL 规范化器
 *
 */
public class ImageUrlFormatter {
    /**
     * Each sizeN constant equals the suffix that format builds for width N with no height, radius
     * or extra flag, before the extension.
     */
    public static String size1280 = "@1e_1280w_1c_0i_1o_1x";
    public static String size640 = "@1e_640w_1c_0i_1o_1x";
    public static String size320 = "@1e_320w_1c_0i_1o_1x";
    public static String size160 = "@1e_160w_1c_0i_1o_1x";
    public static String size80 = "@1e_80w_1c_0i_1o_1x";

    /**
     * Default extensions: format picks png or webp when none is given.
     */
    public static String jpg = ".jpg";
    public static String png = ".png";
    public static String webp = ".webp";

    /**
     * 设置图片路径
     *
     * @param context
     * @param url     图片路径
     * @param width   修改后的图片宽度
     */
    public static String format(Context context, String url, int width) {
        return format(context, url, width, 0, 0, null);
    }

    /**
     * 设置图片路径
     *
     * @param context
     * @param url     图片路径
     * @param width   修改后的图片宽度
     */
    public static String format(Context context, String url, int width, String extName) {
        return format(context, url, width, 0, 0, extName);
    }

    /**
     * 设置图片的路径
     *
     * @param context
     * @param url     图片路径
     * @param width   图片修改后的宽
     * @param height  图片修改后的高
     */
    public static String format(Context context, String url, int width, int height) {
        return format(context, url, width, height, 0, null);
    }

    /**
     * 设置图片的路径
     *
     * @param context
     * @param url           图片路径
     * @param widthInDp     图片修改后的宽
     * @param heightInDp    图片修改后的高
     * @param cornerRadius  圆角
     * @param extName       扩展名
     */
    public static String format(Context context, String url, int widthInDp, int heightInDp, int cornerRadius, String extName) {
        int width = ScreenUtil.getPxByDp(widthInDp, context);
        int height = ScreenUtil.getPxByDp(heightInDp, context);
        // The radius is converted as well, so a value given in dp reaches the URL as px.
        cornerRadius = ScreenUtil.getPxByDp(cornerRadius, context);
        return format(url, width, height, cornerRadius, extName, false);
    }

    public static String format(String url, int width, int height, int cornerRadius, String extName, boolean notCompressIfSmallThanTarget) {
        // Null or empty input yields an empty string rather than null.
        if (StringUtil.isEmpty(url)) {
            return "";
        }
        StringBuilder newUrl = new StringBuilder(url);
        // Every modifier depends on width. With a width of 0 or less, the URL comes back unchanged
        // even if a height, radius or extension was given.
        if (width > 0) {
            newUrl.append("@1e_");
            newUrl.append(width);
            newUrl.append("w_");
            newUrl.append("1c_0i_1o_1x");
            // The order is fixed: radius segment, then height, then the _1l flag, then the
            // extension. For example, width 200, radius 8 and height 100 give
            // @1e_200w_1c_0i_1o_1x_8-2ci_100h followed by the extension.
            if (cornerRadius > 0) {
                newUrl.append("_");
                newUrl.append(cornerRadius);
                newUrl.append("-2ci");
            }
            if (height > 0) {
                newUrl.append("_");
                newUrl.append(height);
                newUrl.append("h");
            }
            if (notCompressIfSmallThanTarget) {
                newUrl.append("_1l");
            }

            // With no extension given, a URL such as a/app/b.jpg gets .png and any other gets
            // .webp. The test runs on the original URL, not the suffixed builder.
            if (StringUtil.isEmpty(extName)) {
                // 路径含 /app/ 的图片用 .png，其余用 .webp
                if (url.contains("/app/")) {
                    extName = png;
                } else {
                    extName = webp;
                }
            }
            newUrl.append(extName);
        }
        return newUrl.toString();
    }
}
