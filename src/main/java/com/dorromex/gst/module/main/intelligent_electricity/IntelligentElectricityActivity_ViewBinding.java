/*
 * Connects the activity's @BindView fields to views found under a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each id and checks its class, and uses the quoted field name
 * in the error when a view is missing or has the wrong type. unbind nulls the stored target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IntelligentElectricityActivity_ViewBinding implements Unbinder {

    private IntelligentElectricityActivity target;

    @UiThread
    public IntelligentElectricityActivity_ViewBinding(IntelligentElectricityActivity target) {
        // The lookups search the decor view, so the activity's content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntelligentElectricityActivity_ViewBinding(IntelligentElectricityActivity target, View source) {
        this.target = target;

        target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntelligentElectricityActivity target = this.target;
        // A cleared target means unbind already ran, and running it again is treated as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_dataLoadTips = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.searchBtn = null;
        target.searchEt = null;
    }
}
