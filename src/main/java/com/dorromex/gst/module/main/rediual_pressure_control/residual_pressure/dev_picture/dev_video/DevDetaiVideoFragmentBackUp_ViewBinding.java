/*
 * Looks up eight views in a given root view and stores them into the fields of a
 * DevDetaiVideoFragmentBackUp: a video layout, a result text, the EZUIPlayer, two play buttons, a
 * control bar, a title and a RecyclerView. unbind clears those fields again. The constructor must
 * run after the layout is inflated, because each lookup is required and fails if the id is absent
 * or the view has another type. unbind works only once: it nulls the stored target, and a second
 * call throws IllegalStateException.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ezvizuikit.open.EZUIPlayer;
import com.dorromex.gst.R;

public class DevDetaiVideoFragmentBackUp_ViewBinding implements Unbinder {
  private DevDetaiVideoFragmentBackUp target;

  @UiThread
  public DevDetaiVideoFragmentBackUp_ViewBinding(DevDetaiVideoFragmentBackUp target, View source) {
    this.target = target;

    // The quoted field description only names the field in the error message raised when the id is
    // missing or the view's class does not match.
    target.videoLine = Utils.findRequiredViewAsType(source, R.id.videoLine, "field 'videoLine'", LinearLayout.class);
    target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tvResultTips, "field 'tvResultTips'", TextView.class);
    target.mEZUIPlayer = Utils.findRequiredViewAsType(source, R.id.player_ui, "field 'mEZUIPlayer'", EZUIPlayer.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mBtnPlay'", Button.class);
    target.mRealPlayBtn = Utils.findRequiredViewAsType(source, R.id.realplay_play_btn, "field 'mRealPlayBtn'", ImageButton.class);
    target.mRealPlayControl = Utils.findRequiredViewAsType(source, R.id.realplay_control_rl, "field 'mRealPlayControl'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.video_recyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'video_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevDetaiVideoFragmentBackUp target = this.target;
    // The target reference doubles as the bound flag, so a second unbind is reported instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so even if a later line failed, the
    // binding would already count as cleared.
    this.target = null;

    target.videoLine = null;
    target.tvResultTips = null;
    target.mEZUIPlayer = null;
    target.mBtnPlay = null;
    target.mRealPlayBtn = null;
    target.mRealPlayControl = null;
    target.tvVideoTitle = null;
    target.video_recyclerView = null;
  }
}
