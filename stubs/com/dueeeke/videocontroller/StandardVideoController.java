// Stand-in for the video player's standard controller: a plain overlay view holding the title
// given with the default control components.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {
    public StandardVideoController(Context context) {
        super(context);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        setContentDescription(title);
    }
}
