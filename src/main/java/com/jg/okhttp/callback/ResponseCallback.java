package com.jg.okhttp.callback;

import com.zhy.http.okhttp.callback.Callback;

/**
 * 接口回调：返回的 JSON 按类型参数 T 解析后交给 onResponse，失败交给 onError，都在主线程
 */
public abstract class ResponseCallback<T> extends Callback<T> {
}
