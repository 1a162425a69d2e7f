/*
 * Plain JUnit checks of RunningStats, StreamUtils.closeQuietly and a set of no-argument classes.
 * The last test builds each class, calls every public declared method by reflection and sorts it
 * by return type or name prefix. It then asserts the behaviour expected for that kind. Any method
 * fitting no kind fails the test, and across all classes at least one date, one thrower and one
 * printer must be found.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Date

class SmallJobsTest {

    @Test
    fun runningStatsSummarisesValuesAndReportsNaNForShortData() {
        val stats = RunningStats()
        assertEquals(0, stats.count)
        // With no values every statistic is NaN; with one value the mean exists but variance and
        // deviation stay NaN, since the divisor is count − 1.
        assertTrue(stats.mean.isNaN() && stats.min.isNaN() && stats.max.isNaN() && stats.variance.isNaN())

        stats.add(4.0)
        assertEquals(4.0, stats.mean, 0.0)
        assertTrue(stats.variance.isNaN() && stats.stdDev.isNaN())

        listOf(2.0, 9.0, 5.0).forEach(stats::add)  // 4, 2, 9, 5
        assertEquals(4, stats.count)
        assertEquals(5.0, stats.mean, 1e-12)
        assertEquals(2.0, stats.min, 0.0)
        assertEquals(9.0, stats.max, 0.0)
        assertEquals(26.0 / 3, stats.variance, 1e-12)  // (1 + 9 + 16 + 0) / (4 - 1)
        assertEquals(Math.sqrt(26.0 / 3), stats.stdDev, 1e-12)
    }

    @Test
    fun closeQuietlyClosesSwallowsIOExceptionAndAcceptsNull() {
        var closed = 0
        StreamUtils.closeQuietly(Closeable { closed++ })
        // The throwing closeable is still counted and its IOException must not escape; null is
        // ignored, so the count is 2.
        StreamUtils.closeQuietly(Closeable { closed++; throw IOException("boom") })
        StreamUtils.closeQuietly(null)
        assertEquals(2, closed)
    }

    /** Printers print one line, throwers wrap an Exception in a RuntimeException, date methods return now. */
    @Test
    fun fillerClassesPrintThrowAndDate() {
        val classes = listOf(
            MessageDumper::class.java, SamplePrinter::class.java, DemoSamples::class.java,
            PrintBanner::class.java, AltDemo::class.java, MainDemo::class.java, PrintNotes::class.java,
            DecoyWorkerOne::class.java, DecoyWorkerTwo::class.java, DecoyChecks::class.java
        )
        val thrower = Regex("^(throw|fail|raise).*")
        val printer = Regex("^(print|check|report|compare).*")
        val spinner = Regex("^(spin|loop|busyWait).*")
        val kinds = mutableMapOf<String, Int>()
        for (type in classes) {
            // Each class needs a public no-argument constructor; static methods get an empty
            // String array, matching a main-style signature.
            val instance = type.getConstructor().newInstance()
            for (m in type.declaredMethods.filter { Modifier.isPublic(it.modifiers) }) {
                val static = Modifier.isStatic(m.modifiers)
                val call = { if (static) m.invoke(null, arrayOf<String>()) else m.invoke(instance) }
                val where = "${type.simpleName}.${m.name}"
                val kind = when {
                    // Return type is tested before name prefixes, so a Date method is always a
                    // date kind; its time must lie between two clock reads.
                    m.returnType == Date::class.java -> {
                        val before = System.currentTimeMillis()
                        val date = call() as Date
                        assertTrue(where, date.time in before..System.currentTimeMillis())
                        "date"
                    }
                    thrower.matches(m.name) -> {
                        // The method's own exception arrives wrapped by reflection; classes are
                        // compared exactly, so a subclass of either would fail.
                        val e = assertInvokeThrows(where, call)
                        assertSame(where, RuntimeException::class.java, e.javaClass)
                        assertSame(where, Exception::class.java, e.cause?.javaClass)
                        "thrower"
                    }
                    printer.matches(m.name) -> {
                        // A printer must write exactly one line separator and nothing else.
                        assertEquals(where, System.lineSeparator(), captureOut(call))
                        "printer"
                    }
                    spinner.matches(m.name) -> {
                        // A spinner must write nothing; it is not among the kinds required at the
                        // end.
                        assertEquals(where, "", captureOut(call))
                        "spinner"
                    }
                    else -> { fail("unclassified filler method $where"); "" }
                }
                kinds.merge(kind, 1, Int::plus)
            }
        }
        assertTrue(kinds.toString(), listOf("date", "thrower", "printer").all { (kinds[it] ?: 0) > 0 })
    }

    private fun assertInvokeThrows(where: String, call: () -> Any?): Throwable {
        try {
            // A call that returns normally falls through to the AssertionError; exceptions other
            // than InvocationTargetException propagate unchanged.
            call()
        } catch (e: InvocationTargetException) {
            return e.targetException
        }
        throw AssertionError("$where did not throw")
    }

    private fun captureOut(call: () -> Any?): String {
        val original = System.out
        val buffer = ByteArrayOutputStream()
        // Autoflush pushes output into the buffer as it is written, and the finally puts
        // System.out back even if the call throws.
        System.setOut(PrintStream(buffer, true))
        try {
            call()
        } finally {
            System.setOut(original)
        }
        return buffer.toString()
    }
}
