/*
 * Supplies an input stream for an image source along with its path.
 */
package com.dorromex.gst.web.img.lubanutil;

import java.io.IOException;
import java.io.InputStream;

/**
 *  压缩的流
 */
public interface InputStreamProvider {
    InputStream open() throws IOException;

    String getPath();

    void close();
}
