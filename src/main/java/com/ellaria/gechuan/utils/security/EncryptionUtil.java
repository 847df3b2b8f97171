/*
 * Provides lowercase-hex MD5 digests and AES-CBC encryption whose 16-byte key is the MD5 of a key
 * string. aesEncrypt draws a fresh random IV on every call, encrypts, and prepends the IV before
 * Base64-encoding without line breaks, so equal plaintexts differ. Provider failures surface as
 * IllegalStateException.
 */
package com.ellaria.gechuan.utils.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要与加密：请求签名用的 MD5，敏感字段和请求体用的 AES。
 */
public class EncryptionUtil {

    private static final String AES_MODE = "AES/CBC/PKCS5Padding";
    /**
     * This equals the AES block size, and CBC needs an IV of exactly one block.
     */
    private static final int IV_LENGTH = 16;

    private EncryptionUtil() {
    }

    /**
     * @return 文本（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String md5Encode(String text) {
        return toHex(md5(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * AES-128/CBC/PKCS5Padding 加密，密钥为 key（UTF-8）的 MD5，每次随机生成 16 字节 IV。
     *
     * @return Base64(IV + 密文)，不换行
     */
    public static String aesEncrypt(byte[] plain, String key) {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            // MD5 always yields 16 bytes, so the key is AES-128 whatever the length of the key
            // string.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(key.getBytes(StandardCharsets.UTF_8)), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plain);
            // The output keeps the IV in bytes 0 to 15 and the ciphertext after it. PKCS5 padding
            // rounds the ciphertext up to a multiple of 16, so 5 plain bytes give 16 bytes and 32
            // in total before Base64.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES 不可用", e);
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 不可用", e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. Masking with 0xf drops the sign
            // extension of negative bytes, so (byte) 0xA5 gives "a5".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
