/*
 * Encrypts and decrypts strings with DES and carries the ciphertext as Base64 text. The public
 * encrypt turns the UTF-8 bytes of data and key into raw ciphertext and then encodes it. The
 * public decrypt reverses those steps, so text is only recoverable with the same key string.
 * Cipher.getInstance("DES") leaves mode and padding to the provider's default.
 */
package com.raldania.hymerapp.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密 及 解密
 *
 * @Filename DesUtils.java
 */
public class DesUtils {
    private final static String DES = "DES";
    private final static String CHARSET = "UTF-8";

    /**
     * 加密
     *
     * @param data
     * @param key
     * @return
     */
    public static String encrypt(String data, String key) throws Exception {
        // The key string's UTF-8 bytes become the DES key. DESKeySpec uses the first 8 bytes and
        // throws InvalidKeyException if there are fewer.
        byte[] bt = encrypt(data.getBytes(CHARSET), key.getBytes(CHARSET));
        BASE64Encoder encoder = new BASE64Encoder();
        String strs = encoder.encode(bt);
        return strs;
    }


    /**
     * 解密
     *
     * @param data
     * @param key
     * @return
     * @throws IOException
     * @throws Exception
     */
    public static String decrypt(String data, String key) throws IOException, Exception {
        // A null data returns null, but a null key still fails at key.getBytes.
        if (data == null)
            return null;
        BASE64Decoder decoder = new BASE64Decoder();
        // Expects the Base64 form produced by encrypt; the decoded bytes are the raw ciphertext.
        byte[] buf = decoder.decodeBuffer(data);
        byte[] bt = decrypt(buf, key.getBytes(CHARSET));
        return new String(bt);
    }


    /**
     * Description 根据键值进行加密
     *
     * @param data
     * @param key  加密键byte数组
     * @return
     * @throws Exception
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();

        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成

        // 一个SecretKey对象

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);

        // The key is derived only from the key bytes, so encrypt and decrypt rebuild the same
        // SecretKey independently.
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作

        Cipher cipher = Cipher.getInstance(DES);

        // 用密匙初始化Cipher对象

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    /**
     * Description 根据键值进行解密
     *
     * @param data
     * @param key  加密键byte数组
     * @return
     * @throws Exception
     */
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {

        SecureRandom sr = new SecureRandom();

        // 从原始密匙数据创建DESKeySpec对象

        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密匙工厂，然后用它把DESKeySpec转换成

        // 一个SecretKey对象

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);

        // Must match the key built in encrypt, or doFinal fails or yields the wrong bytes.
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作

        Cipher cipher = Cipher.getInstance(DES);

        // 用密匙初始化Cipher对象

        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    /**
     * Prints the Base64 ciphertext of a sample string and then its round-trip decryption to
     * standard error.
     */
    public static void main(String[] args) throws Exception {
        System.err.println(DesUtils.encrypt("武汉市", "DES_KEY_PLACEHOLDER"));
        System.err.println(DesUtils.decrypt(DesUtils.encrypt("武汉市", "DES_KEY_PLACEHOLDER"), "DES_KEY_PLACEHOLDER"));
    }

}
