/*
 * Persists app state in the private "local_data" SharedPreferences through the Pref delegate,
 * which keys each value by its property name and picks getter and setter from the type of its
 * default. Only initWakePageSdk is a plain in-memory field, so it resets with the process.
 * dramaRecently is stored as one JSON string and rebuilt into a new PlayletBean on every read.
 * Several values are private and reached through get/set method pairs.
 */
package com.branevan.game.commongamenew.data

import android.content.Context
import android.content.SharedPreferences
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.drama.data.PlayletBean
import org.json.JSONObject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 本地数据：保存在 SharedPreferences 中，重启后仍在
 */
object LocalDataManager {

    /**
     * A getter, not a stored value: the preferences are looked up on each access, so
     * GameApplication must already be set.
     */
    private val sp: SharedPreferences
        get() = GameApplication.getApplication().getSharedPreferences("local_data", Context.MODE_PRIVATE)

    /** 唤醒页 SDK 是否已在本进程初始化 */
    var initWakePageSdk = false

    /**
     * The key is the Kotlin property name, for example "needAdCount", so renaming a property
     * leaves its stored value behind under the old key.
     */
    var needAdCount by Pref(3)
    var currentAdCount by Pref(0)
    var isNewOngoingNotification by Pref(false)
    var widgetPreviewStyle by Pref(1)
    var componentsSwitch by Pref(1)
    var widgetStyle by Pref("")
    var nextWithDrawMoney by Pref("")
    var notEnoughMoney by Pref("")
    var widgetJumpToApp by Pref(false)
    /**
     * The default is 0L, so this uses getLong and putLong; a default written as 0 would be an Int
     * and use the Int calls instead.
     */
    var lastWakePageTime by Pref(0L)
    /**
     * Private backing values; getNotifiedStyle, setNotifiedStyle and the other method pairs below
     * are the public access to them.
     */
    private var notifiedStylePref by Pref(1)
    private var notificationCountPref by Pref(0)
    private var lastNotifiedShowTimePref by Pref(0L)
    /**
     * Holds dramaRecently as JSON text; it stays empty until the first write.
     */
    private var dramaRecentlyJson by Pref("")

    /** 最近在看的短剧 */
    var dramaRecently: PlayletBean
        get() {
            // An empty stored string parses as an empty object, so an unset value reads as null
            // title, null coverImage and total 0.
            val json = JSONObject(dramaRecentlyJson.ifEmpty { "{}" })
            // optString gives an empty string for a missing key, which ifEmpty turns back into
            // null; a stored empty title also reads as null.
            return PlayletBean(
                json.optString("title").ifEmpty { null },
                json.optString("coverImage").ifEmpty { null },
                json.optInt("total")
            )
        }
        set(value) {
            // Putting a null title or coverImage leaves that key out, which the getter reads back
            // as null; PlayletBean() is stored as {"total":0}.
            dramaRecentlyJson = JSONObject().put("title", value.title)
                .put("coverImage", value.coverImage).put("total", value.total).toString()
        }

    fun setLastWakePageTime() {
        lastWakePageTime = System.currentTimeMillis()
    }

    fun getNotifiedStyle(): Int = notifiedStylePref

    fun setNotifiedStyle(style: Int) {
        notifiedStylePref = style
    }

    fun getNotificationCount(): Int = notificationCountPref

    fun setNotificationCount(count: Int) {
        notificationCountPref = count
    }

    fun getLastNotifiedShowTime(): Long = lastNotifiedShowTimePref

    fun setLastNotifiedShowTime(time: Long) {
        lastNotifiedShowTimePref = time
    }

    /**
     * Property delegate over sp; the when branches handle Int, Long and Boolean, and every other
     * type goes through the String branch.
     */
    private class Pref<T>(private val default: T) : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = with(sp) {
            // The branch is chosen by the runtime type of the default, not by T; a default that is
            // not Int, Long or Boolean is cast to String and throws ClassCastException otherwise.
            when (default) {
                is Int -> getInt(property.name, default)
                is Long -> getLong(property.name, default)
                is Boolean -> getBoolean(property.name, default)
                else -> getString(property.name, default as String)
            } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = sp.edit()
            // The branch here follows the value written; for a given property it is the same type
            // as the default, so getValue reads it back with the matching getter.
            when (value) {
                is Int -> editor.putInt(property.name, value)
                is Long -> editor.putLong(property.name, value)
                is Boolean -> editor.putBoolean(property.name, value)
                else -> editor.putString(property.name, value as String)
            }
            // apply updates the in-memory map at once and writes to disk asynchronously, so a read
            // right after in this process already sees the new value.
            editor.apply()
        }
    }
}
