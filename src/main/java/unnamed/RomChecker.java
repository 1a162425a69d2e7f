/*
 * Tells whether the device manufacturer string is vivo, ignoring case.
 */
package unnamed;

import android.os.Build;

public final class RomChecker {

    private RomChecker() {
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
