/*
 * Encrypts a password with AES in ECB mode under a fixed built-in key. The result is returned as
 * Base64 on a single line, because NO_WRAP adds no line breaks.
 */
package com.fentenix.interfaces.Cryptor;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码加密：AES 加密后以 Base64 文本放入数据包，同一密码总得到同一密文
 */
public final class AesKeyCryptor {

    private static final byte[] KEY = {'i', 'p', 'a', 'y', '.', 'a', 'c', 'c', 'o', 'u', 'n', 't', '.', 'k', 'e', 'y'};

    public static String encodePwd(String pwd) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.encodeToString(cipher.doFinal(pwd.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure surfaces as an IllegalStateException wrapping its cause, including a
            // null password hitting getBytes.
            throw new IllegalStateException(e);
        }
    }
}
