/*
 * Formats a double to a given number of decimals with half-up rounding as plain text, for example
 * 0.125 to "0.13" and 2.0 to "2.00".
 */
package com.branevan.game.commongamenew.drama.helper

import java.math.BigDecimal
import java.math.RoundingMode

object MathHelper {

    /** 四舍五入保留 digits 位小数 */
    fun numberFormat(value: Double, digits: Int): String =
        BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString()
}
