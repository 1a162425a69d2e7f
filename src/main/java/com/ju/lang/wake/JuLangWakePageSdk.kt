package com.ju.lang.wake

import android.content.Context
import android.content.Intent
import com.application.functions.utils.FixUtils
import unnamed.PushLauncher

object JuLangWakePageSdk {


    /**
     * 初始化
     *
     * @param context 上下文
     */
    @JvmStatic
    fun init(context: Context, key: String) {
        FixUtils.sk(key)
        PushLauncher.init(context)
    }


    /**
     * 开启 Activity
     * @param intent 开启 Activity Intent
     */
    @JvmStatic
    fun startActivity(intent: Intent) {
        PushLauncher.startActivity(intent)
    }

}
