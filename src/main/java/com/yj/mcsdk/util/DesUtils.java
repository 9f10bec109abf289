/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding, turns the ciphertext into uppercase
 * hex, and reverses that path for decryption. The bytes of the key string serve as both the DES
 * key and the initialization vector, so decryption needs the same key string used to encrypt. Both
 * public methods return null or empty input unchanged and return an empty string when any cipher
 * step throws.
 */
package com.yj.mcsdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {
    /**
     * DES加密
     * @param plainText 原文
     * @param deskey 密钥
     * @return 密文
     */
    public static String encryptDes(String plainText, String deskey) {
        // Null or empty plaintext skips the cipher, so an empty result can mean either empty input
        // or a failure below.
        if(plainText == null || plainText.isEmpty()){
            return plainText;
        }
        try {
            // DES in CBC needs an 8-byte IV, so a key string whose bytes are not eight long makes
            // init throw and the method returns "".
            IvParameterSpec zeroIv = new IvParameterSpec(deskey.getBytes());
            SecretKeySpec key = new SecretKeySpec(deskey.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            // getBytes here and new String in decryptDes both use the platform default charset, so
            // both sides must share it.
            byte[] encryptedData = cipher.doFinal(plainText.getBytes());
            // PKCS5 pads to a multiple of 8 bytes, so a 5-byte plaintext gives 8 cipher bytes and
            // 16 hex characters.
            String result = bytesToHex(encryptedData);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * DES解密
     * @param encryptText 密文
     * @param deskey 密钥
     * @return 原文
     */
    public static String decryptDes(String encryptText, String deskey) {
        try {
            if(encryptText == null || encryptText.isEmpty()){
                return encryptText;
            }
            // Each character pair becomes one byte; a non-hex character throws
            // NumberFormatException, which the catch turns into "".
            byte[] src = hexToBytes(encryptText);
            IvParameterSpec zeroIv = new IvParameterSpec(deskey.getBytes());
            SecretKeySpec key = new SecretKeySpec(deskey.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            // doFinal strips the padding; a wrong key or altered text usually fails the padding
            // check and ends in the empty-string return.
            byte decryptedData[] = cipher.doFinal(src);
            String result = new String(decryptedData);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The 0xFF mask maps negative bytes to 0..255, so byte -1 gives "ff" and then "FF", while byte
     * 10 gives "a" and is padded to "0A".
     */
    private static String bytesToHex(byte byt[]) {
        StringBuffer hexString = new StringBuffer();
        for (int offset = 0; offset < byt.length; offset++) {
            String hex = Integer.toHexString(0xFF & byt[offset]);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            hexString.append(hex.toUpperCase());
        }
        return hexString.toString();
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() < 1)
            return null;
        else {
            // An odd-length string drops its last character, because the length is halved with
            // integer division.
            byte[] result = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; i++) {
                int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
                // Rebuilds the byte from two nibbles, e.g. "FF" gives 15*16+15 = 255, which the
                // cast stores as -1.
                result[i] = (byte) (high * 16 + low);
            }
            return result;
        }
    }
}
