/*
 * Returns the MD5 digest of bytes as 32 lowercase hex characters, or null if the digest fails.
 */
package com.tordeza.recharge.utils.wxpay;

import java.security.MessageDigest;

/**
 * MD5 摘要，十六进制小写
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The high nibble comes before the low one, so byte 0xA5 gives "a5"; the & 0xf
                // drops the sign bits of negative bytes.
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (Exception e) {
            return null;
        }
    }
}
