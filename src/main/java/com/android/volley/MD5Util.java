/*
 * Hashes the string's bytes in the named charset with MD5 and writes the 16-byte digest as 32
 * lowercase hex characters.
 */
package com.android.volley;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * 按 charsetname 编码后取 MD5，返回 32 位小写十六进制串
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(origin.getBytes(charsetname));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte into 0–255, so -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset or a null origin ends here and returns null instead of throwing.
            return null;
        }
    }
}
