/*
 * Connects the activity's annotated view fields to views in its layout, and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one searches any
 * given root. Each lookup fails at once if the id is missing or the view has the wrong class, so
 * the layout must contain every listed id. unbind nulls every field and may run only once per
 * binding.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class IntelligentElectricityDetailActivity_ViewBinding implements Unbinder {
    private IntelligentElectricityDetailActivity target;

    @UiThread
    public IntelligentElectricityDetailActivity_ViewBinding(IntelligentElectricityDetailActivity target) {
        // The activity's layout must already be set, or the required lookups in the decor view
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntelligentElectricityDetailActivity_ViewBinding(IntelligentElectricityDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class,
        // and puts the quoted field name in the message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_contact_person = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'tv_contact_person'", TextView.class);
        target.tv_contact_phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tv_contact_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.webView_dy = Utils.findRequiredViewAsType(source, R.id.webView_dy, "field 'webView_dy'", WebView.class);
        target.webView_dl = Utils.findRequiredViewAsType(source, R.id.webView_dl, "field 'webView_dl'", WebView.class);
        target.webView_wd = Utils.findRequiredViewAsType(source, R.id.webView_wd, "field 'webView_wd'", WebView.class);
        target.webView_lddl = Utils.findRequiredViewAsType(source, R.id.webView_lddl, "field 'webView_lddl'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligentElectricityDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so they are not kept alive through these
        // fields.
        target.mScrollView = null;
        target.tv_code = null;
        target.tv_status = null;
        target.tv_contact_person = null;
        target.tv_contact_phone = null;
        target.tv_address = null;
        target.webView_dy = null;
        target.webView_dl = null;
        target.webView_wd = null;
        target.webView_lddl = null;
    }
}
