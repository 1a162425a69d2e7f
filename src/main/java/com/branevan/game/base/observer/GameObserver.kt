/*
 * Receives typed JSON change events; getType reads the type that GameObserverManager stamps on
 * each, giving 0 when it is absent.
 */
package com.branevan.game.base.observer

import org.json.JSONObject

interface GameObserver {

    fun onChange(data: JSONObject)

    fun getType(data: JSONObject): Int = data.optInt(GameObserverManager.KEY_TYPE)
}
