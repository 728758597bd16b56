/*
 * Binds the activity's list view. The constructor looks up rv_sound in the given source view,
 * which by default is the window's decor view, and stores it on the activity; unbind clears that
 * field and the stored target.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class AlarmVoiceDownLoadActivity_ViewBinding implements Unbinder {
  private AlarmVoiceDownLoadActivity target;

  @UiThread
  public AlarmVoiceDownLoadActivity_ViewBinding(AlarmVoiceDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmVoiceDownLoadActivity_ViewBinding(AlarmVoiceDownLoadActivity target, View source) {
    this.target = target;

    target.rv_sound = Utils.findRequiredViewAsType(source, R.id.rv_sound, "field 'rv_sound'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmVoiceDownLoadActivity target = this.target;
    // A second unbind call is rejected because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sound = null;
  }
}
