package com.branevan.game.commongamenew.drama.helper

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.drama.config.ShortcutConfig

/**
 * vivo 桌面不支持固定小组件，改为请求固定快捷方式
 */
object VivoWidgetHelper {

    fun addWidget(context: Context, appWidgetManager: AppWidgetManager?): Boolean {
        // Returns false without asking below API 26, when there is no ShortcutManager, or when the
        // launcher takes no pin requests.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        if (!manager.isRequestPinShortcutSupported) return false
        // A shortcut intent needs an action, so ACTION_VIEW is set; tapping the shortcut opens
        // MainActivity.
        val intent = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
        val shortcut = ShortcutInfo.Builder(context, ShortcutConfig.shortcutPrimaryKey())
            .setShortLabel(context.getString(R.string.app_name))
            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
            .setIntent(intent)
            .build()
        // true means only that the request was handed to the launcher; the user may still decline,
        // and with a null IntentSender no result comes back.
        return manager.requestPinShortcut(shortcut, null)
    }
}
