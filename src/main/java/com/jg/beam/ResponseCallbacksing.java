package com.jg.beam;

import com.jg.okhttp.callback.ResponseCallback;

/**
 * OKHttpService 各接口的回调，与 ResponseCallback 相同：返回按 T（多为 Wappper）解析
 */
public abstract class ResponseCallbacksing<T> extends ResponseCallback<T> {
}
