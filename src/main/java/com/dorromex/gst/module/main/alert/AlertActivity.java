/*
 * Hosts AlertFragment in the contentFrame container and hands it the ProjectInfo from the
 * launching intent, plus a FromWhere marker of "AlertActivity" that the fragment checks to show
 * its back button.
 */
package com.dorromex.gst.module.main.alert;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.model.main.inspection.ProjectInfo;

public class AlertActivity extends SimpleActivity {
    private static final String TAG = "AlertActivity";

    private AlertFragment alertFragment;
    private FragmentActivity activity;

    @Override
    protected void initEventAndData() {
        initViews();
        initEvent();
    }

    private void initViews() {
        // Reuses a fragment already in the container, as after the activity is recreated, so a
        // second copy is not stacked on top; a new one is created and committed only when none is
        // found.
        alertFragment = (AlertFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        if (alertFragment == null) {
            alertFragment = new AlertFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentFrame, alertFragment)
                    .commit();
        }

        // If the intent has no ProjectInfo extra, null is stored under the key; the FromWhere
        // string must match exactly what AlertFragment compares against.
        ProjectInfo projectInfo = (ProjectInfo) getIntent().getSerializableExtra("ProjectInfo");
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProjectInfo", projectInfo);
        bundle.putString("FromWhere", "AlertActivity");
        alertFragment.setArguments(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initEvent() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alert;
    }
}
