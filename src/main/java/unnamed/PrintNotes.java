package unnamed;

import java.util.Date;

public class PrintNotes {
    public static void printNoteD(String[] args) {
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

    public void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateBuxingzhe() {
        return new Date();
    }

    public void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockHuixiong() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockHj() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockHuren() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockI() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateJueshi() {
        return new Date();
    }

    public void checkClockKaierteren() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date currentDateLeiting() {
        return new Date();
    }

    public Date currentDateMachi() {
        return new Date();
    }

    public void throwWrappedMenglong() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockN() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void checkClockP() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void throwWrappedQ() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateQishiliuren() {
        return new Date();
    }

    public void throwWrappedS() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTaiyang() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public void spinWaitG() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitGongniu() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitJuejin() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitL() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitLanwang() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitO() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitQishi() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitT() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitTi() {
        for (int s = 0; s < 10; s++) {
        }
    }

    public void spinWaitX() {
        for (int s = 0; s < 10; s++) {
        }
    }
}
