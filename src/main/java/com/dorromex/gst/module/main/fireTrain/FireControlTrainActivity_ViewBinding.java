/*
 * Binds the four views used by FireControlTrainActivity to its fields and clears them again. The
 * first constructor uses the window's decor view as the search root and delegates to the second,
 * which looks each view up by id; unbind nulls the fields and may only be called once.
 */
package com.dorromex.gst.module.main.fireTrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FireControlTrainActivity_ViewBinding implements Unbinder {
  private FireControlTrainActivity target;

  @UiThread
  public FireControlTrainActivity_ViewBinding(FireControlTrainActivity target) {
    // The decor view covers the whole window, so every view set by the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireControlTrainActivity_ViewBinding(FireControlTrainActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error when the id is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireControlTrainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they are not used after
    // unbinding.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
