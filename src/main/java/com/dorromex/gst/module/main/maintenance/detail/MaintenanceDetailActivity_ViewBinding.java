/*
 * Connects MaintenanceDetailActivity's three bound fields to views in its layout and clears them
 * again on unbind. Views are looked up by id inside a source view and checked for type. The
 * single-argument constructor uses the window's decor view as that source.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class MaintenanceDetailActivity_ViewBinding implements Unbinder {
    private MaintenanceDetailActivity target;

    @UiThread
    public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target) {
        // The decor view holds the layout only after the content view is set, so this must run
        // after that point or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceDetailActivity_ViewBinding(MaintenanceDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the quoted
        // field name goes into the error message.
        target.tv_OrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_OrderTitle, "field 'tv_OrderTitle'", TextView.class);
        target.content_recyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerView, "field 'content_recyclerView'", RecyclerView.class);
        target.photo_recyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recyclerView, "field 'photo_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceDetailActivity target = this.target;
        // A second unbind fails immediately instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the check above catch any later call.
        this.target = null;

        target.tv_OrderTitle = null;
        target.content_recyclerView = null;
        target.photo_recyclerView = null;
    }
}
