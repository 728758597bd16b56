/*
 * Connects the reply activity's @BindView fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view; the two-argument one searches the
 * given source view. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind nulls every bound field and works only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.GridViewForScrollView;

public class MainTenanceReplyActivity_ViewBinding implements Unbinder {
	private MainTenanceReplyActivity target;

	@UiThread
	public MainTenanceReplyActivity_ViewBinding(MainTenanceReplyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainTenanceReplyActivity_ViewBinding(MainTenanceReplyActivity target, View source) {
		this.target = target;

		// Each lookup passes a description naming the field, so a missing or mistyped view is
		// reported by that field name.
		target.et_reply_time = Utils.findRequiredViewAsType(source, R.id.et_reply_time, "field 'et_reply_time'", EditText.class);
		target.et_reply_man = Utils.findRequiredViewAsType(source, R.id.et_reply_man, "field 'et_reply_man'", EditText.class);
		target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
		target.tv_photoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tv_photoNum'", TextView.class);
		target.cb_ifFinish = Utils.findRequiredViewAsType(source, R.id.cb_ifFinish, "field 'cb_ifFinish'", CheckBox.class);
		target.photo_gridview = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photo_gridview'", GridViewForScrollView.class);
		target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainTenanceReplyActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_reply_time = null;
		target.et_reply_man = null;
		target.et_desc = null;
		target.tv_photoNum = null;
		target.cb_ifFinish = null;
		target.photo_gridview = null;
		target.btn_submit = null;
	}
}
