/*
 * Declares the Dagger component that fills the injectable members of the app's activities,
 * building on the application-wide component for shared objects. Dagger generates the
 * implementation from this interface. Code elsewhere builds one instance with the
 * AppCommonComponent dependency and an ActivityModule, then calls the inject overload that matches
 * the activity. Each activity needs its own inject method. Dagger picks the overload by the
 * parameter's static type, and only the members declared in that type and its supertypes get
 * filled.
 */
package com.dorromex.gst.common.di;

import com.dorromex.gst.module.LaunchActivity;
import com.dorromex.gst.module.demo5.Demo5Activity;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorActivity;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorByWebViewActivity;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainActivity;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainTypeActivity;
import com.dorromex.gst.module.main.fireTrain.PDFViewActivity;
import com.dorromex.gst.module.main.fireTrain.VideoViewActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionFlowDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionGraphDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionHistoryActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionReplyActivity;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityActivity;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildFloorActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphListActivity;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.maintenance.comment.MainTenanceCommentActivity;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailActivity;
import com.dorromex.gst.module.main.maintenance.flow.MainTenanceFlowActivity;
import com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity;
import com.dorromex.gst.module.main.maintenance.reply.MainTenanceReplyActivity;
import com.dorromex.gst.module.main.maintenance.send.MainTenanceSendActivity;
import com.dorromex.gst.module.main.maintenance.suggest.MainTenanceSuggestActivity;
import com.dorromex.gst.module.main.message.NotificationActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordActivity;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerActivity;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.Modelincreas;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackActivity;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVoiceDownLoadActivity;
import com.dorromex.gst.module.main.mine.voice_alert.VoiceAlertActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoActivity;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationActivity;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressureActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainActivity;
import com.dorromex.gst.module.main.remoteControl.RemoteControlActivity;
import com.dorromex.gst.module.main.water_system.WaterSystemActivity;
import com.dorromex.gst.module.register.RegisterActivity;
import com.dorromex.gst.module.register.RegisterProjectActivity;
import com.wjj.easy.easyandroid.mvp.di.components.ActivityComponent;
import com.wjj.easy.easyandroid.mvp.di.modules.ActivityModule;
import com.wjj.easy.easyandroid.mvp.di.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppCommonComponent.class,
        modules = ActivityModule.class)
public interface ActivityCommonComponent extends ActivityComponent {
    void inject(LaunchActivity o);

    void inject(Demo5Activity o);

    void inject(LoginActivity o);

    void inject(AlertDetailActivity o);

    void inject(CameraListActivity o);

    void inject(CameraMonitorActivity o);

    void inject(CameraMonitorByWebViewActivity o);

    void inject(FireControlTrainActivity o);

    void inject(FireControlTrainTypeActivity o);

    void inject(PDFViewActivity o);

    void inject(VideoViewActivity o);

    void inject(InspectionActivity o);

    void inject(InspectionFlowDetailActivity o);

    void inject(InspectionGraphDetailActivity o);

    void inject(InspectionHistoryActivity o);

    void inject(InspectionReplyActivity o);

    void inject(ProjectListActivity o);

    void inject(IntelligentElectricityActivity o);

    void inject(IntelligentElectricityDetailActivity o);

    void inject(LayeredGraphBuildFloorActivity o);

    void inject(LayeredGraphBuildingActivity o);

    void inject(LayeredGraphDetailActivity o);

    void inject(LayeredGraphListActivity o);

    void inject(MaintenanceActivity o);

    void inject(MainTenanceCommentActivity o);

    void inject(MaintenanceCommentListActivity o);

    void inject(MaintenanceDetailActivity o);

    void inject(MainTenanceFlowActivity o);

    void inject(MainTenanceLaunchActivity o);

    void inject(MainTenanceReplyActivity o);

    void inject(MainTenanceSendActivity o);

    void inject(MainTenanceSuggestActivity o);

    void inject(NotificationActivity o);

    void inject(NotificationDetailForSmokeDeviceActivity o);

    void inject(ModifyPasswordActivity o);

    void inject(ControllerManufacturerActivity o);

    void inject(Modelincreas o);

    void inject(OpinionFeedBackActivity o);

    void inject(AlarmVoiceDownLoadActivity o);

    void inject(VoiceAlertActivity o);

    void inject(NBIoTDeviceActivity o);

    void inject(NBIoTDeviceSecondLevelActivity o);

    void inject(NBIoTDeviceThirdLevelActivity o);

    void inject(FireAlarmHistoryActivity o);

    void inject(FireAlarmHistoryDetailActivity o);

    void inject(NBIoTDeviceDetailActivity o);

    void inject(NBIoTSmokeDetectorInfoActivity o);

    void inject(CommonMapLocationActivity o);

    void inject(ProjectSummaryActivity o);

    void inject(ResidualPressureControlActivity o);

    void inject(ResidualPressureActivity o);

    void inject(DeviceDetailActivity o);

    void inject(DevInspectionActivity o);

    void inject(DevMaintainActivity o);

    void inject(RemoteControlActivity o);

    void inject(WaterSystemActivity o);

    void inject(RegisterActivity o);

    /**
     * A new activity that needs injection must get its own overload here with its exact class as
     * the parameter type, or its members stay unset.
     */
    void inject(RegisterProjectActivity o);
}
