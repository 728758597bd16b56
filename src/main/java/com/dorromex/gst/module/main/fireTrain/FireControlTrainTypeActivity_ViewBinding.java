/*
 * Binds the activity's RecyclerView and RefreshLayout fields to their views by id, and clears both
 * fields again on unbind.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FireControlTrainTypeActivity_ViewBinding implements Unbinder {
  private FireControlTrainTypeActivity target;

  @UiThread
  public FireControlTrainTypeActivity_ViewBinding(FireControlTrainTypeActivity target) {
    // Looks the views up from the window's decor view, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireControlTrainTypeActivity_ViewBinding(FireControlTrainTypeActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireControlTrainTypeActivity target = this.target;
    // unbind works only once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
