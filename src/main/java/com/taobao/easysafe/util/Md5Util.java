/*
 * Hashes the UTF-8 bytes of the text, then writes each byte, masked to 0..255, as two hex digits,
 * so -1 becomes ff and 5 becomes 05 and the result is always 32 characters.
 */
package com.taobao.easysafe.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as 32 lowercase hex digits, the form of antivirus.db's md5 column and the login password.
 */
public class Md5Util {
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is turned into an
            // unchecked one rather than passed on.
            throw new IllegalStateException(e);
        }
    }
}
