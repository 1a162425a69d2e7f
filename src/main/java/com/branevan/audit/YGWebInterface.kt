/*
 * Exposes native actions to JavaScript in the web view: a phead string that carries the app
 * version name, plus requests for account deactivation, the privacy policy, the user agreement and
 * feedback. Each action goes to PageHandler.pageActionListener and does nothing while that
 * listener is null.
 */
package com.branevan.audit

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.branevan.audit.api.PageHandler
import org.json.JSONObject
import unnamed.AdSdkHelper
import unnamed.BaseWebInterface
import unnamed.StringDecoder
import unnamed.WebContainer

class YGWebInterface(context: Context, webView: WebView, webContainer: WebContainer?) :
        BaseWebInterface(context, webView, webContainer) {
    /**
     * 获取Phead参数，附带版本名
     */
    @JavascriptInterface
    override fun getPheadString(sPjson: JSONObject?): String {
        // Adds one key to the JSON from AdSdkHelper. With no listener set the value is null, and
        // org.json put with a null value removes that key instead of storing null.
        return AdSdkHelper.getPheadJson().put(
                StringDecoder.decode(""),
                PageHandler.pageActionListener?.versionName
        ).toString()
    }

    /**
     * 用户注销
     */
    @JavascriptInterface
    fun deactivatingAccount(sPjson: JSONObject) {
        if (PageHandler.pageActionListener != null) {
            PageHandler.pageActionListener!!.logout()
        }
    }

    /**
     * 打开隐私协议
     */
    @JavascriptInterface
    fun openPrivacyPage(sPjson: JSONObject) {
        if (PageHandler.pageActionListener != null) {
            PageHandler.pageActionListener!!.launchPrivacyPolicy()
        }
    }

    /**
     * 打开用户协议
     */
    @JavascriptInterface
    fun openUserAgreement(sPjson: JSONObject) {
        if (PageHandler.pageActionListener != null) {
            PageHandler.pageActionListener!!.launchUserProtocol()
        }
    }

    /**
     * 用户反馈
     */
    @JavascriptInterface
    fun userFeedback(sPjson: JSONObject) {
        if (PageHandler.pageActionListener != null) {
            PageHandler.pageActionListener!!.launchFeedbackPage()
        }
    }
}
