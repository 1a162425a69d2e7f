package com.branevan.game.commongamenew.drama.helper

import android.content.Context

import com.application.functions.utils.FixUtils
import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.utils.util.DateTimeUtil

import me.weishu.reflection.Reflection

import org.json.JSONObject

import unnamed.ChannelHelper
import unnamed.StringDecoder

object WakeAliveHelper {

    fun unseal(context: Context?) {
        Reflection.unseal(context)
    }

    fun init(context: Context) {

        FixUtils.sk(StringDecoder.decode(""))
        val channel = CommonConfig.activityChannel
        ChannelHelper.init(
            context,
            CommonConfig.activityChannel,
            Integer.parseInt(channel) < 200
        )

        if (ChannelHelper.isEnabled()) {
            //埋点
            val time =
                DateTimeUtil.formatTime(
                    System.currentTimeMillis(),
                    DateTimeUtil.FormatTimeType.HHmmss_en
                )

            SensorHelper.trackPush(StringDecoder.decode(""), time)

            AppConfig.getWidgetStyle {
                showWakeAliveNotified(context)
            }
        }
    }

    /**
     * 增强活率与保活
     */
    internal fun showWakeAliveNotified(context: Context) {
        if (ChannelHelper.isEnabled()) {

            val observer = object : GameObserver {
                override fun onChange(data: JSONObject) = run {
                    if (getType(data) == GameObserverManager.notifiedType) {
                        if (data.getBoolean(StringDecoder.decode("")))
                            setWidget(context)
                        GameObserverManager.unsubscribe(this)
                    }
                }
            }

            GameObserverManager.subscribe(observer)
            //原生通知栏
            NotificationHelper.sendOngoingNotification(context, true)
        }
    }

    internal fun setWidget(context: Context) {
        if (ChannelHelper.isEnabled()) {
            WakePageHelper.setWidget(context)
        }
    }
}
