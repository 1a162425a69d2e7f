/*
 * Holds demo methods that share no fields and do not call one another, so they can be invoked in
 * any order. The print methods each print one string produced by StringDecoder. The clock checks
 * compare one saved currentTimeMillis reading against fresh readings and print one of three
 * decoded strings. The date methods return a new Date for the current time, the fault methods
 * always throw, and the spin methods run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class AltDemo {
    /**
     * Prints whatever StringDecoder.decode returns for its literal, followed by a line break; the
     * other static print methods work the same way.
     */
    public static void printFire(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStone(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printRain(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printWind(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printCloud(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSnow(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void checkTickAlpha() {
        // Only this first reading is saved, and each comparison below reads the clock again.
        long past = System.currentTimeMillis();
        // This branch is taken only when the clock reads lower than the saved value, meaning it
        // stepped back.
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date captureDateOne() {
        // Each call creates a new Date holding the current time, and nothing is cached.
        return new Date();
    }

    /**
     * Runs the same three-way clock comparison as checkTickAlpha, reading the clock up to three
     * times.
     */
    public void checkTickBravo() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkTickCharlie() {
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
     * Like captureDateOne, returns a fresh Date on each call.
     */
    public Date captureDateTwo() {
        return new Date();
    }

    public Date captureDateThree() {
        return new Date();
    }

    public void raiseFaultOne() {
        // The checked Exception is thrown and caught at once, so it leaves as the cause of a
        // RuntimeException and callers need no throws clause.
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call, wrapped the same way as in raiseFaultOne.
     */
    public void raiseFaultTwo() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTickDelta() {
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
     * Uses the same saved-reading comparison as checkTickAlpha, so the middle branch still depends
     * on the third clock read.
     */
    public void checkTickEcho() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseFaultThree() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFaultFour() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date captureDateFour() {
        return new Date();
    }

    /**
     * Identical to checkTickAlpha, and it returns nothing regardless of which branch prints.
     */
    public void checkTickFoxtrot() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void raiseFaultFive() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date captureDateFive() {
        return new Date();
    }

    public void raiseFaultSix() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always ends with a RuntimeException whose cause is a fresh checked Exception.
     */
    public void raiseFaultSeven() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTickGolf() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkTickHotel() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date captureDateSix() {
        return new Date();
    }

    /**
     * Has no shared state with the other date methods, so two calls may return different times.
     */
    public Date captureDateSeven() {
        return new Date();
    }

    public void raiseFaultEight() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTickIndia() {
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
     * Can take the first branch only if the system clock is adjusted backwards between the two
     * reads.
     */
    public void checkTickJuliet() {
        long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == past) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date captureDateEight() {
        return new Date();
    }

    public void spinOne() {
        // Runs ten empty iterations with no side effect and returns nothing.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Behaves the same as spinOne: ten empty iterations that change no state.
     */
    public void spinEight() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
