/*
 * Thin wrappers that pass a tag and message on to android.util.Log at verbose, debug, info or
 * error level.
 */
package com.branevan.game.base.util

import android.util.Log

object LogUtil {

    fun logV(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun logD(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun logI(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun logE(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
