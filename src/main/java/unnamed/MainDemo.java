/*
 * Holds demo methods that share no fields and do not call one another, so no call order is needed.
 * The static print methods each print one string from StringDecoder. The fail methods wrap a
 * checked Exception in a RuntimeException on every call. The timestamp methods return a new Date,
 * the clock reports choose one of three decoded messages by comparing repeated currentTimeMillis
 * reads, and the busyWait methods run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class MainDemo {
    /**
     * Prints the result of StringDecoder.decode for its literal with a line break, as the other
     * static print methods do.
     */
    public static void printAlpha(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printEcho(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printOxen(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWave(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThunder(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printMoon(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDragon(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printQuiet(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSmallOx(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * The checked Exception is caught immediately and rethrown as the cause of a RuntimeException,
     * so the method always throws yet declares nothing.
     */
    public void failFast() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Despite the name, nothing is retried: it throws on the first call exactly as failFast does.
     */
    public void failOnRetry() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date freshTimestamp() {
        // Each call builds a new Date for the current moment and keeps no copy.
        return new Date();
    }

    public void failOnFlush() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift() {
        // The clock is saved once, and each branch test below takes its own new reading.
        long past = System.currentTimeMillis();
        // Example: with past at 500, a first read of 499 takes this branch, and no further reading
        // is made.
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    /**
     * Follows the same three-read comparison as reportClockDrift, so the printed message depends
     * on when each read happens.
     */
    public void reportClockSkew() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Unconditionally throws; the checked exception travels as the cause of the RuntimeException.
     */
    public void failOnRead() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date and is independent of the other timestamp methods.
     */
    public Date recordTimestamp() {
        return new Date();
    }

    public void failOnInit() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void failOnSeek() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call; no resource is opened or closed.
     */
    public void failOnClose() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockJump() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Reaches the first branch only if the system clock moves backwards between the saved read and
     * the next one.
     */
    public void reportClockBack() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failOnNext() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves the same as failFast whatever state the object is in, because it has no state.
     */
    public void failOnPause() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockWarp() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Like freshTimestamp, this returns a new Date on each call.
     */
    public Date sampleTimestamp() {
        return new Date();
    }

    public Date generateTimestamp() {
        return new Date();
    }

    /**
     * Always throws a RuntimeException wrapping a new checked Exception.
     */
    public void failOnStart() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockPause() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Uses the same branching as reportClockDrift; equal readings print the middle message only if
     * the third read matches past.
     */
    public void reportClockFreeze() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void busyWaitOne() {
        // Runs ten empty iterations, does not wait on any condition, and returns immediately
        // afterwards.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWaitEight() {
        // Identical to busyWaitOne: a ten-step empty loop with no side effect.
        for (int i = 0; i < 10; i++) {
        }
    }
}
