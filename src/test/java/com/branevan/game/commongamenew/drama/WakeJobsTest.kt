/*
 * Checks, under Robolectric, when the app asks to put its drama widget on the home screen. It
 * covers four paths: app launch, WakePageHelper.setWidget, the delayed ask and the wake SDK's
 * activity start. Each test starts from TestState.reset() with the hour at 10, then changes the
 * hour, LocalDataManager or UserConfig fields, or the shadow AppWidgetManager before calling the
 * code. Results are read from Robolectric shadows (started services and activities, pinned widget
 * ids, foreground notification id). They are also read from LocalDataManager.lastWakePageTime,
 * which the tests treat as the stamp of a made request.
 */
package com.branevan.game.commongamenew.drama

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.TestState
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.helper.WakePageHelper
import com.branevan.game.commongamenew.drama.service.ForegroundService
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProvider
import com.ju.lang.wake.JuLangWakePageSdk
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WakeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests rely on this being the manager the code under test sees, so shadow settings made
     * through it (pin support, bound ids) reach that code.
     */
    private val widgetManager = AppWidgetManager.getInstance(app)

    @Before
    fun setUp() {
        TestState.reset()
        // Hour 10 is used as an hour at which asking is allowed; tests needing another hour set it
        // themselves.
        TestState.useHourOfDay(10)
    }

    /**
     * Counts ids bound to DramaWidgetProvider; a successful pin request through the shadow adds
     * one.
     */
    private fun pinnedDramaWidgets() =
        widgetManager.getAppWidgetIds(ComponentName(app, DramaWidgetProvider::class.java)).size

    @Test
    fun launchBringsUpTheResidentNotificationThenAsksForTheWidget() {
        // Without pin support the widget request returns false, so the count checked below would
        // stay 0.
        shadowOf(widgetManager).setRequestPinAppWidgetSupported(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // nextStartedService pops the service start made during the activity's setup; the launch
        // must have started ForegroundService.
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)
        // Only create() is run, so onCreate alone must put the service in the foreground with the
        // id checked next.
        val service = Robolectric.buildService(ForegroundService::class.java, started).create().get()

        assertEquals(1111, shadowOf(service).lastForegroundNotificationId)
        assertEquals(1, pinnedDramaWidgets())
        assertEquals(2, LocalDataManager.widgetPreviewStyle)
    }

    @Test
    fun launchOnALimitedChannelStartsNothing() {
        // With this channel launch starts no service; the same value makes addWidget2Desktop
        // refuse a non-wake request in WidgetJobsTest.
        CommonConfig.activityChannel = "100"
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun setWidgetAsksOncePerWindowOfADay() {
        TestState.useHourOfDay(18)
        // An ask stamped 8 hours before an 18 o'clock call counts as outside the current window,
        // so this call must ask and restamp.
        val morning = System.currentTimeMillis() - 8 * 3_600_000L
        LocalDataManager.lastWakePageTime = morning

        WakePageHelper.setWidget(app)
        val asked = LocalDataManager.lastWakePageTime
        assertNotEquals(morning, asked)
        assertEquals(2, LocalDataManager.widgetPreviewStyle)

        // The 2 ms pause makes any new stamp differ from the first, so equality below proves no
        // second ask in the same window.
        Thread.sleep(2)
        WakePageHelper.setWidget(app)
        assertEquals(asked, LocalDataManager.lastWakePageTime)
    }

    @Test
    fun setWidgetDoesNotAskOutsideTheWindowsOrWhenNotReady() {
        // Hour 3 gives no ask, so the stamp stays 0.
        TestState.useHourOfDay(3)
        WakePageHelper.setWidget(app)
        assertEquals(0L, LocalDataManager.lastWakePageTime)

        TestState.useHourOfDay(10)
        // With the SDK not marked initialised, an hour that allows asking still gives no ask.
        LocalDataManager.initWakePageSdk = false
        WakePageHelper.setWidget(app)
        assertEquals(0L, LocalDataManager.lastWakePageTime)

        LocalDataManager.initWakePageSdk = true
        shadowOf(widgetManager).setRequestPinAppWidgetSupported(true)
        // A drama widget already bound as id 7 stops setWidget from asking, even with pinning
        // supported.
        shadowOf(widgetManager).bindAppWidgetId(7, ComponentName(app, DramaWidgetProvider::class.java))
        WakePageHelper.setWidget(app)
        assertEquals(0L, LocalDataManager.lastWakePageTime)
    }

    @Test
    fun delayWakePageAsksAfterAMinute() = runTest {
        // The job runs on the test scope, whose virtual clock advanceTimeBy moves; runCurrent runs
        // whatever became due.
        WakePageHelper.delayWakePage(this, app)
        advanceTimeBy(59_000)
        runCurrent()
        assertEquals(0L, LocalDataManager.lastWakePageTime)

        // 59 000 + 1 001 ms passes the one-minute mark, so the ask has now run and stamped the
        // time.
        advanceTimeBy(1_001)
        runCurrent()
        assertNotEquals(0L, LocalDataManager.lastWakePageTime)
    }

    @Test
    fun widgetEntersTheAppOnlyForReturningUsersWithTheSwitchOn() {
        LocalDataManager.widgetJumpToApp = true
        // The switch alone is not enough: with the userDays left by reset the answer is false, and
        // userDays 2 turns it true.
        assertFalse(WakePageHelper.setWidgetCanEnterApp())

        UserConfig.userDays = 2
        assertTrue(WakePageHelper.setWidgetCanEnterApp())

        LocalDataManager.widgetJumpToApp = false
        assertFalse(WakePageHelper.setWidgetCanEnterApp())
    }

    @Test
    fun wakeSdkStartsTheGivenActivity() {
        // The SDK is given a key before use; the started intent must carry FLAG_ACTIVITY_NEW_TASK,
        // as any start from a non-activity context needs.
        JuLangWakePageSdk.init(app, "key")
        JuLangWakePageSdk.startActivity(Intent(app, MainActivity::class.java))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
