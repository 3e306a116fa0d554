/*
 * Computes the SHA-1 fingerprint of the app's own signing certificate as colon-separated
 * upper-case hex, and returns null if any step fails.
 */
package com.jg.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * 获取应用签名的 SHA1 值（高德地图 Key 配置用）
 */
public class SHA {

    /**
     * 返回形如 AB:CD:... 的签名 SHA1，获取失败返回 null
     */
    public static String getSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. A SHA-1 digest is 20 bytes, which gives 59
            // characters once the colons are added.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(":");
                }
                // Masking with 0xFF turns the signed byte into 0-255, so -1 prints as FF rather
                // than as a negative number.
                sb.append(String.format("%02X", digest[i] & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
