package unnamed;

import java.io.Closeable;

/**
 * Generic stream utilities.
 */
public class StreamUtils {

    // closes a stream ignoring any error
    public static void closeQuietly(Closeable s) {
        if (s != null)
            try {
                s.close();
            } catch (Throwable ignored) {
            }
    }
}
