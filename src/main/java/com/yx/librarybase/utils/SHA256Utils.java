/*
 * Computes the SHA-256 of a string's UTF-8 bytes as 64 lowercase hex digits; toHex is
 * package-private and shared with MD5Util.
 */
package com.yx.librarybase.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 摘要，小写十六进制
 */
public class SHA256Utils {

    public static String getSHA256(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255 so that negative bytes still print as two
            // digits; for example, byte -1 becomes 255, printed "ff", and 10 prints "0a".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
