/*
 * Holds the user's account values in memory with starting defaults; userDays and newUserWithdraw
 * are also public static fields for Java callers.
 */
package com.branevan.game.commongamenew.drama.config

import com.branevan.game.commongamenew.drama.data.WithdrawItem

/**
 * 用户配置：由账号数据下发
 */
object UserConfig {

    @JvmField
    var userDays = 1

    @JvmField
    var newUserWithdraw = false

    var redPacketMoney = "0.00"
    var withdrawList: List<WithdrawItem> = emptyList()
    var nextWithDrawItem: WithdrawItem? = null
    var moneyRemain = 0
    var exchangeRate = 10000
    var level = 1

    fun getUserDays(): Int = userDays

    fun getNewUserWithdraw(): Boolean = newUserWithdraw
}
