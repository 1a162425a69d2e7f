/*
 * Checks through ShadowLog that JuLangLog.log and logInfo both write error-level entries, in call
 * order, logInfo under the tag it is given.
 */
package com.ju.lang.ad.utils

import android.util.Log
import com.branevan.game.commongamenew.TestState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class JuLangLogTest {

    @Before
    fun setUp() {
        TestState.reset()
        // The log is cleared so only this test's entries are read; the filter below drops any
        // other lines the calls may add.
        ShadowLog.clear()
    }

    @Test
    fun logAndLogInfoWriteErrorEntries() {
        JuLangLog.log("plain message")
        JuLangLog.logInfo("Sub", "info content")

        val logs = ShadowLog.getLogs().map { Triple(it.type, it.tag, it.msg) }
        assertEquals(
            listOf(Triple(Log.ERROR, "", "plain message"), Triple(Log.ERROR, "Sub", "info content")),
            logs.filter { it.third == "plain message" || it.third == "info content" }
        )
    }
}
