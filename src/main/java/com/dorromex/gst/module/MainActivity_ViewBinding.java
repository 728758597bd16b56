/*
 * Connects MainActivity's five buttons to its onViewClicked handler and later disconnects them.
 * The constructor finds each button in the given root view, keeps a reference to it and sets a
 * debouncing listener that forwards the click. unbind clears the target, removes each listener and
 * drops each reference. It may run once; a second call throws.
 */
package com.dorromex.gst.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View btn4View;
    private View btn5View;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form searches the activity's decor view, so the layout must already be
        // set on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, with the handler name in the message. A
        // layout missing any of the five buttons therefore fails when binding rather than on the
        // first click.
        view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
        btn1View = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
        // handled, so a fast double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn3, "method 'onViewClicked'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn4, "method 'onViewClicked'");
        btn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn5, "method 'onViewClicked'");
        btn5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: null means the bindings are already cleared, so a
        // second unbind throws here instead of failing on the nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the references are dropped, so the buttons stop holding the
        // anonymous listeners, which capture the activity.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        btn4View.setOnClickListener(null);
        btn4View = null;
        btn5View.setOnClickListener(null);
        btn5View = null;
    }
}
