/*
 * Sends analytics events through the Sensors Data SDK's shared instance, each with a small JSON
 * object of properties.
 */
package com.branevan.game.commongamenew.drama.helper

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策埋点
 */
object SensorHelper {

    fun trackApp(event: String, id: String?, content: String) {
        // A null id leaves the "id" key out of the properties.
        SensorsDataAPI.sharedInstance().track(event, JSONObject().put("id", id).put("content", content))
    }

    fun trackPush(event: String, content: String, time: String) {
        SensorsDataAPI.sharedInstance().track(event, JSONObject().put("content", content).put("time", time))
    }

    fun trackPush(event: String, time: String) {
        // Sends the event with an empty content string.
        trackPush(event, "", time)
    }
}
