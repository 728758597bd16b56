/*
 * Connects the backup video-detail fragment to its layout with Butter Knife. The constructor finds
 * eight views in the given root by id and stores them in the fragment's fields, and unbind
 * releases them. The binding must be built on the UI thread once the view exists, and unbind may
 * run only once.
 */
package com.dorromex.gst.module.main.alert.detail.video;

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

public class AlertDetaiVideoFragmentBackUp_ViewBinding implements Unbinder {
  private AlertDetaiVideoFragmentBackUp target;

  @UiThread
  public AlertDetaiVideoFragmentBackUp_ViewBinding(AlertDetaiVideoFragmentBackUp target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is absent or the view has another
    // type. A layout change that drops or retypes one of these views therefore breaks here rather
    // than later.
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
    AlertDetaiVideoFragmentBackUp target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping the old
    // views alive.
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
