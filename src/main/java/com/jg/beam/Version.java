package com.jg.beam;

/**
 * OKHttpService.UpdateVersion 的返回数据；版本检查由 CheckUpdateTask 自己解析，没有界面读它的字段
 */
public class Version {
}
