/*
 * Formats epoch milliseconds as a Chinese-style date or a 24-hour time in the device's default
 * time zone.
 */
package com.branevan.game.utils.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {

    enum class FormatTimeType(val pattern: String) {
        yyyyMMdd_zh("yyyy年MM月dd日"),
        HHmmss_en("HH:mm:ss")
    }

    fun formatTime(millis: Long, type: FormatTimeType): String =
        SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(millis))
}
