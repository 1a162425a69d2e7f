/*
 * Robolectric tests for NotificationHelper: the ongoing notification path through
 * ForegroundService under id 1111, the wake-alive notification, the back notification under id
 * 10000, reposting of the red packet layout, style switching and launch detection. Layout choice
 * is checked against notified style 1 or 2, red packet mode or the tab model, the ad counts and
 * the recent drama. Images come through Glide from PNG files written to the cache directory, so
 * those checks wait for a repost. A subscriber added in setUp records the boolean carried by each
 * notifiedType event, read as whether a show was accepted.
 */
package com.branevan.game.commongamenew.drama

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.TestState
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeDataBean.ModuleStyleConfig
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.data.PlayletBean
import com.branevan.game.commongamenew.drama.helper.NotificationHelper
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.commongamenew.drama.service.ForegroundService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    /**
     * Getters, so each use reads the current test's application and its notification manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Booleans carried by notifiedType events, in arrival order.
     */
    private val results = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        TestState.reset()
        // Added after TestState.reset cleared the observers, so it is the only subscriber in each
        // test.
        GameObserverManager.subscribe(object : GameObserver {
            override fun onChange(data: JSONObject) {
                if (getType(data) == GameObserverManager.notifiedType) results += data.getBoolean("")
            }
        })
    }

    /**
     * 1111 is the id of the ongoing and wake-alive notifications; null when nothing is posted
     * under the id.
     */
    private fun posted(id: Int = 1111): Notification? = shadowOf(nm).getNotification(id)

    /**
     * Inflates the RemoteViews into a throwaway parent to read what the notification would show;
     * throws if the id is absent.
     */
    private fun <T : android.view.View> view(n: Notification, id: Int): T =
        n.contentView.apply(app, FrameLayout(app)).findViewById<T>(id)!!

    private fun text(n: Notification, id: Int) = view<TextView>(n, id).text.toString()

    /** sendOngoingNotification → started ForegroundService → its foreground notification 1111. */
    private fun ongoing(): Notification {
        // Clearing the last show time keeps the interval check from refusing, so every call can
        // post.
        LocalDataManager.setLastNotifiedShowTime(0)
        results.clear()
        NotificationHelper.sendOngoingNotification(app)
        // The helper posts nothing itself here; it asks for ForegroundService, which is then
        // created by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)
        // create() runs only onCreate, and the foreground notification is already set after it.
        val service = Robolectric.buildService(ForegroundService::class.java, started).create().get()
        assertEquals(1111, shadowOf(service).lastForegroundNotificationId)
        // Exactly one accepted event per call, since results was cleared above.
        assertEquals(listOf(true), results)
        // The posted 1111 must be the very object the service gave to startForeground.
        return posted()!!.also { assertSame(it, shadowOf(service).lastForegroundNotification) }
    }

    /**
     * Writes a 40×60 red PNG so Glide has a real local file to decode.
     */
    private fun cover(name: String): String {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Lets Glide deliver an image; returns 1111 once it is posted again. */
    private fun awaitRepost(): Notification {
        // Cancelling first lets the wait tell a repost apart from the notification already shown.
        nm.cancel(1111)
        TestState.idleUntil("1111 not posted again after the image load") { posted() != null }
        return posted()!!
    }

    @Test
    fun ongoingServiceShowsRedPacketOrAdProgressStyle() {
        LocalDataManager.setNotifiedStyle(2)
        // Style 2 with the red-packet-only tab picks the big red packet layout, showing the money
        // text as given.
        HomeViewModel.homeTabModel = HomeTabModel.ONLY_RED_PACKET_GROUP
        UserConfig.redPacketMoney = "12.34"
        val red = ongoing()
        assertEquals(R.layout.custom_notification_red_packet_big, red.contentView.layoutId)
        assertEquals("12.34", text(red, R.id.tv_money))

        LocalDataManager.setNotifiedStyle(1)
        HomeViewModel.homeTabModel = HomeTabModel.DEFAULT
        LocalDataManager.needAdCount = 3
        LocalDataManager.currentAdCount = 1
        val missing = ongoing()
        assertEquals(R.layout.custom_notification_big, missing.contentView.layoutId)
        // needAdCount 3 minus currentAdCount 1 shows "2"; at 3 of 3 the text below is empty.
        assertEquals("2", text(missing, R.id.notification_content))
        LocalDataManager.currentAdCount = 3
        val reached = ongoing()
        assertEquals(R.layout.custom_notification_big, reached.contentView.layoutId)
        assertEquals("", text(reached, R.id.notification_content))
    }

    @Test
    fun ongoingServiceLoadsConfiguredImageOrRecentDramaCover() {
        // Only the second icon is a real file, yet after the repost the image view holds a
        // drawable; style stays at its default, 1.
        AppConfig.notifiedStyleConfig = ModuleStyleConfig("missing.png", cover("icon.png"))
        val img = ongoing()
        assertEquals(R.layout.custom_img_notified_small, img.contentView.layoutId)
        assertNotNull(view<ImageView>(awaitRepost(), R.id.iv_img).drawable)

        AppConfig.notifiedStyleConfig = null
        // Without a config, style 2 and a recent drama pick the big recent drama layout; the cover
        // arrives with a repost.
        LocalDataManager.setNotifiedStyle(2)
        LocalDataManager.dramaRecently = PlayletBean("Drama", cover("cover.png"), 24)
        assertEquals(R.layout.custom_notification_recently_big, ongoing().contentView.layoutId)
        val drama = awaitRepost()
        assertNotNull(view<ImageView>(drama, R.id.img).drawable)
        assertEquals("Drama", text(drama, R.id.title))
        // A total of 24 shows "12" here, and a total of 0 shows "10" further down; the helper
        // derives this text from the total.
        assertEquals("12", text(drama, R.id.content))

        // the service stops while the cover still loads: the late image must not crash the app
        LocalDataManager.dramaRecently = PlayletBean("Drama", cover("late.png"), 24)
        LocalDataManager.setLastNotifiedShowTime(0)
        NotificationHelper.sendOngoingNotification(app)
        // Only onCreate runs before destroy, so the cover load is still pending when the service
        // stops.
        val service = Robolectric.buildService(ForegroundService::class.java, shadowOf(app).nextStartedService).create()
        val shown = shadowOf(service.get()).lastForegroundNotification
        service.destroy()
        // The title is already set, so the condition holds after the first idle; this runs the
        // pending main-looper work once and checks that it throws nothing.
        TestState.idleUntil("cover not drawn after the service stopped") { text(shown, R.id.title) == "Drama" }
    }

    @Test
    fun ongoingRefusedWithinIntervalOrOnLowChannel() {
        // A show one minute ago is inside NOTIFIED_CHANGE_TIME of 30 minutes, so this call is
        // refused.
        LocalDataManager.setLastNotifiedShowTime(System.currentTimeMillis() - 60_000)
        NotificationHelper.sendOngoingNotification(app)
        LocalDataManager.setLastNotifiedShowTime(0)
        // Channel "100" is refused even with no recent show, while TestState's "200" is accepted
        // in the other tests.
        CommonConfig.activityChannel = "100"
        NotificationHelper.sendOngoingNotification(app)
        assertEquals(listOf(false, false), results)
        // Both refusals report false and start no service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun wakeAliveStyleFollowsNotifiedStyleAndRedPacketModel() {
        // Red packet mode gives the red packet layout on the wake-alive path, and the helper keeps
        // the posted Notification as mCurrentNotified.
        AppConfig.isRedPacketModel = true
        UserConfig.redPacketMoney = "12.34"
        NotificationHelper.sendWakeAliveNotification(app)
        val red = posted()!!
        assertSame(red, NotificationHelper.mCurrentNotified)
        assertEquals(R.layout.custom_notification_red_packet_big, red.contentView.layoutId)
        assertEquals("12.34", text(red, R.id.tv_money))
        nm.cancelAll()
        // The post above set the last show time, so a second call straight after falls inside the
        // interval and posts nothing.
        NotificationHelper.sendWakeAliveNotification(app)
        assertNull("not again within NOTIFIED_CHANGE_TIME", posted())

        LocalDataManager.setLastNotifiedShowTime(0)
        // Style 2 without red packet mode gives the small ad progress layout, showing 3 − 1 = 2.
        LocalDataManager.setNotifiedStyle(2)
        LocalDataManager.needAdCount = 3
        LocalDataManager.currentAdCount = 1
        NotificationHelper.sendWakeAliveNotification(app)
        assertEquals(R.layout.custom_notification_small, posted()!!.contentView.layoutId)
        assertEquals("2", text(posted()!!, R.id.notification_content))

        LocalDataManager.setLastNotifiedShowTime(0)
        LocalDataManager.setNotifiedStyle(1)
        AppConfig.isRedPacketModel = false
        // Style 1 with a recent drama gives the small recent layout; a total of 0 shows "10" once
        // the cover has loaded.
        LocalDataManager.dramaRecently = PlayletBean("Drama", cover("cover.png"), 0)
        NotificationHelper.sendWakeAliveNotification(app)
        assertEquals(R.layout.custom_notification_recently_small, posted()!!.contentView.layoutId)
        val drama = awaitRepost()
        assertNotNull(view<ImageView>(drama, R.id.img).drawable)
        assertEquals("10", text(drama, R.id.content))
    }

    @Test
    fun wakeAliveWithEmptyDramaAndNoCurrentNotificationPostsRecentlyStyle() {
        // With all defaults, an empty recent drama and no current notification, the small recent
        // layout is still posted.
        NotificationHelper.sendWakeAliveNotification(app)
        assertEquals(R.layout.custom_notification_recently_small, posted()!!.contentView.layoutId)
    }

    @Test
    fun backNotificationOpensMainActivity() {
        // The back notification uses id 10000, and tapping it opens MainActivity through an
        // activity PendingIntent.
        NotificationHelper.sendBackNotification(app, "title", "content")
        val n = posted(10000)!!
        assertEquals("title", n.extras.getString(Notification.EXTRA_TITLE))
        val pending = shadowOf(n.contentIntent)
        assertTrue(pending.isActivityIntent)
        assertEquals(MainActivity::class.java.name, pending.savedIntent.component!!.className)
    }

    @Test
    fun updateRefreshesOnlyRedPacketNotification() {
        AppConfig.isRedPacketModel = true
        // Red packet mode makes mCurrentNotified a red packet layout, which updateNotification
        // reposts with the new money after the shade is cleared.
        NotificationHelper.sendWakeAliveNotification(app)
        nm.cancelAll()
        UserConfig.redPacketMoney = "56.78"
        NotificationHelper.updateNotification(app)
        assertEquals("56.78", text(posted()!!, R.id.tv_money))

        nm.cancelAll()
        // A current notification with a layout other than red packet is not reposted by
        // updateNotification.
        NotificationHelper.mCurrentNotified = NotificationCompat.Builder(app, "c").setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(RemoteViews(app.packageName, R.layout.custom_notification_big)).build()
        NotificationHelper.updateNotification(app)
        assertNull(posted())
    }

    @Test
    fun changeNotifiedStyleAlternatesUnlessConfigCannotChange() {
        // Without a config the style flips 1 → 2 → 1, one step per call.
        NotificationHelper.changeNotifiedStyle()
        assertEquals(2, LocalDataManager.getNotifiedStyle())
        NotificationHelper.changeNotifiedStyle(showNotified = true)
        assertEquals(1, LocalDataManager.getNotifiedStyle())
        // A config without a second icon cannot change, so the style stays 1 and no service
        // starts.
        AppConfig.notifiedStyleConfig = ModuleStyleConfig("a", null)
        NotificationHelper.changeNotifiedStyle(app, true)
        assertEquals(1, LocalDataManager.getNotifiedStyle())
        assertNull(shadowOf(app).nextStartedService)

        AppConfig.notifiedStyleConfig = ModuleStyleConfig("a", "b")
        // With a second icon the style flips to 2, and the call with a context starts
        // ForegroundService.
        NotificationHelper.changeNotifiedStyle(app, true)
        assertEquals(2, LocalDataManager.getNotifiedStyle())
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun launchFromNotifiedNeedsTheLaunchExtra() {
        // Only an intent carrying the launch extra equal to NotificationHelper.launchFrom counts;
        // an intent without it or a null intent gives false.
        assertTrue(NotificationHelper.isLaunchFromNotified(Intent().putExtra("", NotificationHelper.launchFrom)))
        assertFalse(NotificationHelper.isLaunchFromNotified(Intent()))
        assertFalse(NotificationHelper.isLaunchFromNotified(null))
    }
}
