package com.branevan.game.commongamenew.drama.helper

import android.content.Context
import android.os.Build

import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.utils.util.DateTimeUtil

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.StringDecoder

object WakePageHelper {
    fun delayWakePage(scope: CoroutineScope, context: Context): Job {
        return scope.launch {
            delay(60000)
            setWidget(context)
        }
    }

    /**
     * 设置快捷方式,8~15、16~23任一时间段初始化成功后且该时间段当天未拉起，则拉起一次页面
     */
    fun setWidget(context: Context) {
        if (!LocalDataManager.initWakePageSdk) return
        //1. widget 拉起管控: 如果 已添加 不做处理, 手机系统8.0及以上 才有效
        if (WidgetUtils.isWidgetSettingSucceed(context)) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        //添加小部件系统提示框
        var canWake: Boolean = canWake(8, 15)
        if (!canWake) canWake = canWake(16, 23)

        if (canWake) {
            LocalDataManager.setLastWakePageTime()
            subscribeSetWidgetResult() //设置回调监听
            WidgetUtils.addWidget2Desktop(context, wake = true)
            WidgetUtils.changeWidgetPreviewStyle()//换图标
            pushEvent()//埋点
        }
    }

    /**
     * 设置快捷方式结果回调监听
     */
    private fun subscribeSetWidgetResult() {
        //订阅小部件设置回调
        val observer = object : GameObserver {
            override fun onChange(data: JSONObject) = run {
                if (getType(data) == GameObserverManager.widgetType) {
                    val id =
                        if (AppConfig.isRedPacketModel) StringDecoder.decode("") else StringDecoder.decode(
                            ""
                        )
                    if (WidgetUtils.isWidgetSettingSucceed(GameApplication.getApplication()))
                        SensorHelper.trackApp(
                            StringDecoder.decode(""),
                            id,
                            StringDecoder.decode("")
                        )
                    else
                        SensorHelper.trackApp(
                            StringDecoder.decode(""),
                            id,
                            StringDecoder.decode("")
                        )
                    GameObserverManager.unsubscribe(this)
                }
            }
        }
        GameObserverManager.subscribe(observer)
    }

    private fun pushEvent() {
        val id =
            if (AppConfig.isRedPacketModel) StringDecoder.decode("") else StringDecoder.decode(
                ""
            )
        SensorHelper.trackApp(
            StringDecoder.decode(""),
            id,
            StringDecoder.decode("")
        )
    }

    private fun canWake(startHour: Int, endHour: Int): Boolean {
        //每个时间段每天最多一次，8~15、16~23各一次
        val lastSetWidgetHome = LocalDataManager.lastWakePageTime
        val lastSetWidgetDate = DateTimeUtil.formatTime(
            lastSetWidgetHome, DateTimeUtil.FormatTimeType.yyyyMMdd_zh
        )
        val nowDate = DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.yyyyMMdd_zh)

        if (lastSetWidgetDate.equals(nowDate)) {
            if (comparisonTime(startHour, endHour, LocalDataManager.lastWakePageTime)) return false
            if (comparisonTime(startHour, endHour, System.currentTimeMillis()))
                return true
        } else {
            if (comparisonTime(startHour, endHour, System.currentTimeMillis()))
                return true
        }
        return false
    }

    /**
     * 是否能进入app, 仅留存用户 且 开关开启 才能进入APP
     */
    fun setWidgetCanEnterApp(): Boolean {
        return UserConfig.getUserDays() >= 2 && LocalDataManager.widgetJumpToApp
    }

    /**
     * 判断 time 是否在当天 startHour:00 与 endHour:59 之间（不含端点）
     */
    private fun comparisonTime(startHour: Int, endHour: Int, time: Long): Boolean {
        val startTime = Calendar.getInstance()
        startTime.set(Calendar.HOUR_OF_DAY, startHour)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)
        val endTime = Calendar.getInstance()
        endTime.set(Calendar.HOUR_OF_DAY, endHour)
        endTime.set(Calendar.MINUTE, 59)
        endTime.set(Calendar.SECOND, 0)
        val current = Calendar.getInstance()
        current.time = Date(time)
        return current.after(startTime) && current.before(endTime)
    }
}
