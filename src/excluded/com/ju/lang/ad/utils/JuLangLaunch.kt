/*
 * Routes page navigation to two helpers. AdSdkHelper handles JSON-described launches and the debug
 * and logout pages, and PageLauncher handles the settings, feedback, agreement and privacy
 * screens. The debug and logout pages need an Activity, and the rest accept any Context.
 */
package com.ju.lang.ad.utils

import android.app.Activity
import android.content.Context
import org.json.JSONObject
import unnamed.AdSdkHelper
import unnamed.PageLauncher

object JuLangLaunch {

    /**
     * 根据JSON参数打开页面
     */
    fun launch(context: Context, json: JSONObject) {
        // The JSONObject is turned into text with toString before it is handed over, so the helper
        // gets a string rather than the object.
        AdSdkHelper.launch(context, json.toString())
    }


    /**
     * 打开设置页面
     */
    fun launchSettingActivity(context: Context) {
        PageLauncher.launchSettingActivity(context)
    }

    /**
     * 跳转至 UserFeedBackActivity
     */
    fun launchUserFeedBackActivity(context: Context) {
        PageLauncher.launchUserFeedBackActivity(context);
    }

    /**
     * 跳转至用户协议界面
     *
     */
    fun launchAgreementPage(context: Context) {
        PageLauncher.launchAgreementPage(context);
    }

    /**
     * 跳转至隐私政策界面
     *
     */
    fun launchPolicyPage(context: Context) {
        PageLauncher.launchPolicyPage(context);
    }

    /**
     * 打开调试页面
     *
     * @param activity
     */
    fun openDebugPage(activity: Activity){
        AdSdkHelper.openDebugPage(activity)
    }


    /**
     * 打开注销页面
     *
     */
    fun openLogoutPage(activity: Activity){
        AdSdkHelper.openLogoutPage(activity)
    }
}
