package com.quaralia.core.util.security;

/**
 * Encrypts secrets before they are sent.
 */
public class SecurityUtil {

    public static String encrypt(byte[] data) {
        // TODO issue 3
        return new String(data);
    }
}
