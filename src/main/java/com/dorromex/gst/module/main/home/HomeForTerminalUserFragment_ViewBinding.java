/*
 * Connects the fragment's annotated view fields to views in its layout and clears them again. The
 * constructor finds each view by id and assigns it to the matching field. unbind nulls every field
 * and releases the fragment, so the views are no longer held after teardown.
 */
package com.dorromex.gst.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeForTerminalUserFragment_ViewBinding implements Unbinder {
    private HomeForTerminalUserFragment target;

    /**
     * Each lookup is required: a missing view or a view of the wrong type makes Butter Knife
     * throw, naming the field in the message.
     */
    @UiThread
    public HomeForTerminalUserFragment_ViewBinding(HomeForTerminalUserFragment target, View source) {
        this.target = target;

        target.btn_rtc = Utils.findRequiredViewAsType(source, R.id.btn_rtc, "field 'btn_rtc'", TextView.class);
        target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", Button.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.sp_condition = Utils.findRequiredViewAsType(source, R.id.sp_condition, "field 'sp_condition'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForTerminalUserFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_rtc = null;
        target.tv_dataLoadTips = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.searchBtn = null;
        target.searchEt = null;
        target.tv_total = null;
        target.sp_condition = null;
    }
}
