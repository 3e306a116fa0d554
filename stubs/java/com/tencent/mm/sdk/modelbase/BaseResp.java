// Stand-in for the WeChat SDK's response: the error code (0 paid, -2 cancelled) and its text.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}
