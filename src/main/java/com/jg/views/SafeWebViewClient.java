/*
 * A WebViewClient subclass that overrides nothing and keeps every inherited behavior.
 */
package com.jg.views;

import android.webkit.WebViewClient;

public class SafeWebViewClient extends WebViewClient {

}
