/*
 * Lets one activity receive NFC tags while it is in front. The constructor prepares a
 * PendingIntent back to the same activity, and the two dispatch methods route every scanned tag to
 * it. The read and write methods then work on the Intent that delivers the tag. Dispatch should be
 * enabled only while the activity is resumed.
 */
package com.dorromex.gst.web.nfc.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Parcelable;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * H5页面的NFC读写：页面在前台时接收标签，读写NDEF文本
 */
public class NfcUtils {

    private final Activity activity;
    private final NfcAdapter nfcAdapter;
    private final PendingIntent pendingIntent;

    public NfcUtils(Activity activity) {
        this.activity = activity;
        // Null on devices without NFC; the dispatch methods check for it.
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        // SINGLE_TOP delivers the tag to the running instance as a new intent, and FLAG_MUTABLE
        // lets the system add the tag extras to it.
        this.pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
    }

    public void enableForegroundDispatch() {
        if (nfcAdapter != null) {
            // Null filters and tech lists mean every discovered tag is sent to this activity.
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    public void disableForegroundDispatch() {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }

    public Tag getNFCTag(Intent intent) {
        return intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    }

    /**
     * 标签ID的十六进制字符串
     */
    public String readNFCId(Tag tag) {
        if (tag == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : tag.getId()) {
            // Masking with 0xff keeps bytes unsigned, so an ID of {0x04, -1} becomes "04FF".
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 读取标签中第一条NDEF记录的文本
     */
    public String readMessage(Intent intent) {
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs == null || rawMsgs.length == 0) {
            return null;
        }
        NdefRecord[] records = ((NdefMessage) rawMsgs[0]).getRecords();
        if (records.length == 0) {
            return null;
        }
        byte[] payload = records[0].getPayload();
        // Any well-known record is decoded as a Text payload: skip the status byte and the
        // language code given by its low six bits, with the top bit choosing UTF-16.
        if (records[0].getTnf() == NdefRecord.TNF_WELL_KNOWN && payload.length > 0) {
            int langLength = payload[0] & 0x3f;
            Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
            return new String(payload, 1 + langLength, payload.length - 1 - langLength, charset);
        }
        // Other record types are returned as their raw payload read as UTF-8.
        return new String(payload, Charset.forName("UTF-8"));
    }

    /**
     * 把文本写入标签
     */
    public void writeNFCToTag(String content, Intent intent) throws IOException, FormatException {
        Ndef ndef = Ndef.get(getNFCTag(intent));
        if (ndef == null) {
            throw new FormatException("标签不支持NDEF");
        }
        ndef.connect();
        try {
            // A null language makes createTextRecord use the default locale's language.
            ndef.writeNdefMessage(new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord(null, content)}));
        } finally {
            ndef.close();
        }
    }
}
