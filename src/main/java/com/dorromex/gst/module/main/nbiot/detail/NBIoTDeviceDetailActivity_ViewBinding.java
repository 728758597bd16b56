/*
 * Assigns the activity's view fields from views found by id, either in the window's decor view or
 * in a given root, and clears them on unbind. Each lookup uses findRequiredView or
 * findRequiredViewAsType. These throw when the id is missing, and the typed form also throws when
 * the view has a different class. Layout changes must therefore keep these ids and types.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorromex.gst.R;
import com.dorromex.gst.widget.MyWebView;

public class NBIoTDeviceDetailActivity_ViewBinding implements Unbinder {
    private NBIoTDeviceDetailActivity target;

    @UiThread
    public NBIoTDeviceDetailActivity_ViewBinding(NBIoTDeviceDetailActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NBIoTDeviceDetailActivity_ViewBinding(NBIoTDeviceDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'mTabLayout'", CommonTabLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", MyWebView.class);

        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
        target.tv_ssdy = Utils.findRequiredViewAsType(source, R.id.tv_ssdy, "field 'tv_ssdy'", TextView.class);
        target.tv_yycs = Utils.findRequiredViewAsType(source, R.id.tv_yycs, "field 'tv_yycs'", TextView.class);
        target.tv_install_address = Utils.findRequiredViewAsType(source, R.id.tv_install_address, "field 'tv_install_address'", TextView.class);
        target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        // line_view is declared as a plain View, so the untyped lookup is used and no class check
        // applies.
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
        target.ll_chart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'll_chart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NBIoTDeviceDetailActivity target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding drops its own reference to the activity as well
        // as the activity's view fields.
        this.target = null;

        target.tvTitle = null;
        target.mTabLayout = null;
        target.mWebView = null;

        target.tv_run_time = null;
        target.tv_ssdy = null;
        target.tv_yycs = null;
        target.tv_install_address = null;
        target.menuRecyclerView = null;

        target.titleBar = null;
        target.ll_bg = null;
        target.line_view = null;
        target.ll_chart = null;

    }
}
