/*
 * Binds Demo5Activity's views. The constructor finds two EditTexts, a Button and a RecyclerView by
 * id under a source view, stores them in the activity's fields, and routes the button's clicks to
 * onViewClicked. unbind then nulls those fields and detaches the click listener. It works once per
 * binding.
 */
package com.dorromex.gst.module.demo5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class Demo5Activity_ViewBinding implements Unbinder {
  private Demo5Activity target;

  private View addBtnView;

  @UiThread
  public Demo5Activity_ViewBinding(Demo5Activity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Demo5Activity_ViewBinding(final Demo5Activity target, View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.ageEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'ageEt'", EditText.class);
    // findRequiredView throws if the id is missing, so a layout without add_btn fails here rather
    // than later.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    // The button view is kept so unbind can remove its listener.
    addBtnView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Demo5Activity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.ageEt = null;
    target.addBtn = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
