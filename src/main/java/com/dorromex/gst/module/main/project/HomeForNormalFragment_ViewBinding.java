/*
 * Connects HomeForNormalFragment's @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up each of the eight ids under source and casts each view to
 * its field's type. unbind drops the fragment reference and sets every field to null.
 */
package com.dorromex.gst.module.main.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeForNormalFragment_ViewBinding implements Unbinder {
    private HomeForNormalFragment target;

    @UiThread
    public HomeForNormalFragment_ViewBinding(HomeForNormalFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
        // the wrong type, so the layout must contain all eight ids with matching view types.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_not_deal_num = Utils.findRequiredViewAsType(source, R.id.tv_not_deal_num, "field 'tv_not_deal_num'", TextView.class);
        target.tv_fire_num = Utils.findRequiredViewAsType(source, R.id.tv_fire_num, "field 'tv_fire_num'", TextView.class);
        target.tv_fault_num = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tv_fault_num'", TextView.class);
        target.tv_device_num = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tv_device_num'", TextView.class);
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
        target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'recommendRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForNormalFragment target = this.target;
        // Clearing target first means that a second call to unbind fails at this check instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.tv_not_deal_num = null;
        target.tv_fire_num = null;
        target.tv_fault_num = null;
        target.tv_device_num = null;
        target.menuRecyclerView = null;
        target.recommendRecyclerView = null;
    }
}
