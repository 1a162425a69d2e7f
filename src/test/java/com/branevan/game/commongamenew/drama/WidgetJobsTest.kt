/*
 * Exercises WidgetUtils and the four widget providers under Robolectric. The areas are which
 * provider gets pinned for a scene and preview style, and the shortcut path used on one
 * manufacturer. Others are which layout a widget gets from componentsSwitch, AppConfig and the
 * home tab model, and what text and images fill it. Widgets are made with
 * ShadowAppWidgetManager.createWidget, which runs the provider's update; the last RemoteViews is
 * then read by reflection or applied to views to check texts and drawn bitmaps. Updates that
 * finish after the call returns are awaited with TestState.idleUntil. Every test starts from
 * TestState.reset().
 */
package com.branevan.game.commongamenew.drama

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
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
import com.branevan.game.commongamenew.drama.data.WithdrawItem
import com.branevan.game.commongamenew.drama.helper.WidgetUtils
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProvider
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProviderTwo
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProvider
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProviderTwo
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val awm = AppWidgetManager.getInstance(app)

    @Before
    fun setUp() = TestState.reset()

    private fun ids(cls: Class<*>) = awm.getAppWidgetIds(ComponentName(app, cls)).size
    /**
     * createWidget binds a new id with this starting layout and runs the provider's onUpdate, so
     * the layout read afterwards is the one the provider set.
     */
    private fun widget(cls: Class<out AppWidgetProvider> = DramaWidgetProvider::class.java) =
        shadowOf(awm).createWidget(cls, R.layout.layout_custom_img_widget)
    private fun layoutOf(id: Int): Int {
        // The shadow keeps id-to-info entries in a private map; lastRemoteViews holds what the
        // last updateAppWidget sent, which the public API does not expose.
        val info = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(awm), "widgetInfos")[id]!!
        return ReflectionHelpers.getField<RemoteViews>(info, "lastRemoteViews").layoutId
    }
    /**
     * getViewFor applies the last RemoteViews to a real view tree; the !! fails the test if the
     * view id is not in that layout.
     */
    private fun <T : View> view(id: Int, viewId: Int): T = shadowOf(awm).getViewFor(id).findViewById<T>(viewId)!!
    private fun text(id: Int, viewId: Int) = view<TextView>(id, viewId).text.toString()
    /**
     * Writes a black RGB PNG of the given size into the cache dir and returns its path, giving
     * cover and icon loading a real file.
     */
    private fun png(name: String, width: Int, height: Int) = File(app.cacheDir, "$name.png").apply {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", this)
    }.absolutePath
    /** Which image was drawn: the test images differ in orientation. */
    private fun orientation(id: Int, viewId: Int) =
        (view<ImageView>(id, viewId).drawable as? BitmapDrawable)?.bitmap?.let { if (it.width > it.height) "wide" else "tall" }

    @Test
    fun addWidget2DesktopPinsTheProviderOfTheScene() {
        // Without pin support the call returns false even for a wake request.
        assertFalse(WidgetUtils.addWidget2Desktop(app, wake = true)) // pinning unsupported
        shadowOf(awm).setRequestPinAppWidgetSupported(true)
        CommonConfig.activityChannel = "100"
        // This channel refuses a plain request, and no widget is pinned.
        assertFalse(WidgetUtils.addWidget2Desktop(app))
        assertEquals(0, ids(DramaWidgetProvider::class.java))

        // The same channel still pins for a wake request, to DramaWidgetProvider while the preview
        // style is 1.
        assertTrue(WidgetUtils.addWidget2Desktop(app, wake = true)) // preview style 1
        assertEquals(1, ids(DramaWidgetProvider::class.java))
        // Preview style 2 sends wake pins to DramaWidgetProviderTwo; with a returning user and the
        // jump switch on, MainActivity is started as well.
        LocalDataManager.widgetPreviewStyle = 2
        UserConfig.userDays = 2
        LocalDataManager.widgetJumpToApp = true
        assertTrue(WidgetUtils.addWidget2Desktop(app, wake = true))
        assertEquals(1, ids(DramaWidgetProviderTwo::class.java))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        CommonConfig.activityChannel = "200"
        // In red-packet mode the pair becomes the red-packet providers: the first for a plain
        // request, the second for a wake request.
        AppConfig.isRedPacketModel = true
        assertTrue(WidgetUtils.addWidget2Desktop(app)) // not wake: first of the pair
        assertEquals(1, ids(RedPacketWidgetProvider::class.java))
        assertTrue(WidgetUtils.addWidget2Desktop(app, wake = true))
        assertEquals(1, ids(RedPacketWidgetProviderTwo::class.java))
    }

    @Test
    fun onVivoThePinnedShortcutStandsForTheWidget() {
        ShadowBuild.setManufacturer("vivo")
        shadowOf(awm).setRequestPinAppWidgetSupported(true)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        // With the manufacturer set above, widget pinning goes through shortcut pinning, so
        // unsupported shortcuts give false and no success.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        assertFalse(WidgetUtils.addWidget2Desktop(app, wake = true)) // shortcut pinning unsupported
        assertFalse(WidgetUtils.isWidgetSettingSucceed(app))

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        // Success pins the shortcut drama_shortcut and no widget of either drama provider, yet
        // isWidgetSettingSucceed reports true from the shortcut.
        assertTrue(WidgetUtils.addWidget2Desktop(app, wake = true))
        assertEquals(listOf("drama_shortcut"), shortcuts.pinnedShortcuts.map { it.id })
        assertEquals(0, ids(DramaWidgetProvider::class.java) + ids(DramaWidgetProviderTwo::class.java))
        assertTrue(WidgetUtils.isWidgetSettingSucceed(app))
    }

    @Test
    fun dramaLayoutShowsTheRecentDramaWithOrWithoutCover() {
        LocalDataManager.componentsSwitch = 2 // CHANGE_NOTIFIED_AND_SET_WIDGET keeps the drama layout
        val id = widget()
        assertEquals(R.layout.layout_drama_components, layoutOf(id))
        // The click fires the pending intent on the continue button, which must open MainActivity.
        view<View>(id, R.id.continue_look_drama).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The 8x12 cover is tall, so a tall bitmap below proves the file was loaded; the content
        // is expected to include 15 for a bean built with 30.
        LocalDataManager.dramaRecently = PlayletBean("Drama X", png("cover", 8, 12), 30)
        WidgetUtils.updateWidgetAndGetStyle(app, awm, id)
        // The title is set after the call returns, so the test waits for it.
        TestState.idleUntil("widget not updated") { text(id, R.id.title) == "Drama X" }
        assertTrue(text(id, R.id.content).contains("15"))
        assertEquals("tall", orientation(id, R.id.img))
    }

    @Test
    fun onlineEarningLayoutShowsStoredMoneyThenWithdrawData() {
        AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET = false
        LocalDataManager.componentsSwitch = 2
        LocalDataManager.nextWithDrawMoney = "3.50"
        LocalDataManager.notEnoughMoney = "1.25"
        // With the flag off and componentsSwitch 2 the widget uses the online-earning layout,
        // filled from the stored money strings.
        val id = widget() // onUpdate: text == null keeps the stored values
        assertEquals(R.layout.layout_online_earning, layoutOf(id))
        assertTrue(text(id, R.id.title).contains("3.50"))
        assertTrue(text(id, R.id.content).contains("1.25"))

        // The item with state 1 is skipped, so "8.80" becomes the next amount shown and stored.
        // 30000 − 5000 = 25000 points is stored as "2.50", i.e. 10000 points per unit at two
        // decimals.
        UserConfig.withdrawList = listOf(WithdrawItem(state = 1, amount = "0.30"), WithdrawItem(amount = "8.80"))
        UserConfig.nextWithDrawItem = WithdrawItem(point = 30000)
        UserConfig.moneyRemain = 5000
        WidgetUtils.updateWidget(app)
        assertTrue(text(id, R.id.title).contains("8.80"))
        assertEquals("8.80", LocalDataManager.nextWithDrawMoney)
        assertEquals("2.50", LocalDataManager.notEnoughMoney)
    }

    @Test
    fun redPacketGroupsShowRedPacketLayoutsBeforeOnlineEarning() {
        AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET = false
        // ONLY_RED_PACKET_GROUP gives the red-packet layout showing UserConfig.redPacketMoney.
        HomeViewModel.homeTabModel = HomeTabModel.ONLY_RED_PACKET_GROUP
        UserConfig.redPacketMoney = "12.34"
        val id = widget(RedPacketWidgetProvider::class.java) // componentsSwitch 1
        assertEquals(R.layout.layout_red_packet_widget, layoutOf(id))
        assertTrue(text(id, R.id.tv_money).contains("12.34"))

        // With FIRST_RED_PACKET_GROUP and componentsSwitch 2 the same widget switches to the
        // second red-packet layout.
        HomeViewModel.homeTabModel = HomeTabModel.FIRST_RED_PACKET_GROUP
        LocalDataManager.componentsSwitch = 2
        WidgetUtils.updateWidgetAndGetStyle(app, awm, id)
        assertEquals(R.layout.layout_red_packet_two_widget, layoutOf(id))
    }

    @Test
    fun customImageStyleShowsTheConfiguredIcon() {
        HomeViewModel.homeTabModel = HomeTabModel.ONLY_RED_PACKET_GROUP
        val wide = png("one", 16, 8)
        // A 16x8 first icon and an 8x16 second icon let orientation() tell which configured path
        // was drawn.
        AppConfig.widgetStyleConfig = ModuleStyleConfig(wide, png("two", 8, 16))
        LocalDataManager.componentsSwitch = 2
        val id = widget()
        TestState.idleUntil("widget not updated") { orientation(id, R.id.iv_img) == "tall" } // even switch: second icon
        // The drawn icon goes into R.id.iv_img of the custom image layout, the one createWidget
        // started with.
        assertEquals(R.layout.layout_custom_img_widget, layoutOf(id))

        AppConfig.widgetStyleConfig = ModuleStyleConfig(wide, null) // cannot change: first icon
        WidgetUtils.updateWidgetAndGetStyle(app, awm, id)
        TestState.idleUntil("widget not updated") { orientation(id, R.id.iv_img) == "wide" }
    }

    @Test
    fun widgetSettingSucceedsOnlyForTheCurrentPair() {
        // A DramaWidgetProviderTwo widget is bound before any check, so only pin support and the
        // mode decide the answers.
        widget(DramaWidgetProviderTwo::class.java)
        assertFalse(WidgetUtils.isWidgetSettingSucceed(app)) // pinning unsupported: not looked at
        shadowOf(awm).setRequestPinAppWidgetSupported(true)
        assertTrue(WidgetUtils.isWidgetSettingSucceed(app))
        // In red-packet mode the drama widget no longer counts; success needs a widget of a
        // red-packet provider.
        AppConfig.isRedPacketModel = true
        assertFalse(WidgetUtils.isWidgetSettingSucceed(app))
        widget(RedPacketWidgetProvider::class.java)
        assertTrue(WidgetUtils.isWidgetSettingSucceed(app))
    }

    @Test
    fun previewStyleAlternatesWakeProviderAndExitEventResets() {
        // After reset the first flip gives style 2; the wake provider follows the style, while the
        // non-wake provider stays DramaWidgetProvider.
        WidgetUtils.changeWidgetPreviewStyle()
        assertEquals(2, LocalDataManager.widgetPreviewStyle)
        assertEquals(DramaWidgetProviderTwo::class.java, WidgetUtils.getWidgetProvider(true))
        assertEquals(DramaWidgetProvider::class.java, WidgetUtils.getWidgetProvider(false))
        WidgetUtils.changeWidgetPreviewStyle()
        assertEquals(DramaWidgetProvider::class.java, WidgetUtils.getWidgetProvider(true))

        // An exit request sets the private flags mSetWidget and mExitSet even with pinning
        // unsupported; widgetExitSetEvent clears both.
        WidgetUtils.addWidget2Desktop(app, exit = true)
        val flags = { listOf("mSetWidget", "mExitSet").map { ReflectionHelpers.getField<Boolean>(WidgetUtils, it) } }
        assertEquals(listOf(true, true), flags())
        WidgetUtils.widgetExitSetEvent(app)
        assertEquals(listOf(false, false), flags())
    }

    @Test
    fun updateWidgetRedrawsBothProvidersOfTheModel() {
        val first = widget()
        val second = widget(DramaWidgetProviderTwo::class.java)
        // Both drama providers' widgets get the red-packet layout under ONLY_RED_PACKET_GROUP,
        // whatever preview style is stored.
        HomeViewModel.homeTabModel = HomeTabModel.ONLY_RED_PACKET_GROUP
        LocalDataManager.widgetPreviewStyle = 2 // wake style must not matter
        WidgetUtils.updateWidget(app)
        assertEquals(R.layout.layout_red_packet_widget, layoutOf(first))
        assertEquals(R.layout.layout_red_packet_widget, layoutOf(second))
    }

    @Test
    fun isSrtByCliWidgetReadsTheBooleanExtra() {
        // A true boolean extra under the key used here gives true; no extra or a null intent gives
        // false.
        assertTrue(WidgetUtils.isSrtByCliWidget(Intent().putExtra("", true)))
        assertFalse(WidgetUtils.isSrtByCliWidget(Intent()))
        assertFalse(WidgetUtils.isSrtByCliWidget(null))
    }

    @Test
    fun enabledProviderPostsWidgetResult() {
        val types = mutableListOf<Int>()
        // The subscriber records the type of each posted event, read with getType from
        // GameObserver.
        GameObserverManager.subscribe(object : GameObserver {
            override fun onChange(data: JSONObject) { types += getType(data) }
        })
        // Creating one RedPacketWidgetProviderTwo widget must post exactly one event, of
        // GameObserverManager.widgetType.
        widget(RedPacketWidgetProviderTwo::class.java)
        assertEquals(listOf(GameObserverManager.widgetType), types)
    }

    @Test
    fun withdrawTextFollowsTheRules() {
        AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET = false
        LocalDataManager.componentsSwitch = 2
        val id = widget()
        fun render(item: WithdrawItem?, remain: Int = 50000, level: Int = 2, newUser: Boolean = false): String {
            // The stored shortfall is reset to 9.99 before each render, so 9.99 still stored
            // afterwards means updateAppWidget left it alone.
            LocalDataManager.notEnoughMoney = "9.99"
            UserConfig.nextWithDrawItem = item
            UserConfig.moneyRemain = remain
            UserConfig.level = level
            UserConfig.newUserWithdraw = newUser
            WidgetUtils.updateAppWidget(app, awm, id, "")
            return text(id, R.id.content)
        }
        assertTrue(render(null).contains("9.99")) // no item: stored value stays
        // 32350 − 20000 = 12350 points shows and stores "1.24", 1.235 rounded up at two decimals.
        assertTrue(render(WithdrawItem(point = 32350), remain = 20000).contains("1.24"))
        assertEquals("1.24", LocalDataManager.notEnoughMoney)
        // When the user's level 2 is below the item's level 7 the content contains 5.
        assertTrue(render(WithdrawItem(point = 100, level = 7)).contains("5")) // level below
        // New-user withdrawal, item type 3, or an item level already reached each give content
        // with neither 9.99 nor 5, and leave the store unchanged.
        for (content in listOf(
            render(WithdrawItem(point = 100, level = 7), newUser = true),
            render(WithdrawItem(point = 100, type = 3, level = 7)),
            render(WithdrawItem(point = 100, level = 2)),
        )) {
            assertFalse(content.contains("9.99") || content.contains("5"))
            assertEquals("9.99", LocalDataManager.notEnoughMoney)
        }
    }

    @Test
    fun nextWithdrawItemIsTheFirstNotWithdrawn() {
        // Items with state 1 and 2 are both skipped, so the first state-0 item "2" is returned; a
        // list with no such item gives null.
        UserConfig.withdrawList = listOf(WithdrawItem(1, "1"), WithdrawItem(2, "x"), WithdrawItem(0, "2"), WithdrawItem(0, "3"))
        assertEquals("2", WidgetUtils.getNextWithDrawItem()!!.amount)
        UserConfig.withdrawList = listOf(WithdrawItem(1, "1"))
        assertNull(WidgetUtils.getNextWithDrawItem())
    }
}
