/*
 * Reports whether a shortcut with the given id is pinned to the launcher.
 */
package com.branevan.game.commongamenew.drama.helper

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build

object ShortcutUtil {

    /** 该 id 的快捷方式是否已固定到桌面 */
    fun isAddShortCut(context: Context, id: String): Boolean {
        // Pinned shortcuts need API 26, so older systems, and a missing ShortcutManager below,
        // count as not pinned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        return manager.pinnedShortcuts.any { it.id == id }
    }
}
