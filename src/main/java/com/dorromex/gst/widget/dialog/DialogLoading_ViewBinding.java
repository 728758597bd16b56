/*
 * Butter Knife binder that finds DialogLoading's label and image views by id under a source view,
 * assigns them to the dialog's fields, and sets them back to null on unbind.
 */
package com.dorromex.gst.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class DialogLoading_ViewBinding implements Unbinder {
    private DialogLoading target;

    @UiThread
    public DialogLoading_ViewBinding(DialogLoading target) {
        // The default source is the dialog window's decor view, so the content view must already
        // be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogLoading_ViewBinding(DialogLoading target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvText'", TextView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLoading target = this.target;
        // unbind works only once, because the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.iv_loading = null;
    }
}
