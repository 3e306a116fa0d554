/*
 * Public fields with no accessors; versionCode defaults to 0 when not filled.
 */
package com.jg.beam;

/**
 * OKHttpService.UpdateVersion / CheckUpdateTask 的返回数据：最新版本号、安装包地址、更新说明
 */
public class Version {
    public int versionCode;
    public String url;
    public String updateMessage;
}
