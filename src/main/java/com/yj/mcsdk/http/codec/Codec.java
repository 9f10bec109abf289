package com.yj.mcsdk.http.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 以密码派生的 AES 密钥加解密一行文本(缓存文件内容), 密文为十六进制
 */
public class Codec {
    private final SecretKeySpec key;

    public Codec(String password) {
        // The MD5 of the password is 16 bytes, which gives an AES-128 key.
        this.key = new SecretKeySpec(CodecUtils.md5(password), "AES");
    }

    public String encode(String text) {
        try {
            // A new Cipher is created per call because a Cipher instance is stateful and must not
            // be shared between threads.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS5 padding rounds up to 16-byte blocks, and hex doubles the length. For example,
            // 5 bytes of text become 16 bytes, or 32 hex chars; 16 bytes of text become 32 bytes,
            // or 64 hex chars.
            return CodecUtils.toHex(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decode(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(CodecUtils.fromHex(text)), "UTF-8");
        } catch (Exception e) {
            // A wrong password or corrupted text usually fails on padding and surfaces here as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
