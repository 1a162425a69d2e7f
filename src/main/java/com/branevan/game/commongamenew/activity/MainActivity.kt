/*
 * Initializes WakeAliveHelper and hands this activity and its coroutine scope to
 * WakePageHelper.delayWakePage.
 */
package com.branevan.game.commongamenew.activity

import android.app.Activity
import android.os.Bundle
import com.branevan.game.commongamenew.drama.helper.WakeAliveHelper
import com.branevan.game.commongamenew.drama.helper.WakePageHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 启动页：通知栏与桌面组件点击后进入
 */
class MainActivity : Activity() {

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WakeAliveHelper.init(this)
        WakePageHelper.delayWakePage(scope, this)
    }

    override fun onDestroy() {
        // Cancelling the scope here stops any coroutine started in it from outliving the activity.
        scope.cancel()
        super.onDestroy()
    }
}
