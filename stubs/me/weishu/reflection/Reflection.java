/*
 * Stand-in for FreeReflection (not served by Maven Central): it lifts Android's hidden-API
 * limits on a device; on this host there are none, so it reports success.
 */
package me.weishu.reflection;

import android.content.Context;

public final class Reflection {

    private Reflection() {
    }

    public static int unseal(Context context) {
        return 0;
    }
}
