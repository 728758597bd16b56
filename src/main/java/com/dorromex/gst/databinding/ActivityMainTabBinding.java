/*
 * Binding for activity_main_tab with no variables: the constructor finds the bottom navigation
 * view and the custom view pager by id and tags the root view, while every binding hook does
 * nothing or reports nothing pending. DataBinderMapper creates it for that layout id.
 */
package com.dorromex.gst.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.dorromex.gst.R;
import com.dorromex.gst.widget.CustomViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

/**
 * Binding of layout activity_main_tab (no variables): the bottom navigation and the page container.
 */
public class ActivityMainTabBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationViewEx bnve;
    @NonNull
    public final CustomViewPager vp;

    public ActivityMainTabBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.bnve = (BottomNavigationViewEx) root.findViewById(R.id.bnve);
        this.vp = (CustomViewPager) root.findViewById(R.id.vp);
        // The root tag lets ViewDataBinding find this binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
