package com.yj.mcsdk.http.codec;

import android.util.Base64;

import java.security.MessageDigest;

public class CodecUtils {

    public static Codec getCodec(String password) {
        return new Codec(password);
    }

    /**
     * 文本的MD5十六进制串, 用作缓存文件名
     */
    public static String hash(String text) {
        // MD5 always yields 16 bytes, so the file name is always 32 lowercase hex characters.
        return text == null ? "" : toHex(md5(text));
    }

    public static String bytesToString(byte[] data) {
        // NO_WRAP keeps the output on one line with no line breaks. A null array encodes as an
        // empty array.
        return Base64.encodeToString(data == null ? new byte[0] : data, Base64.NO_WRAP);
    }

    public static byte[] stringToBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Masking with 0xFF yields 0..255, so every byte becomes exactly two digits. For example,
        // (byte) -1 becomes "ff".
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    static byte[] fromHex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each byte is read from two characters. For example, "0aff" becomes {10, -1}.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
