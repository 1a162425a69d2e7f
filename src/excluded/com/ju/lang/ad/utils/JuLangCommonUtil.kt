/*
 * Collects thin pass-throughs to the device ID, process name, phead and notification helpers
 * behind one object, so callers need only a Context, plus a product ID for getAndroidId, and no
 * direct link to those helpers. Each method forwards its arguments and returns the helper's result
 * unchanged.
 */
package com.ju.lang.ad.utils

import android.content.Context
import org.json.JSONObject
import unnamed.DeviceIdHelper
import unnamed.DeviceIdStore
import unnamed.NotificationHelper
import unnamed.PheadHelper
import unnamed.ProcessHelper

object JuLangCommonUtil {

    /**
     * 重设设备ID
     */
    fun changeDeviceId(deviceId: String) {
        DeviceIdStore.changeDeviceId(deviceId)
    }

    /**
     * 获取设备ID
     */
    fun getAndroidId(context: Context, prdId: String): String {
        return DeviceIdHelper.getAndroidId(context, prdId)
    }

    /**
     * 得到当前进程名
     */
    fun getCurProcessName(context: Context): String {
        return ProcessHelper.getCurProcessName(context)
    }

    /**
     * 获取PheadJSON
     */
    fun getPheadJson(context: Context): JSONObject {
        return PheadHelper.getPheadJson(context)
    }

    /**
     * 打开通知
     */
    fun openNotification(context: Context) {
        NotificationHelper.openNotification(context)
    }

    /**
     * 是否开启了通知权限
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationHelper.isNotificationEnabled(context)
    }
}
