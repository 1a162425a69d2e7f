/*
 * Passes fixed string literals through StringDecoder.decode and either prints the decoded text to
 * standard output or raises it as an exception message; other methods read or return the current
 * wall-clock time or only run a short counting loop. The class declares no fields, so the methods
 * share no state and need no particular call order. The ten static print methods need no instance,
 * while the throw, clock, date and loop methods are instance methods on an object that holds
 * nothing.
 */
package unnamed;

import java.util.Date;

public class MessageDumper {
    /**
     * Each static print method decodes its literal at call time and writes the result plus a line
     * separator through System.out.println; a failure inside decode propagates straight to the
     * caller because nothing here catches it.
     */
    public static void printDecodedOne(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDecodedTwo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }
    public static void printDecodedThree(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecodedFour(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }


    public static void printDecodedFive(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }


    public static void printDecodedSix(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecodedSeven(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecodedEight(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecodedNine(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printDecodedTen(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }


    /**
     * The checked Exception is caught by its own catch block and rethrown wrapped in
     * RuntimeException, so callers need no throws clause; the decoded text is read through
     * getCause().getMessage(), since the wrapper's own message is the cause's toString(). Because
     * decode runs inside the try, a runtime exception thrown by decode itself is also caught and
     * wrapped.
     */
    public void throwDecodedOne() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read once into startTime, then each condition reads it again, so the two
     * comparisons use separate later readings. Example: startTime 1000, first re-read 1000 (not
     * less), second re-read 1001 (not equal), so control reaches the else branch and prints the
     * third message. The first branch runs only if the wall clock is set backwards between reads.
     */
    public void reportClockOne() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so a caller can
     * mutate the returned object without affecting other callers.
     */
    public Date getNowOne() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow path as throwDecodedOne: every call ends by throwing RuntimeException,
     * never by returning normally.
     */
    public void throwDecodedTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }


    /**
     * Follows the same three-way clock comparison as reportClockOne; exactly one of its three
     * println calls runs per invocation.
     */
    public void reportClockThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void reportClockFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecodedThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A separate instance is returned on each call, so two results compare equal only if both were
     * created within the same millisecond.
     */
    public Date getNowTwo() {
        return new Date();
    }

    /**
     * Same branching as the other clock reports; the outcome depends only on timing, not on any
     * argument or field.
     */
    public void reportClockFive() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwDecodedSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedSeven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSix() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getNowThree() {
        return new Date();
    }

    public void throwDecodedEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedNine() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedTen() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwDecodedEleven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSeven() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date getNowFour() {
        return new Date();
    }

    /**
     * As with the other throw methods, the exception is thrown even when decode succeeds, so no
     * caller path continues past this call.
     */
    public void throwDecodedTwelve() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The trailing semicolon makes the empty statement the loop body, so ten iterations run with i
     * from 0 to 9 and the method returns without touching any state.
     */
    public void spinDelayOne() {
        for (int i = 0; i < 10; i++);
    }

    public void spinDelayTwo() {
        for (int i = 0; i < 10; i++);
    }

    public void spinDelayThree() {
        for (int i = 0; i < 10; i++);
    }

    public void spinDelayFour() {
        for (int i = 0; i < 10; i++);
    }

    public void spinDelayFive() {
        for (int i = 0; i < 10; i++);
    }

    public void spinDelaySix() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Identical to the other spin methods: the counter is local, so repeated or concurrent calls
     * cannot interfere.
     */
    public void spinDelaySeven() {
        for (int i = 0; i < 10; i++);
    }
}
