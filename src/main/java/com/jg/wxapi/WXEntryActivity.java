/*
 * Lets the Umeng library receive WeChat callbacks, inheriting everything from WXCallbackActivity.
 */
package com.jg.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
