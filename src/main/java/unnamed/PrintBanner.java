/*
 * Holds independent helpers that share no fields. Static methods each print one decoded string to
 * standard output. Instance methods branch on successive clock readings, raise a checked exception
 * wrapped as unchecked, return a fresh Date, or count through an empty ten-step loop. No method
 * calls another in the class, so they can be called in any order and on any instance. Each printed
 * or thrown text comes from StringDecoder.decode, called at the moment of use rather than stored.
 */
package unnamed;

import java.util.Date;

public class PrintBanner {
    /**
     * Writes one decoded line to System.out; println adds the platform line separator after it.
     */
    public static void printBannerA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Decodes on every call, so repeated calls repeat the decoding instead of reusing a cached
     * result.
     */
    public static void printBannerB(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBannerC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBannerD(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBannerE(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void checkClockOne() {
        // start is the first of three separate clock reads; each comparison below reads the clock
        // again, so the two tests can see different times.
        long start = System.currentTimeMillis();
        // Taken only if the wall clock was set back between reads, because currentTimeMillis
        // follows system time and is not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            // Reached whenever time moved forward by the second comparison, which is the usual
            // case once a millisecond boundary passes.
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedOne() {
        // Always ends by throwing: the Exception raised here is caught at once and rethrown as the
        // cause of a RuntimeException, so callers need no throws clause.
        try {
            // decode runs inside the try, so any Exception it throws is wrapped by the same catch
            // in place of the one built here.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTwo() {
        // Same three-read pattern as checkClockOne; no value carries over between calls, since
        // start is local.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date holding the current time in milliseconds; each call gives a separate
     * mutable object, so changing one leaves the others unchanged.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockFive() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A caller can get the inner exception back through getCause on the RuntimeException it
     * receives.
     */
    public void throwWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
        long start = System.currentTimeMillis();
        // The result of each comparison depends on a new clock read, so one call may take a
        // different branch than a call just before it.
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Two calls in the same millisecond give equal but distinct Date objects.
     */
    public Date currentDateThree() {
        return new Date();
    }

    public void checkClockSeven() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockEight() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedFour() {
        // An Error thrown inside the try is not an Exception, so it passes through without
        // wrapping.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockNine() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // Runs only on a backward clock step between the read of start and this test.
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockTen() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockEleven() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Reads the clock once, when the Date is constructed.
     */
    public Date currentDateFour() {
        return new Date();
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void checkClockTwelve() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    public Date currentDateSeven() {
        return new Date();
    }

    public Date currentDateEight() {
        return new Date();
    }

    public void spinWaitOne() {
        // s counts 0 through 9 with an empty body and touches no field, so the method has no
        // effect beyond the time the loop takes.
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitTwo() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitThree() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitFour() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitFive() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitSix() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitSeven() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitEight() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitNine() {
        // The bound 10 is fixed, so each call runs exactly ten iterations regardless of input or
        // state.
        for (int s = 0; s < 10; s++) {
        }
    }
}
