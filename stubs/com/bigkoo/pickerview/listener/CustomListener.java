// Stand-in for the Android-PickerView library's CustomListener: sets up the views of a picker's own layout
// (e.g. its confirm and cancel buttons, which then call returnData() / dismiss()).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
