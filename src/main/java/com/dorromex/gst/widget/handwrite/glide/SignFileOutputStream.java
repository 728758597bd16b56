package com.dorromex.gst.widget.handwrite.glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class SignFileOutputStream extends FileOutputStream {
    // The map used to "encrypt" the bytes
    byte[] BYTE_MAP = new byte[256];

    public SignFileOutputStream(String fileName) throws IOException {
        this(new File(fileName));
    }

    public SignFileOutputStream(File file) throws IOException {
        super(file);

        // Initialize the array to the identity map
        for (int i = 0; i < 256; i++)
            BYTE_MAP[i] = (byte) i;

        Random generator = new Random();
        // Shuffle the array by swapping each entry with a random one
        for (int i = 0; i < BYTE_MAP.length; i++) {
            int j = generator.nextInt(256);
            byte tmp = BYTE_MAP[i];
            BYTE_MAP[i] = BYTE_MAP[j];
            BYTE_MAP[j] = tmp;
        }
        byte[] buffer = new byte[2];
        buffer[0] = 0x1A;
        buffer[1] = 0x2A;
        // Write a 2-byte header followed by the 256-byte shuffled map.
        super.write(buffer, 0, 2);
        super.write(BYTE_MAP, 0, 256);
    }

    /**
     * This version of write() encodes each byte through the map
     * before writing it.
     */
    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        byte[] out = new byte[len];
        for (int i = off; i < off + len; i++)
            out[i - off] = BYTE_MAP[buf[i] & 0xFF];
        super.write(out, 0, len);
    }
}
