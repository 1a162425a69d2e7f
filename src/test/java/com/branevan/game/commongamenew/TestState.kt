package com.branevan.game.commongamenew

import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.helper.NotificationHelper
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import android.os.Looper
import com.bumptech.glide.Glide
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The app keeps its state in objects that outlive one Robolectric test: tests start from here.
 */
object TestState {

    private val defaultZone: TimeZone = TimeZone.getDefault()

    fun reset() {
        AppConfig.isRedPacketModel = false
        AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET = true
        AppConfig.notifiedStyleConfig = null
        AppConfig.widgetStyleConfig = null
        UserConfig.userDays = 1
        UserConfig.newUserWithdraw = false
        UserConfig.redPacketMoney = "0.00"
        UserConfig.withdrawList = emptyList()
        UserConfig.nextWithDrawItem = null
        UserConfig.moneyRemain = 0
        UserConfig.exchangeRate = 10000
        UserConfig.level = 1
        HomeViewModel.homeTabModel = HomeTabModel.DEFAULT
        CommonConfig.activityChannel = "200"
        NotificationHelper.mCurrentNotified = null
        NotificationHelper.mFromWakeAlive = false
        GameObserverManager::class.java.getDeclaredField("observers").apply { isAccessible = true }
            .let { (it.get(GameObserverManager) as MutableList<*>).clear() }
        Glide.tearDown()
        TimeZone.setDefault(defaultZone)
    }

    /** Sets the default time zone so that the local hour is now [hour]. */
    fun useHourOfDay(hour: Int) {
        val utcHour = ((System.currentTimeMillis() / 3_600_000) % 24).toInt()
        var offset = hour - utcHour
        if (offset > 14) offset -= 24
        if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /** Glide decodes on its own threads and hands the image to the main looper: idle it until [done]. */
    fun idleUntil(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        fail("$what within 10 s")
    }
}
