/*
 * Static helpers for reading and writing whole files as byte arrays, deleting files or directory
 * trees, and taking the file name from a path.
 */
package com.dorromex.gst.web.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 本地文件读写
 */
public class FileManager {

    /**
     * 读取文件内容，文件不存在或读取失败返回null
     */
    public static byte[] readFile(String path) {
        File file = new File(path);
        // isFile is false both for a missing path and for a directory, so either returns null.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写入文件，上级目录不存在时创建
     */
    public static boolean saveFile(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // An existing file is overwritten, not appended to.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteFile(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file, so recursion stops there and only directories
        // descend.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Only the top-level result is returned; if any child stays, the directory is not empty
        // and this delete returns false.
        return file.delete();
    }

    /**
     * 路径中带扩展名的文件名
     */
    public static String getFileNameWithSuffix(String path) {
        // E.g. "/a/b/c.txt" gives "c.txt"; a path with no slash is returned whole, because
        // lastIndexOf gives -1.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
