/*
 * Static NFC helpers: a check that NFC exists and is on, building and parsing NDEF Text records,
 * and writing a message to a tag. createTextRecord and parseTextRecord share one payload layout: a
 * status byte whose low six bits hold the language-code length and whose top bit selects UTF-16,
 * then the language code, then the text.
 */
package com.dorromex.gst.utils;

import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;

/**
 * NFC标签读写：NDEF文本记录
 */
public class NFCUtil {

    /**
     * 判断设备是否支持并打开了NFC，不可用时提示
     */
    public static boolean ifNFCUse(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        // A null default adapter means the device has no NFC hardware; a present but disabled
        // adapter is reported separately below.
        if (adapter == null) {
            Toast.makeText(context, "设备不支持NFC", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!adapter.isEnabled()) {
            Toast.makeText(context, "请在系统设置中先启用NFC功能", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 创建NDEF文本记录(UTF-8，语言为当前系统语言)
     */
    public static NdefRecord createTextRecord(String text) {
        byte[] langBytes = Locale.getDefault().getLanguage().getBytes(Charset.forName("US-ASCII"));
        byte[] textBytes = text.getBytes(Charset.forName("UTF-8"));
        // Worked example: language "en" and text "hi" give payload {2, 'e', 'n', 'h', 'i'}, five
        // bytes; the top bit of the status byte stays clear, marking UTF-8.
        byte[] payload = new byte[1 + langBytes.length + textBytes.length];
        payload[0] = (byte) langBytes.length;
        System.arraycopy(langBytes, 0, payload, 1, langBytes.length);
        System.arraycopy(textBytes, 0, payload, 1 + langBytes.length, textBytes.length);
        return new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload);
    }

    /**
     * 解析NDEF文本记录，不是文本记录时返回null
     */
    public static String parseTextRecord(NdefRecord record) {
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        byte[] payload = record.getPayload();
        Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
        // The text starts after the status byte and the language code, so for the payload above it
        // is bytes 3 and 4.
        int langLength = payload[0] & 0x3f;
        return new String(payload, 1 + langLength, payload.length - 1 - langLength, charset);
    }

    /**
     * 写入标签，未格式化的标签先格式化
     */
    public static boolean writeTag(NdefMessage message, Tag tag) {
        if (tag == null) {
            return false;
        }
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                // The tag's capacity is compared with the encoded message size; a read-only or
                // too-small tag is closed and reported as false without writing.
                if (!ndef.isWritable() || ndef.getMaxSize() < message.toByteArray().length) {
                    ndef.close();
                    return false;
                }
                try {
                    ndef.writeNdefMessage(message);
                } finally {
                    ndef.close();
                }
                return true;
            }
            // A tag without Ndef support that can be formatted gets formatted and written with the
            // message in one step.
            NdefFormatable format = NdefFormatable.get(tag);
            if (format != null) {
                format.connect();
                try {
                    format.format(message);
                } finally {
                    format.close();
                }
                return true;
            }
        } catch (Exception e) {
            // Any connect, write or format failure ends in false.
            e.printStackTrace();
        }
        return false;
    }
}
