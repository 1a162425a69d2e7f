/*
 * Stores itself in a static field for global access, then initializes the wake page SDK with a key
 * from resources and records that in LocalDataManager.
 */
package com.branevan.game.commongamenew

import android.app.Application
import android.content.Context
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.helper.WakeAliveHelper
import com.ju.lang.wake.JuLangWakePageSdk

class GameApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        WakeAliveHelper.unseal(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Must happen before anything calls getApplication, such as CommonConfig or
        // LocalDataManager's preferences, since the lateinit field throws until it is set.
        application = this
        JuLangWakePageSdk.init(this, getString(R.string.wake_page_sdk_key))
        LocalDataManager.initWakePageSdk = true
    }

    companion object {
        private lateinit var application: GameApplication

        @JvmStatic
        fun getApplication(): GameApplication = application
    }
}
