/*
 * Groups independent methods that share no state. The print methods write a decoded string to
 * standard output and ignore their argument array. The fail methods throw a checked Exception and
 * immediately rewrap it as a RuntimeException. The clock methods compare successive
 * System.currentTimeMillis readings and print one of three decoded strings, the date methods
 * return a new Date for the current instant, and the spin methods count through an empty loop. No
 * method calls another method of this class, so they can be invoked in any order.
 */
package unnamed;

import java.util.Date;

/**
 * Filler methods whose only effects are printing, throwing or returning the current date.
 */
public class DecoyChecks {

    /**
     * args is never read, so passing null or an empty array gives the same result: one printed
     * line.
     */
    public static void printFirstNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printTimedNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printThirdNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    /**
     * Each call allocates a fresh Date holding the time of the call to the millisecond; two calls
     * in the same millisecond give equal but distinct objects.
     */
    public Date dateNow() {
        return new Date();
    }

    /**
     * The try block always throws, so the catch always runs and the caller receives an unchecked
     * RuntimeException whose cause is the Exception; its message is the cause's toString, not the
     * bare decoded text.
     */
    public void failFast() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSlow() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failRetry() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        // The first reading is stored here; each if condition below then takes its own fresh
        // reading rather than reusing one.
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        // Worked case: the stored reading is 1000 and this read is 1000, which is not less; the
        // next read is 1001, which is not equal, so the last branch prints even though the second
        // read matched. The less-than branch is reached only if the clock is set backwards between
        // reads.
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * The same three-way comparison as checkClockDrift, with the same fresh reading per condition.
     */
    public void checkClockJump() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockSkew() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Behaves like failFast: the checked exception never leaves the method unwrapped, so no throws
     * clause is needed.
     */
    public void failHard() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failNested() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockStep() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failSoft() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failEarly() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like dateNow, this returns a new Date per call, so a caller may modify the returned object
     * without affecting later calls.
     */
    public Date dateStamp() {
        return new Date();
    }

    public void failLater() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another three-way comparison; the equal branch needs the third reading to land in the same
     * millisecond as the first.
     */
    public void checkClockTick() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failOnce() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date dateCurrent() {
        return new Date();
    }

    public void checkClockWindow() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date dateInstant() {
        return new Date();
    }

    public Date dateCapture() {
        return new Date();
    }

    public Date dateMarker() {
        return new Date();
    }

    /**
     * Wraps and rethrows like the other fail methods; catching the RuntimeException at the call
     * site and calling getCause yields the original Exception.
     */
    public void failQuiet() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockRate() {
        long timeMillisecond;
        timeMillisecond = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else if(System.currentTimeMillis() == timeMillisecond) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void failAgain() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date dateAnchor() {
        return new Date();
    }

    public Date dateProbe() {
        return new Date();
    }

    /**
     * As with every fail method, there is no path that returns normally.
     */
    public void failAlways() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations, i from 0 to 9, with an empty body; nothing outside the loop variable is read
     * or written.
     */
    public void spinOne() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinTwo() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinThree() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinFour() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinFive() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinSix() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinSeven() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinEight() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Last of the identical spin methods; each is independent and leaves no state behind.
     */
    public void spinNine() {
        for(int i=0; i < 10; i++) {
            // do nothing
        }
    }
}
