/*
 * Delivers each notification to every subscribed observer as one JSON object stamped with its type
 * under KEY_TYPE, in subscription order.
 */
package com.branevan.game.base.observer

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 观察者管理：按类型通知所有订阅者，订阅者可在 onChange 中取消订阅
 */
object GameObserverManager {

    const val KEY_TYPE = "observer_type"

    const val widgetType = 1

    const val notifiedType = 2

    /**
     * Copy-on-write: notified iterates a snapshot, so unsubscribing inside onChange is allowed and
     * takes effect from the next notification.
     */
    private val observers = CopyOnWriteArrayList<GameObserver>()

    fun subscribe(observer: GameObserver) {
        observers.addIfAbsent(observer)
    }

    fun unsubscribe(observer: GameObserver) {
        observers.remove(observer)
    }

    fun notified(type: Int, data: JSONObject?) {
        val json = (data ?: JSONObject()).put(KEY_TYPE, type)
        for (observer in observers) {
            observer.onChange(json)
        }
    }
}
