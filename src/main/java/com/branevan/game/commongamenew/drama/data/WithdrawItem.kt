package com.branevan.game.commongamenew.drama.data

/**
 * 提现档位：state 0 为未提现；amount 金额；point 所需金币；type 3 为特殊档位；level 所需等级
 */
data class WithdrawItem(
    val state: Int = 0,
    val amount: String = "",
    val point: Int = 0,
    val type: Int = 0,
    val level: Int = 0
)
