// Stand-in for the PDF viewer: renders no page; load() counts the document's pages from the
// file (its /Type /Page objects, in plain or deflated streams) and reports them, then shows the
// default page. jumpTo(page) turns pages and calls the page change listener; so does a swipe of a quarter of
// the view (left or up: the next page, right or down: the one before) when swiping is enabled.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPageChangeListener onPageChangeListener;
    private int pageCount;
    private int currentPage;
    private boolean swipe = true;
    private boolean horizontal;
    private float downX;
    private float downY;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        if (pageCount == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, pageCount - 1));
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    /**
     * A swipe here moves exactly one page, on release, with no scrolling or zoom in between. The
     * library scrolls and flings through the pages instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swipe || pageCount == 0) {
            return false;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float moved = horizontal ? downX - e.getX() : downY - e.getY();
            int page = currentPage + (moved > 0 ? 1 : -1);
            if (Math.abs(moved) >= (horizontal ? getWidth() : getHeight()) / 4f && page >= 0 && page < pageCount) {
                jumpTo(page);
            }
        }
        return true;
    }

    /**
     * The count comes from /Type /Page markers in the raw bytes, or in the inflated streams when
     * the raw bytes have none, not from the page tree that the library reads through its PDF
     * renderer.
     */
    static int countPages(byte[] pdf) {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int count = count(text);
        if (count > 0) {
            return count;
        }
        // Page objects may sit in compressed object streams; inflate every stream and look there.
        StringBuilder inflated = new StringBuilder();
        Matcher m = STREAM.matcher(text);
        while (m.find()) {
            int end = text.indexOf("endstream", m.end());
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, m.end(), end - m.end());
            byte[] buf = new byte[8192];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                int n;
                while ((n = inflater.inflate(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } catch (Exception ignored) {
                // not a deflated stream
            } finally {
                inflater.end();
            }
            inflated.append(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        }
        return count(inflated.toString());
    }

    private static int count(String text) {
        int n = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            n++;
        }
        return n;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe = true;
        private boolean horizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.swipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.horizontal = swipeHorizontal;
            return this;
        }

        /**
         * The double-tap switch is accepted and dropped here, and so are the annotation rendering,
         * password, scroll handle, antialiasing and spacing values below. The library applies each
         * of them.
         */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            final int pages;
            // The file is read and scanned on the calling thread, and an unreadable or pageless
            // file is only logged. The library opens the document in the background and hands such
            // failures to an error listener.
            try {
                pages = countPages(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            if (pages == 0) {
                Log.e("PDFView", "load pdf error: no page in " + file);
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PDFView.this.onPageChangeListener = onPageChangeListener;
                    PDFView.this.swipe = swipe;
                    PDFView.this.horizontal = horizontal;
                    pageCount = pages;
                    currentPage = 0;
                    if (onLoadCompleteListener != null) {
                        onLoadCompleteListener.loadComplete(pages);
                    }
                    jumpTo(defaultPage);
                }
            });
        }
    }
}
