/*
 * Binder that finds ScreenShotDialog's content layout, tip text and preview image by id under a
 * source view and assigns them to the dialog's fields. unbind sets the same three fields to null
 * and drops its reference to the dialog.
 */
package com.dorromex.gst.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class ScreenShotDialog_ViewBinding implements Unbinder {
    private ScreenShotDialog target;

    @UiThread
    public ScreenShotDialog_ViewBinding(ScreenShotDialog target) {
        // Uses the window's decor view as the root; each lookup throws if its id is absent, so
        // binding must happen after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreenShotDialog_ViewBinding(ScreenShotDialog target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_tip_text = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tv_tip_text'", TextView.class);
        target.iv_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'iv_screenshot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenShotDialog target = this.target;
        // Guards against a double unbind: the first call clears target, so any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binder holds no reference to the dialog
        // afterwards.
        this.target = null;

        target.ll_content = null;
        target.tv_tip_text = null;
        target.iv_screenshot = null;
    }
}
