/*
 * Robolectric tests for rules the whole app relies on: LocalDataManager keeping values in
 * SharedPreferences, GameObserverManager delivery and removal during delivery, date formatting in
 * the default zone, and half-up rounding in MathHelper. Each test starts from the shared state
 * that TestState.reset sets.
 */
package com.branevan.game.commongamenew

import android.content.Context
import com.branevan.game.base.observer.GameObserver
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.data.PlayletBean
import com.branevan.game.commongamenew.drama.helper.MathHelper
import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.DateTimeUtil.FormatTimeType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AppRulesTest {

    @Before
    fun setUp() {
        TestState.reset()
    }

    @Test
    fun localDataIsKeptInSharedPreferences() {
        LocalDataManager.setNotifiedStyle(2)
        LocalDataManager.lastWakePageTime = 42L
        LocalDataManager.dramaRecently = PlayletBean("Drama", "/covers/1.png", 24)

        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("local_data", Context.MODE_PRIVATE)
        // Exactly three keys, one per property written (notifiedStylePref, lastWakePageTime,
        // dramaRecentlyJson), since the delegate keys by property name and dramaRecently is kept
        // as one JSON string.
        assertEquals(3, stored.all.size)
        assertEquals(2, LocalDataManager.getNotifiedStyle())
        // Read straight from the preferences under the property name, without going through the
        // delegate.
        assertEquals(42L, stored.getLong("lastWakePageTime", 0))
        assertEquals(PlayletBean("Drama", "/covers/1.png", 24), LocalDataManager.dramaRecently)

        // An empty PlayletBean stores no title or coverImage key, so both read back as null.
        LocalDataManager.dramaRecently = PlayletBean()
        assertNull(LocalDataManager.dramaRecently.title)
        assertNull(LocalDataManager.dramaRecently.coverImage)
    }

    @Test
    fun observersGetTheirTypeAndMayLeaveDuringDelivery() {
        val seen = mutableListOf<String>()
        // Leaves during its own delivery; the loop keeps its snapshot, so staying still gets this
        // first event.
        val leaving = object : GameObserver {
            override fun onChange(data: JSONObject) {
                seen += "leaving:" + getType(data)
                GameObserverManager.unsubscribe(this)
            }
        }
        val staying = object : GameObserver {
            override fun onChange(data: JSONObject) {
                seen += "staying:" + getType(data)
            }
        }
        GameObserverManager.subscribe(leaving)
        GameObserverManager.subscribe(staying)
        // The second subscribe of the same instance adds nothing, so staying appears once per
        // event.
        GameObserverManager.subscribe(staying)

        // null data becomes an empty object carrying widgetType, 1.
        GameObserverManager.notified(GameObserverManager.widgetType, null)
        GameObserverManager.notified(GameObserverManager.notifiedType, JSONObject().put("", true))

        // leaving sees only the first event; staying sees both, with types 1 and 2.
        assertEquals(listOf("leaving:1", "staying:1", "staying:2"), seen)
    }

    @Test
    fun datesAreFormattedInTheLocalZone() {
        // A fixed GMT+8 zone makes the local hour known: 01:07:05 UTC formats as 09:07:05;
        // TestState.reset restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        val millis = 1709600825000L // 2024-03-05 01:07:05 UTC

        assertEquals("2024年03月05日", DateTimeUtil.formatTime(millis, FormatTimeType.yyyyMMdd_zh))
        assertEquals("09:07:05", DateTimeUtil.formatTime(millis, FormatTimeType.HHmmss_en))
    }

    @Test
    fun numbersAreRoundedHalfUpToTheGivenDigits() {
        // 0.125 is exact in binary, so HALF_UP takes it to 0.13; 2.5 with zero digits becomes 3,
        // and 2.0 is padded to 2.00.
        assertEquals("0.13", MathHelper.numberFormat(0.125, 2))
        assertEquals("2.00", MathHelper.numberFormat(2.0, 2))
        assertEquals("3", MathHelper.numberFormat(2.5, 0))
    }
}
