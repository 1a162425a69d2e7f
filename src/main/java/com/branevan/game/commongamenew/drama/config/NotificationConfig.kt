/*
 * Minimum interval between ongoing notification changes: 30 × 60 × 1000 = 1,800,000 ms, that is 30
 * minutes.
 */
package com.branevan.game.commongamenew.drama.config

object NotificationConfig {

    /** 常驻通知栏两次变更的最短间隔 */
    const val NOTIFIED_CHANGE_TIME = 30 * 60 * 1000L
}
