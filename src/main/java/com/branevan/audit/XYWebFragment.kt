/*
 * Hosts an SDK web view that loads the URL set through setUrl and exposes YGWebInterface to its
 * pages.
 */
package com.branevan.audit

import com.xiang.yun.major.adcore.web.XYSdkWebFragment
import com.xiang.yun.major.adcore.web.XYSdkWebView

class XYWebFragment : XYSdkWebFragment(){

    private var mWebView: XYSdkWebView? = null

    private var mHtmlUrl: String? = null

    override fun initView() {
        super.initView()
        mWebView = findViewById(R.id.sign_fuli_webview) as XYSdkWebView?
    }

    override fun initData() {
        super.initData()
        if (mWebView != null) {
            mWebView?.setJavascriptInterface(YGWebInterface(requireContext(), mWebView!!.webView, mWebView!!))
            // The page loads mHtmlUrl as it stands at this moment, so setUrl must run before
            // initData; a later setUrl only stores the value.
            mWebView?.loadWebPage(mHtmlUrl, true)
        }
    }

    override fun setUrl(url: String?) {
        super.setUrl(url)
        mHtmlUrl = url
    }

}
