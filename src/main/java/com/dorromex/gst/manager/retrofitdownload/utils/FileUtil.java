/*
 * Writes a streamed response body into a file, starting at the byte offset already downloaded. It
 * maps the rest of the file into memory and copies the body into it in 8 KB chunks, so a ranged
 * download can continue where earlier bytes end. The length and offset both come from the passed
 * DownloadInfo.
 */
package com.dorromex.gst.manager.retrofitdownload.utils;

import com.dorromex.gst.manager.retrofitdownload.bean.DownloadInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

public class FileUtil {

    /**
     * 生成文件
     *
     * @param responseBody 响应流
     * @param cacheFile    目标文件
     * @throws IOException
     */
    public static void writeCache(ResponseBody responseBody, File cacheFile, DownloadInfo downloadInfo) throws IOException {
        if (!cacheFile.getParentFile().exists()) {
            cacheFile.getParentFile().mkdirs();
        }
        // A stored content length of 0 falls back to the body's length. The mapped region covers
        // allLength minus the bytes already read, so 10000 total with 4000 read maps 6000 bytes
        // starting at offset 4000.
        long allLength = downloadInfo.getContentLength() == 0 ? responseBody.contentLength() : downloadInfo.getContentLength();

        // In "rwd" mode every update to the file's content is written synchronously to storage.
        RandomAccessFile randomAccessFile = new RandomAccessFile(cacheFile, "rwd");

        FileChannel channelOut = randomAccessFile.getChannel();
        try {
            MappedByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, downloadInfo.getReadLength(), allLength - downloadInfo.getReadLength());
            byte[] buffer = new byte[1024 * 8];
            int len;
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
            }
        } finally {
            try {
                responseBody.byteStream().close();
            } finally {
                if (channelOut != null) {
                    channelOut.close();
                }
                randomAccessFile.close();
            }
        }
    }
}
