/*
 * Drives the app's start through Robolectric shadows and prints what it left behind; it asserts
 * nothing, so only an exception fails it. App widget pin requests are marked as supported before
 * the activity starts, and the requested service, if any, is run as ForegroundService with the
 * intent that was asked for.
 */
package com.branevan.game.commongamenew

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.service.ForegroundService
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProvider
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProviderTwo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start under Robolectric: the launcher opens MainActivity, the system runs the
 * service that the app asks for, a minute passes; then it prints what the app did.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        // Set before MainActivity starts, so any pin request made during start sees support.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Takes only the first service start request; null when none was made, and then no service
        // runs.
        val service = shadowOf(app).nextStartedService
        println("== start: ${app.javaClass.simpleName}, ${activity.get().javaClass.simpleName}")
        println("service asked for: ${service?.component?.className}")
        // startCommand(0, 1): no flags, start id 1.
        service?.let { Robolectric.buildService(ForegroundService::class.java, it).create().startCommand(0, 1) }
        // Runs whatever is posted to the main looper within one simulated minute, such as delayed
        // work started from MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        val notifications = app.getSystemService(NotificationManager::class.java)!!
        for (posted in notifications.activeNotifications) {
            // Resource entry name of the custom content layout, or null for a notification without
            // one.
            val layout = posted.notification.contentView?.layoutId?.let { app.resources.getResourceEntryName(it) }
            println("notification ${posted.id}: layout $layout")
        }
        for (provider in listOf(DramaWidgetProvider::class.java, DramaWidgetProviderTwo::class.java)) {
            // Counts only the ids bound to these two providers; the red packet providers are not
            // listed.
            val ids = widgets.getAppWidgetIds(ComponentName(app, provider))
            println("widgets pinned for ${provider.simpleName}: ${ids.size}")
        }
        println("kept: notifiedStyle=${LocalDataManager.getNotifiedStyle()}, notificationCount=${LocalDataManager.getNotificationCount()}, " +
            "lastNotifiedShowTime=${LocalDataManager.getLastNotifiedShowTime()}, lastWakePageTime=${LocalDataManager.lastWakePageTime}, " +
            "widgetPreviewStyle=${LocalDataManager.widgetPreviewStyle}, wakePageSdk=${LocalDataManager.initWakePageSdk}")
        // Tears the activity down, so its onDestroy cancels its coroutine scope.
        activity.pause().stop().destroy()
    }
}
