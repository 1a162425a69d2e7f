/*
 * Stand-in for the ad SDK's web view (the SDK is not served): a frame that holds a real
 * WebView, registers the page's JavaScript bridge and loads the page.
 */
package com.xiang.yun.major.adcore.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import unnamed.WebContainer

class XYSdkWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), WebContainer {

    val webView: WebView = WebView(context)

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    fun setJavascriptInterface(bridge: Any) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(bridge, JS_NAME)
    }

    fun loadWebPage(url: String?, showLoading: Boolean) {
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    companion object {
        const val JS_NAME = "XYSdk"
    }
}
