// Stand-in for the WeChat SDK's API interface.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    void registerApp(String appId);

    void sendReq(BaseReq req);

    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
