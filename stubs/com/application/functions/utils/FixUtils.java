/*
 * Stand-in for the wake SDK's key holder (not served by any registry): it keeps the key
 * that the app sets.
 */
package com.application.functions.utils;

public final class FixUtils {

    private static String key;

    private FixUtils() {
    }

    public static void sk(String value) {
        key = value;
    }
}
