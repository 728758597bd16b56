/*
 * Extracts every entry of a zip file under a target folder, recreating its directory tree and
 * copying file entries byte for byte.
 */
package com.dorromex.gst.web.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZIPUtil {

    /**
     * 解压zip文件到目录，保留其中的目录结构
     */
    public static boolean upZipFileDir(File zipFile, String folderPath) {
        File folder = new File(folderPath);
        try {
            // The trailing separator keeps a sibling such as "out2" from passing the prefix test
            // for root "out".
            String rootPath = folder.getCanonicalPath() + File.separator;
            try (ZipFile zf = new ZipFile(zipFile)) {
                Enumeration<? extends ZipEntry> entries = zf.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File target = new File(folder, entry.getName());
                    // Entries whose resolved path leaves the folder, e.g. "../x", are skipped
                    // silently.
                    if (!target.getCanonicalPath().startsWith(rootPath)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    // Parent directories are created here because a zip need not list directory
                    // entries before their files.
                    target.getParentFile().mkdirs();
                    try (InputStream in = zf.getInputStream(entry);
                         OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                }
            }
            // True means the archive was walked without an IOException; skipped entries do not
            // change it, and on failure the files already written stay.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
