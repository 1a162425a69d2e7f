/*
 * Supplies the fixed id under which VivoWidgetHelper requests its pinned shortcut.
 */
package com.branevan.game.commongamenew.drama.config

object ShortcutConfig {

    fun shortcutPrimaryKey(): String = "drama_shortcut"
}
