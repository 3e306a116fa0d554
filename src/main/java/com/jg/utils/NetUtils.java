/*
 * Returns the inverse of NetworkUtil's check, using the application context so callers need none.
 */
package com.jg.utils;

import com.jg.App;

/**
 * 网络状态工具类（使用全局Context）
 */
public class NetUtils {

    /**
     * 当前没有可用的网络连接时返回 true
     */
    public static boolean isNONetworkAvailable() {
        return !NetworkUtil.isNetworkAvailable(App.gainContext());
    }
}
