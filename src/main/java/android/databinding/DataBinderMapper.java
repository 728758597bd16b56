/*
 * Maps layout ids and root tags to binding classes for the one layout activity_main_tab, which
 * becomes an ActivityMainTabBinding; any other id, tag or multi-root view array gets null or 0.
 */
package android.databinding;

import com.dorromex.gst.R;
import com.dorromex.gst.databinding.ActivityMainTabBinding;

/**
 * Generated-style mapper from layout id to binding class; activity_main_tab is the app's only
 * data-binding layout.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        if (layoutId == R.layout.activity_main_tab) {
            return new ActivityMainTabBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * The tag is the one placed on the layout's root view; an unmatched tag returns 0, which is
     * never a valid resource id.
     */
    int getLayoutId(String tag) {
        if ("layout/activity_main_tab_0".equals(tag)) {
            return R.layout.activity_main_tab;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Only BR id 0 has a name, "_all"; every other id maps to null.
        return id == 0 ? "_all" : null;
    }
}
