package com.quaralia.core.util.common;

/**
 * Lenient parsing of values that come as text.
 */
public class ParseUtil {

    /**
     * The number in value, or defaultValue when it holds none.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
