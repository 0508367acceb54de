package com.calnelor.tower.file.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts such as stored credentials. The cipher text is URL-safe Base64,
 * so it can travel in a path segment.
 */
public class CryptoUtils {

    private static final SecretKeySpec KEY = new SecretKeySpec(
            "tower-file-trans".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String content) {
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, content.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    public static String decrypt(String content) {
        byte[] bytes = crypt(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(content));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("crypt failed", e);
        }
    }
}
