/*
 * Subclasses the social SDK's WeChat callback activity without adding any behaviour of its own.
 */
package com.jg.share;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
