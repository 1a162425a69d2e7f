/*
 * Namespace for ModuleStyleConfig, the image style config that AppConfig keeps for the ongoing
 * notification and for the desktop widget.
 */
package com.branevan.game.commongamenew.drama.data

class HomeDataBean {

    /**
     * 常驻通知栏/桌面组件的图片样式配置
     */
    data class ModuleStyleConfig(
        val largeSizeStyleOneIcon: String? = null,
        val largeSizeStyleTwoIcon: String? = null,
        val jumpPlaylet: PlayletBean? = null
    ) {
        /** 有第二张图时才能切换样式 */
        fun canChange(): Boolean = !largeSizeStyleTwoIcon.isNullOrEmpty()
    }
}
