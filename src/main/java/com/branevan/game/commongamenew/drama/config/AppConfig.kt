/*
 * Process-wide flags and the server-supplied image style configs for the ongoing notification and
 * the desktop widget, held in memory only.
 */
package com.branevan.game.commongamenew.drama.config

import com.branevan.game.commongamenew.drama.data.HomeDataBean

object AppConfig {

    /** 红包模式 */
    var isRedPacketModel = false

    /** 常驻通知栏按样式 1/2 切换并设置组件 */
    var CHANGE_NOTIFIED_AND_SET_WIDGET = true

    /** 服务端下发的图片样式：常驻通知栏、桌面组件 */
    var notifiedStyleConfig: HomeDataBean.ModuleStyleConfig? = null
    var widgetStyleConfig: HomeDataBean.ModuleStyleConfig? = null

    /**
     * Returns the notification config when isNotified is true, else the widget config; either may
     * be null until it is set.
     */
    fun getNotifiedOrWidgetStyle(isNotified: Boolean): HomeDataBean.ModuleStyleConfig? =
        if (isNotified) notifiedStyleConfig else widgetStyleConfig

    /**
     * 取得组件样式后回调（样式已在本地）
     */
    fun getWidgetStyle(callback: () -> Unit) {
        // Runs the callback at once on the calling thread; nothing is fetched first.
        callback()
    }
}
