/*
 * Binds the seven @BindView fields of InspectionHistoryActivity to their views by id and clears
 * them again on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, which
 * throws when an id is missing from the layout or the view is not of the expected type.
 */
package com.dorromex.gst.module.main.inspection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InspectionHistoryActivity_ViewBinding implements Unbinder {
	private InspectionHistoryActivity target;

	@UiThread
	public InspectionHistoryActivity_ViewBinding(InspectionHistoryActivity target) {
		// Searches from the window's decor view, so the activity's layout must already be set when
		// this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InspectionHistoryActivity_ViewBinding(InspectionHistoryActivity target, View source) {
		this.target = target;

		// The quoted field name is only used in the error message when the lookup fails.
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
		target.tv_oper_condition = Utils.findRequiredViewAsType(source, R.id.tv_oper_condition, "field 'tv_oper_condition'", TextView.class);
		target.rv_picture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rv_picture'", RecyclerView.class);
		target.tv_dataLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_dataLoadTips, "field 'tv_dataLoadTips'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InspectionHistoryActivity target = this.target;
		// target is cleared before the fields, so a second unbind call throws instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_name = null;
		target.tv_address = null;
		target.tv_oper_condition = null;
		target.rv_picture = null;
		target.tv_dataLoadTips = null;
		target.recyclerView = null;
		target.mRefreshLayout = null;
	}
}
