/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex digits, using
 * SHA256Utils.toHex for the encoding.
 */
package com.yx.librarybase.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，小写十六进制
 */
public class MD5Util {

    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException at getBytes, before any hashing happens.
            return SHA256Utils.toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
