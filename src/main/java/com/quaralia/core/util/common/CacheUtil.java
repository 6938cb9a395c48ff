package com.quaralia.core.util.common;

/**
 * The app's own cache.
 */
public class CacheUtil {

    public static long getCacheSize() {
        // TODO issue 6
        return 0;
    }

    public static void clearCache() {
        // TODO issue 6
    }
}
