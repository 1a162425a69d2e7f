/*
 * Holds unrelated helpers with no fields or shared state. Static methods each print one string
 * from StringDecoder.decode. Instance methods compare repeated clock reads to choose one of three
 * printed lines, always throw a RuntimeException around a checked Exception, return a new Date, or
 * run an empty loop of ten steps. Each method stands alone, so none depends on another having been
 * called first.
 */
package unnamed;

import java.util.Date;

public class PrintNotes {
    public static void printNoteD(String[] args) {
        // Prints the decoded text and a line separator; nothing else is written or returned.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteJ(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteK(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteKa(String[] args) {
        // Like the other print methods, decodes fresh on each call rather than keeping the text.
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteL(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteM(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteR(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNoteY(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void checkClockOne() {
        // Captures the time once as start; the tests below compare it against two later reads, not
        // against one shared value.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            // True only if system time was moved backwards after start was read.
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            // Example: start is 5000 and this read is also 5000 because both fell in the same
            // millisecond, so the middle line prints.
            System.out.println(StringDecoder.decode(""));
        } else {
            // Taken once the clock has moved past start by the second comparison.
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Never returns normally; each call ends in a RuntimeException.
     */
    public void throwWrappedOne() {
        try {
            // The checked Exception is thrown and caught within this method, so it never reaches
            // the caller directly.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            // Wrapping keeps the caught exception as the cause, so its message and stack trace
            // stay available.
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives a new Date set to the moment of the call; callers may change it without affecting
     * later calls.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public void checkClockTwo() {
        // start is local, so concurrent calls on one instance do not interfere with each other.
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
        // Each of the two tests calls currentTimeMillis again, so there are three reads per call.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSix() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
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

    /**
     * Millisecond precision: two calls within one millisecond hold the same time.
     */
    public Date currentDateTwo() {
        return new Date();
    }

    public void checkClockNine() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    /**
     * Callers that catch RuntimeException receive this one, with the checked Exception as its
     * cause.
     */
    public void throwWrappedTwo() {
        try {
            // An unchecked exception from decode is also an Exception, so it is caught and wrapped
            // here too.
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public void checkClockEleven() {
        // Returns nothing; its only effect is the line printed by the chosen branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        return new Date();
    }

    public void throwWrappedFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The branch is chosen by the timing of the reads alone; no argument or field affects it.
     */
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

    public void spinWaitOne() {
        // The loop has an empty body and changes no state; s exists only inside the loop.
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
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitTen() {
        // Ten passes, 0 through 9, then returns with nothing changed.
        for (int s = 0; s < 10; s++) {
        }
    }
}
