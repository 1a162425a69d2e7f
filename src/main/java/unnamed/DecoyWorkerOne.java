/*
 * Groups static printers, exception wrappers, clock comparisons, timestamp factories and empty
 * loops. The class has no fields and no method calls another, so they can be invoked in any order.
 * Every printing or throwing method takes its text from StringDecoder.decode. The clock methods
 * pick one of three decoded messages from fresh readings of System.currentTimeMillis.
 */
package unnamed;

import java.util.Date;

public class DecoyWorkerOne {

    /**
     * Ignores args and prints whatever StringDecoder.decode returns. The nine printNullPath
     * methods after it have the same body.
     */
    public static void printNullPathOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathSeven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathEight(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathNine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNullPathTen(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Builds a checked Exception and wraps it right away, so callers see an unchecked
     * RuntimeException whose getCause() is that Exception. No checked exception appears in the
     * signature.
     */
    public void failWrappedOne() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test reads the clock anew, so the branches compare base with different readings. With
     * base 1000, a first read of 1000 fails the < test, a second read of 1001 fails ==, and the
     * else message is printed.
     */
    public void compareClockOne() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failWrappedTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockTwo() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new Date for the current time on each call, so two calls never hand back the same
     * instance.
     */
    public Date newTimestampOne() {
        return new Date();
    }

    public Date newTimestampTwo() {
        return new Date();
    }

    /**
     * Same three-way comparison as compareClockOne. Only a clock that steps backwards between the
     * base read and the next read reaches the first branch.
     */
    public void compareClockThree() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareClockFour() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareClockFive() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date newTimestampThree() {
        return new Date();
    }

    /**
     * Like failWrappedOne, this converts the checked Exception into a RuntimeException that keeps
     * it as the cause.
     */
    public void failWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newTimestampFour() {
        return new Date();
    }

    /**
     * The equality branch needs the second reading to fall in the same millisecond as base. The
     * else branch takes every case where neither test holds on its own reading.
     */
    public void compareClockSix() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareClockSeven() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareClockEight() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date newTimestampFive() {
        return new Date();
    }

    public Date newTimestampSix() {
        return new Date();
    }

    public void failWrappedFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock at most three times: once for base, then once per test. The else branch
     * reads nothing, so the printed message depends only on the first two readings after base.
     */
    public void compareClockNine() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The Date reflects the clock when it is constructed, not when the caller later uses it.
     */
    public Date newTimestampSeven() {
        return new Date();
    }

    public Date newTimestampEight() {
        return new Date();
    }

    public void compareClockTen() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void compareClockEleven() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == base) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Runs ten empty iterations and returns nothing. spinTwo through spinSeven share this body, so
     * none has any effect beyond the loop's time.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {}
    }
}
