/*
 * Redraws each requested widget id through WidgetUtils, and reports through WidgetUtils when the
 * first widget of this provider is placed.
 */
package com.branevan.game.commongamenew.drama.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.branevan.game.commongamenew.drama.helper.WidgetUtils

/**
 * 追剧桌面组件；其余三个组件与它相同，只是各占一个桌面组件入口
 */
open class DramaWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id is updated on its own; an empty array does nothing.
        for (appWidgetId in appWidgetIds) {
            WidgetUtils.updateWidgetAndGetStyle(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        WidgetUtils.postWidgetSetResult()
    }
}
