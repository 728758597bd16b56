/*
 * Fills each view field of VideoViewActivity by looking up its id under a root view, then sets
 * those fields back to null on unbind. The constructors do the lookup, and unbind may be called
 * only once after them.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class VideoViewActivity_ViewBinding implements Unbinder {
    private VideoViewActivity target;

    @UiThread
    public VideoViewActivity_ViewBinding(VideoViewActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoViewActivity_ViewBinding(VideoViewActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or has another view type. The
        // quoted field name is used in that message.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.buttonPlay, "field 'buttonPlay'", Button.class);
        target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
        target.textViewCurrentPosition = Utils.findRequiredViewAsType(source, R.id.textViewCurrentPosition, "field 'textViewCurrentPosition'", TextView.class);
        target.textViewCurrentPositionInt = Utils.findRequiredViewAsType(source, R.id.textViewCurrentPositionInt, "field 'textViewCurrentPositionInt'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoViewActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released together with the activity.
        target.videoView = null;
        target.seekBar = null;
        target.buttonPlay = null;
        target.textViewStatus = null;
        target.textViewCurrentPosition = null;
        target.textViewCurrentPositionInt = null;
        target.textViewTime = null;
        target.iv_back = null;
    }
}
