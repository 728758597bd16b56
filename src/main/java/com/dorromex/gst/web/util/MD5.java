/*
 * Computes MD5 digests of a string or a file as 32-character lowercase hex.
 */
package com.dorromex.gst.web.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public  static String getStringMD5(String inputSbtring){ 
   
    String  res =null; 
    try { 
        MessageDigest digest = java.security.MessageDigest.getInstance("MD5"); 
        // The bytes come from the platform default charset.
        byte[] bs = digest.digest(inputSbtring.getBytes());
        BigInteger bigInteger = new BigInteger(1, bs);
        // %032x pads with leading zeros that BigInteger drops, so a digest starting 0x0a still
        // gives 32 digits, not 31.
        res= String.format("%032x", bigInteger);
    } catch (NoSuchAlgorithmException e) { 
        e.printStackTrace(); 
    } 
    return res;  
  
}  
    public  static String getFileMD5(File file) {
        // A missing file returns null rather than throwing, and read errors also end in null.
        if (!file.exists()){
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest = null;
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(file)) {
                // Reading in 1 KB chunks keeps memory use constant for any file size.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }

            BigInteger bigInt = new BigInteger(1, digest.digest());
            return String.format("%032x",bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
