/*
 * Both methods log at error level whatever the content; logInfo builds its tag from a decoded
 * prefix followed by subTag.
 */
package com.ju.lang.ad.utils

import android.util.Log
import unnamed.StringDecoder

object JuLangLog {

    private val TAG = StringDecoder.decode("")

    fun log(msg: String){
        Log.e(TAG, msg)
    }

    fun logInfo(subTag: String, content: String) {
        val tag = StringDecoder.decode("") + subTag
        Log.e(tag, content)
    }
}
