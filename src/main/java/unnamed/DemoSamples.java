/*
 * Holds self-contained sample routines that print fixed messages, throw wrapped exceptions,
 * compare clock readings, return the current time or run empty loops. The class has no fields and
 * no method calls another, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoSamples {
    /**
     * The args array is ignored; each of the nine print methods writes one decoded message line to
     * standard output.
     */
    public static void printMessageFirst(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageSecond(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageThird(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageFourth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageFifth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageSixth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageSeventh(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageEighth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMessageNinth(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException, so callers need no throws clause. Every throwWrapped method repeats this
     * pattern.
     */
    public void throwWrappedFirst() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison reads the clock afresh, so the equality test uses a third reading rather
     * than the one from the first test. Because currentTimeMillis follows the wall clock, a
     * backwards clock change can make the first branch run.
     */
    public void checkClockOrderFirst() {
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
     * Returns a new Date on each call, holding the time of that call.
     */
    public Date currentDateFirst() {
        return new Date();
    }

    /**
     * Same three-way clock check as checkClockOrderFirst, with the same re-reading of the clock in
     * each branch.
     */
    public void checkClockOrderSecond() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void throwWrappedSecond() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateThird() {
        return new Date();
    }

    public Date currentDateFourth() {
        return new Date();
    }

    public Date currentDateFifth() {
        return new Date();
    }

    public void throwWrappedThird() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFourth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFifth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to the earlier clock checks; the printed line depends only on how the successive
     * readings compare.
     */
    public void checkClockOrderThird() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedSixth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSixth() {
        return new Date();
    }

    public void throwWrappedSeventh() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrderFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedEighth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSeventh() {
        return new Date();
    }

    public void checkClockOrderFifth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateEighth() {
        return new Date();
    }

    /**
     * Last of the throwWrapped methods; like the others it never returns normally.
     */
    public void throwWrappedNinth() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts from 0 to 9 with an empty body, so it has no observable effect; every other loop
     * method is the same.
     */
    public void loopFirst() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSecond() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopThird() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFourth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFifth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSixth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopSeventh() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopEighth() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of the nine identical empty loops, also without any effect.
     */
    public void loopNinth() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
