/*
 * Public static defaults for a share's title and image. They are not final, so any code can change
 * them for later shares.
 */
package com.jg.share;

/**
 * 分享的默认标题和图片
 */
public class Defaultcontent {
    public static String title = "学车";
    public static String imageurl = "http://dev.umeng.com/images/tab2_1.png";
}
