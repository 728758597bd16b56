/*
 * Declares the Dagger component that fills the injectable members of the app's fragments, a
 * counterpart of the activity component. It depends on AppCommonComponent, so the app-wide objects
 * it exposes are shared, while FragmentModule adds the fragment-level bindings. Code elsewhere
 * builds an instance and calls the inject overload that matches the fragment's class. Each
 * fragment that needs injection must have its own method.
 */
package com.dorromex.gst.common.di;

import com.dorromex.gst.module.main.alert.dealing.AlertDealingFragment;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapFragment;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetaiVideoFragment;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetaiVideoFragmentBackUp;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealFragment;
import com.dorromex.gst.module.main.home.HomeForTerminalUserFragment;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapFragment;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewFragment;
import com.dorromex.gst.module.main.inspection.fragment.InspectionDetailBaseInfoFragment;
import com.dorromex.gst.module.main.inspection.fragment.InspectionItemFragment;
import com.dorromex.gst.module.main.message.NotificationFragment;
import com.dorromex.gst.module.main.message.NotificationSummaryFragment;
import com.dorromex.gst.module.main.mine.MineFragment;
import com.dorromex.gst.module.main.project.HomeForMaintenanceFragment;
import com.dorromex.gst.module.main.project.HomeForMonitorCenterFragment;
import com.dorromex.gst.module.main.project.HomeForNormalFragment;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetaiVideoFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetaiVideoFragmentBackUp;
import com.wjj.easy.easyandroid.mvp.di.components.FragmentComponent;
import com.wjj.easy.easyandroid.mvp.di.modules.FragmentModule;
import com.wjj.easy.easyandroid.mvp.di.scopes.FragmentScope;

import dagger.Component;

/**
 * FragmentScope ties any binding marked with it to one component instance. Bindings from the app
 * component keep whatever scope they have there.
 */
@FragmentScope
@Component(dependencies = AppCommonComponent.class,
        modules = FragmentModule.class)
public interface FragmentCommonComponent extends FragmentComponent {
    void inject(AlertDealingFragment o);

    void inject(AlertDetailMapFragment o);

    void inject(AlertDetaiPlaneGraphFragment o);

    void inject(AlertDetaiVideoFragment o);

    /**
     * The plain and BackUp fragment classes are distinct types, so each needs its own inject
     * method even if they share members.
     */
    void inject(AlertDetaiVideoFragmentBackUp o);

    void inject(AlertUnDealFragment o);

    void inject(HomeForTerminalUserFragment o);

    void inject(RealTimeMapFragment o);

    void inject(SystemOverviewFragment o);

    void inject(InspectionDetailBaseInfoFragment o);

    void inject(InspectionItemFragment o);

    void inject(NotificationFragment o);

    void inject(NotificationSummaryFragment o);

    void inject(MineFragment o);

    void inject(HomeForMaintenanceFragment o);

    void inject(HomeForMonitorCenterFragment o);

    void inject(HomeForNormalFragment o);

    void inject(ProjectInfoFragment o);

    void inject(DevDetaiPlaneGraphFragment o);

    void inject(DevDetaiVideoFragment o);

    void inject(DevDetaiVideoFragmentBackUp o);
}
