/*
 * Connects the back icon, the sound list and the title-bar text view of NotifySoundChooseActivity
 * to its fields, and clears them on unbind, following ButterKnife's Unbinder contract.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class NotifySoundChooseActivity_ViewBinding implements Unbinder {
  private NotifySoundChooseActivity target;

  @UiThread
  public NotifySoundChooseActivity_ViewBinding(NotifySoundChooseActivity target) {
    // Uses the decor view as the root, so views anywhere in the window, title bar included, can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySoundChooseActivity_ViewBinding(NotifySoundChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has another type.
    target.rv_sound = Utils.findRequiredViewAsType(source, R.id.rv_sound, "field 'rv_sound'", RecyclerView.class);
    target.btn_rtc = Utils.findRequiredViewAsType(source, R.id.btn_rtc, "field 'btn_rtc'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySoundChooseActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.rv_sound = null;
    target.btn_rtc = null;
    target.iv_back = null;
  }
}
