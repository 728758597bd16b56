/*
 * Fills the fragment's eight annotated view fields from the inflated layout and clears them again.
 * The constructor looks up each id in source; findRequiredViewAsType throws if a view is missing
 * or has another type. unbind works once: a second call finds target null and throws
 * IllegalStateException.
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
import com.dorromex.gst.widget.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeForMaintenanceFragment_ViewBinding implements Unbinder {
    private HomeForMaintenanceFragment target;

    @UiThread
    public HomeForMaintenanceFragment_ViewBinding(HomeForMaintenanceFragment target, View source) {
        // The fragment is kept so unbind can null the same eight fields later.
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_not_deal_num = Utils.findRequiredViewAsType(source, R.id.tv_not_deal_num, "field 'tv_not_deal_num'", TextView.class);
        target.tv_dealing_num = Utils.findRequiredViewAsType(source, R.id.tv_dealing_num, "field 'tv_dealing_num'", TextView.class);
        target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForMaintenanceFragment t = target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which is what makes a second unbind fail instead of
        // running again.
        target = null;

        t.mRefreshLayout = null;
        t.tvTitle = null;
        t.tv_not_deal_num = null;
        t.tv_dealing_num = null;
        t.tv_comment_num = null;
        t.marqueeView = null;
        t.mChart = null;
        t.menuRecyclerView = null;
    }
}
