// Stand-in for the EasyAndroid library's Des3Util: 3DES (DESede/CBC/PKCS5Padding) with a fixed key and IV,
// UTF-8 text and Base64 cipher text. The server stand-in encrypts its answers with encrypt() of this class.
package com.wjj.easy.easyandroid.http;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3Util {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String SECRET_KEY = "easyandroid3deskey000000";
    private static final String IV = "01234567";

    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(UTF8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String encryptText) {
        if (encryptText == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT));
            return new String(data, UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(UTF8))),
                new IvParameterSpec(IV.getBytes(UTF8)));
        return cipher;
    }
}
