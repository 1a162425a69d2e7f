/*
 * Reads the channel string from resources when first accessed, which needs
 * GameApplication.onCreate to have run; the field stays mutable.
 */
package com.branevan.game.business.config

import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.R

object CommonConfig {

    /**
     * 渠道号（数字串），随应用发布：res/values/config.xml
     */
    @JvmField
    var activityChannel: String = GameApplication.getApplication().getString(R.string.activity_channel)

    fun getActivityChannel(): String = activityChannel
}
