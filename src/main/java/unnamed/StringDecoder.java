package unnamed;

/**
 * The app's string helper: strings are kept as they are written.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
