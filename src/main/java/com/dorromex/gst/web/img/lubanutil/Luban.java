/*
 * Compresses images on background threads: load queues files, the setters configure the run, and
 * launch starts one thread per queued file. Each thread downscales the image by a power-of-two
 * sample size and re-encodes it at quality 60, returning small or filtered-out files unchanged.
 * Listener callbacks are posted to the main thread, onStart then onSuccess or onError for each
 * file, so with several files they may interleave.
 */
package com.dorromex.gst.web.img.lubanutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 鲁班压缩：按边长取样，再以质量60写出；不超过 ignoreBy(KB) 的图片原样返回
 */
public class Luban {

    /**
     * One provider per loaded file, in load order.
     */
    private final List<InputStreamProvider> providers = new ArrayList<>();
    /**
     * Main-looper handler, so every listener callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Threshold in KB; files of this size or smaller are not recompressed.
     */
    private int ignoreSize = 100;
    private boolean focusAlpha;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener compressListener;
    private OnRenameListener renameListener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(final File file) {
        providers.add(new InputStreamProvider() {
            private InputStream in;

            @Override
            public InputStream open() throws IOException {
                // Any previous stream is closed first, since compress opens the file twice, once
                // for bounds and once for pixels.
                close();
                in = new FileInputStream(file);
                return in;
            }

            @Override
            public String getPath() {
                return file.getAbsolutePath();
            }

            @Override
            public void close() {
                try {
                    if (in != null) in.close();
                } catch (IOException ignored) {
                }
                in = null;
            }
        });
        return this;
    }

    public Luban ignoreBy(int size) {
        this.ignoreSize = size;
        return this;
    }

    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public Luban setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    public void launch() {
        for (final InputStreamProvider provider : providers) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (compressListener != null) compressListener.onStart();
                        }
                    });
                    try {
                        final File result = compress(provider);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) compressListener.onSuccess(result);
                            }
                        });
                    } catch (final IOException e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (compressListener != null) compressListener.onError(e);
                            }
                        });
                    } finally {
                        // Closes whichever stream compress opened last, on success or failure.
                        provider.close();
                    }
                }
            }).start();
        }
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    private File compress(InputStreamProvider provider) throws IOException {
        File source = new File(provider.getPath());
        // With the default 100 the limit is 102400 bytes, so a 90 KB file comes back as the same
        // File; a predicate that returns false also keeps the source.
        if ((predicate != null && !predicate.apply(provider.getPath())) || source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(provider.open(), null, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        // The first stream was consumed by the bounds pass, so open() gives a fresh one for the
        // real decode.
        Bitmap bitmap = BitmapFactory.decodeStream(provider.open(), null, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + provider.getPath());
        }
        // A null or empty rename result falls back to a timestamp plus a random UUID name, whose
        // extension matches the chosen format.
        String name = renameListener != null ? renameListener.rename(provider.getPath()) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "_" + UUID.randomUUID() + (focusAlpha && bitmap.hasAlpha() ? ".png" : ".jpg");
        }
        // Without a target directory the output goes next to the source image.
        File dir = new File(TextUtils.isEmpty(targetDir) ? source.getParent() : targetDir);
        dir.mkdirs();
        File out = new File(dir, name);
        // PNG is used only when alpha is wanted and the bitmap has it; PNG is lossless, so the
        // quality of 60 only affects JPEG.
        Bitmap.CompressFormat format = focusAlpha && bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(format, 60, fos);
        } finally {
            fos.close();
            // The bitmap is recycled once written, freeing its pixels.
            bitmap.recycle();
        }
        return out;
    }

    private static int sampleSize(int width, int height) {
        int longSide = Math.max(width, height);
        int sample = 1;
        // Halves until the long side would drop below 1280: 4000x3000 gives 2 (decoded at
        // 2000x1500), while a 2000-pixel long side stays at 1.
        while (longSide / (sample * 2) >= 1280) {
            sample *= 2;
        }
        return sample;
    }
}
