package com.dorromex.gst.web.img.lubanutil;

/**
 *  压缩的的过滤器，返回 true 压缩，返回 false 不压缩
 */
public interface CompressionPredicate {
    /**
     * Receives the source path of each file considered for compression.
     */
    boolean apply(String path);
}
