package com.dorromex.gst.driver;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The phone's media engine for the video views on screen (Robolectric plays none): a view given a video loads it
 * from its address and reports it prepared, as long as its MP4 header says, or an error when it cannot be had;
 * a started video then runs with the app's clock and reports its end.
 */
final class VideoPlayer {
    private static final class State {
        String uri;
        int duration = -1;
        long clock;
    }

    private final Map<VideoView, State> views = new WeakHashMap<>();

    /** Runs the videos under this view; true when one was prepared, failed or ended. */
    boolean run(View v) {
        boolean changed = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) changed |= run(((ViewGroup) v).getChildAt(i));
        }
        if (!(v instanceof VideoView)) return changed;
        VideoView video = (VideoView) v;
        ShadowVideoView shadow = Shadow.extract(video);
        State s = views.computeIfAbsent(video, k -> new State());
        long now = SystemClock.uptimeMillis();
        String uri = shadow.getVideoURIString() != null ? shadow.getVideoURIString() : shadow.getVideoPath();
        if (uri != null && !uri.equals(s.uri) && shadow.getOnPreparedListener() != null) {
            s.uri = uri;
            s.clock = now;
            s.duration = duration(load(uri));
            if (s.duration < 0) {
                if (shadow.getOnErrorListener() != null) {
                    shadow.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            } else {
                shadow.setDuration(s.duration);
                shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
            }
            return true;
        }
        if (s.duration >= 0 && video.isPlaying()) {
            int position = (int) Math.min(s.duration, video.getCurrentPosition() + now - s.clock);
            video.seekTo(position);
            if (position >= s.duration) {
                video.pause();
                if (shadow.getOnCompletionListener() != null) shadow.getOnCompletionListener().onCompletion(new MediaPlayer());
                changed = true;
            }
        }
        s.clock = now;
        return changed;
    }

    private static byte[] load(String uri) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toByteArray();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The length in milliseconds that an MP4's movie header (mvhd) gives, or -1. */
    private static int duration(byte[] mp4) {
        if (mp4 == null) return -1;
        for (int i = 4; i + 32 <= mp4.length; i++) {
            if (mp4[i] != 'm' || mp4[i + 1] != 'v' || mp4[i + 2] != 'h' || mp4[i + 3] != 'd') continue;
            ByteBuffer b = ByteBuffer.wrap(mp4);
            boolean v1 = mp4[i + 4] == 1;
            long scale = b.getInt(i + (v1 ? 24 : 16)) & 0xffffffffL;
            long length = v1 ? b.getLong(i + 28) : b.getInt(i + 20) & 0xffffffffL;
            return scale == 0 ? -1 : (int) (length * 1000 / scale);
        }
        return -1;
    }
}
