/*
 * Builds the object graph that fills activity fields. A Builder takes an ActivityModule and a
 * parent AppCommonComponent, and the private constructor then wires one injection chain per screen
 * across three initialization passes. Most chains run the same way: the parent's ApiService goes
 * into a presenter's members injector, a presenter factory builds the presenter, a BaseActivity
 * injector puts it into the presenter field, and the screen's injector delegates to that
 * BaseActivity injector. Demo5Activity receives only a Realm, NotificationActivity a presenter
 * plus a Realm, and a few screens reuse another screen's chain. Every inject method only runs a
 * prepared injector, so all wiring must be finished in the constructor before the first call.
 */
package com.dorromex.gst.common.di;

import android.app.Activity;

import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.common.ui.BaseActivity_MembersInjector;
import com.dorromex.gst.module.LaunchActivity;
import com.dorromex.gst.module.LaunchPresenter;
import com.dorromex.gst.module.LaunchPresenter_Factory;
import com.dorromex.gst.module.LaunchPresenter_MembersInjector;
import com.dorromex.gst.module.demo5.Demo5Activity;
import com.dorromex.gst.module.demo5.Demo5Activity_MembersInjector;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.module.login.LoginPresenter;
import com.dorromex.gst.module.login.LoginPresenter_Factory;
import com.dorromex.gst.module.login.LoginPresenter_MembersInjector;
import com.dorromex.gst.module.main.alert.detail.AlertDetailActivity;
import com.dorromex.gst.module.main.alert.detail.AlertDetailPresenter;
import com.dorromex.gst.module.main.alert.detail.AlertDetailPresenter_Factory;
import com.dorromex.gst.module.main.alert.detail.AlertDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter_Factory;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter_MembersInjector;
import com.dorromex.gst.module.main.camera.activity.CameraListActivity;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorActivity;
import com.dorromex.gst.module.main.camera.activity.CameraMonitorByWebViewActivity;
import com.dorromex.gst.module.main.camera.presenter.CameraListPresenter;
import com.dorromex.gst.module.main.camera.presenter.CameraListPresenter_Factory;
import com.dorromex.gst.module.main.camera.presenter.CameraListPresenter_MembersInjector;
import com.dorromex.gst.module.main.camera.presenter.CameraMonitorPresenter;
import com.dorromex.gst.module.main.camera.presenter.CameraMonitorPresenter_Factory;
import com.dorromex.gst.module.main.camera.presenter.CameraMonitorPresenter_MembersInjector;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainActivity;
import com.dorromex.gst.module.main.fireTrain.FireControlTrainTypeActivity;
import com.dorromex.gst.module.main.fireTrain.PDFViewActivity;
import com.dorromex.gst.module.main.fireTrain.VideoViewActivity;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter_Factory;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainPresenter_MembersInjector;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainTypePresenter;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainTypePresenter_Factory;
import com.dorromex.gst.module.main.fireTrain.presenter.FireControlTrainTypePresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.activity.InspectionActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionFlowDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionGraphDetailActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionHistoryActivity;
import com.dorromex.gst.module.main.inspection.activity.InspectionReplyActivity;
import com.dorromex.gst.module.main.inspection.activity.ProjectListActivity;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.InspectionGraphDetailPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionGraphDetailPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionGraphDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.InspectionHistoryPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionHistoryPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionHistoryPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.InspectionPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.InspectionReplyPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionReplyPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionReplyPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.ProjectListPresenter;
import com.dorromex.gst.module.main.inspection.presenter.ProjectListPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.ProjectListPresenter_MembersInjector;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityActivity;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityPresenter;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityPresenter_Factory;
import com.dorromex.gst.module.main.intelligent_electricity.IntelligentElectricityPresenter_MembersInjector;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailActivity;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailPresenter;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailPresenter_Factory;
import com.dorromex.gst.module.main.intelligent_electricity.detail.IntelligentElectricityDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildFloorActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildFloorPresenter;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildFloorPresenter_Factory;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildFloorPresenter_MembersInjector;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingPresenter;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingPresenter_Factory;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphBuildingPresenter_MembersInjector;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailPresenter;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailPresenter_Factory;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphListActivity;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphListPresenter;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphListPresenter_Factory;
import com.dorromex.gst.module.main.layeredgraph.LayeredGraphListPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.MaintenanceActivity;
import com.dorromex.gst.module.main.maintenance.MaintenancePresenter;
import com.dorromex.gst.module.main.maintenance.MaintenancePresenter_Factory;
import com.dorromex.gst.module.main.maintenance.MaintenancePresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.comment.MainTenanceCommentActivity;
import com.dorromex.gst.module.main.maintenance.comment.MaintenanceCommentPresenter;
import com.dorromex.gst.module.main.maintenance.comment.MaintenanceCommentPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.comment.MaintenanceCommentPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListActivity;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListPresenter;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.comment.list.MaintenanceCommentListPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailActivity;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailPresenter;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.detail.MaintenanceDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.flow.MainTenanceFlowActivity;
import com.dorromex.gst.module.main.maintenance.flow.MaintenanceFlowPresenter;
import com.dorromex.gst.module.main.maintenance.flow.MaintenanceFlowPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.flow.MaintenanceFlowPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.launch.MainTenanceLaunchActivity;
import com.dorromex.gst.module.main.maintenance.launch.MaintenanceLaunchPresenter;
import com.dorromex.gst.module.main.maintenance.launch.MaintenanceLaunchPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.launch.MaintenanceLaunchPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.reply.MainTenanceReplyActivity;
import com.dorromex.gst.module.main.maintenance.reply.MaintenanceReplyPresenter;
import com.dorromex.gst.module.main.maintenance.reply.MaintenanceReplyPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.reply.MaintenanceReplyPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.send.MainTenanceSendActivity;
import com.dorromex.gst.module.main.maintenance.send.MaintenanceSendPresenter;
import com.dorromex.gst.module.main.maintenance.send.MaintenanceSendPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.send.MaintenanceSendPresenter_MembersInjector;
import com.dorromex.gst.module.main.maintenance.suggest.MainTenanceSuggestActivity;
import com.dorromex.gst.module.main.maintenance.suggest.MaintenanceSuggestPresenter;
import com.dorromex.gst.module.main.maintenance.suggest.MaintenanceSuggestPresenter_Factory;
import com.dorromex.gst.module.main.maintenance.suggest.MaintenanceSuggestPresenter_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationActivity;
import com.dorromex.gst.module.main.message.NotificationActivity_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationPresenter;
import com.dorromex.gst.module.main.message.NotificationPresenter_Factory;
import com.dorromex.gst.module.main.message.NotificationPresenter_MembersInjector;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDeviceActivity;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDevicePresenter;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDevicePresenter_Factory;
import com.dorromex.gst.module.main.message.detail.NotificationDetailForSmokeDevicePresenter_MembersInjector;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordActivity;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordPresenter;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordPresenter_Factory;
import com.dorromex.gst.module.main.mine.account_manager.ModifyPasswordPresenter_MembersInjector;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerActivity;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerPresent;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerPresent_Factory;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ControllerManufacturerPresent_MembersInjector;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.ModelIcreasPresent;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.ModelIcreasPresent_Factory;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.ModelIcreasPresent_MembersInjector;
import com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease.Modelincreas;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackActivity;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackPresenter;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackPresenter_Factory;
import com.dorromex.gst.module.main.mine.help.OpinionFeedBackPresenter_MembersInjector;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVioceDownLoadPresenter;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVioceDownLoadPresenter_Factory;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVioceDownLoadPresenter_MembersInjector;
import com.dorromex.gst.module.main.mine.notification_sound.AlarmVoiceDownLoadActivity;
import com.dorromex.gst.module.main.mine.voice_alert.VoiceAlertActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDevicePresenter;
import com.dorromex.gst.module.main.nbiot.NBIoTDevicePresenter_Factory;
import com.dorromex.gst.module.main.nbiot.NBIoTDevicePresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelPresenter;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceSecondLevelPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelActivity;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailPresenter;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryPresenter;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.detail.FireAlarmHistoryPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailPresenter;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTDeviceDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoActivity;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoPresenter;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.detail.NBIoTSmokeDetectorInfoPresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationActivity;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationPresenter;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.map_location.CommonMapLocationPresenter_MembersInjector;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryActivity;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryPresenter;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryPresenter_Factory;
import com.dorromex.gst.module.main.project.projectinfo.ProjectSummaryPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlPresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlPresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.ResidualPressureControlPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressureActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressurePresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressurePresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.ResidualPressurePresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailPresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailPresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionPresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionPresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainePresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainePresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainePresenter_MembersInjector;
import com.dorromex.gst.module.main.remoteControl.RemoteControlActivity;
import com.dorromex.gst.module.main.remoteControl.RemoteControlPresenter;
import com.dorromex.gst.module.main.remoteControl.RemoteControlPresenter_Factory;
import com.dorromex.gst.module.main.remoteControl.RemoteControlPresenter_MembersInjector;
import com.dorromex.gst.module.main.water_system.WaterSystemActivity;
import com.dorromex.gst.module.main.water_system.WaterSystemPresenter;
import com.dorromex.gst.module.main.water_system.WaterSystemPresenter_Factory;
import com.dorromex.gst.module.main.water_system.WaterSystemPresenter_MembersInjector;
import com.dorromex.gst.module.register.RegisterActivity;
import com.dorromex.gst.module.register.RegisterPresenter;
import com.dorromex.gst.module.register.RegisterPresenter_Factory;
import com.dorromex.gst.module.register.RegisterPresenter_MembersInjector;
import com.dorromex.gst.module.register.RegisterProjectActivity;
import com.dorromex.gst.module.register.RegisterProjectPresenter;
import com.dorromex.gst.module.register.RegisterProjectPresenter_Factory;
import com.dorromex.gst.module.register.RegisterProjectPresenter_MembersInjector;
import com.wjj.easy.easyandroid.mvp.di.modules.ActivityModule;
import com.wjj.easy.easyandroid.mvp.di.modules.ActivityModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Implements ActivityCommonComponent with one field per link of each injection chain. In the code
 * shown, fields are assigned only during construction; afterwards only the inject methods and
 * getActivity read them. Only the Activity provider is wrapped in ScopedProvider. The presenter
 * factories are used unwrapped, so nothing in this class caches a presenter between injections.
 */
public final class DaggerActivityCommonComponent implements ActivityCommonComponent {
  /**
   * Wrapped in ScopedProvider at construction, so the first value from the ActivityModule factory
   * is kept and returned on every later getActivity call on this component instance.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Bridge to the parent component with no caching of its own: every get() calls
   * AppCommonComponent.getRealm again, so which Realm arrives depends wholly on the parent. It is
   * read by the Demo5Activity and NotificationActivity injectors.
   */
  private Provider<Realm> getRealmProvider;
  /**
   * Demo5Activity's injector is built from a no-op supertype step and the Realm provider only, so
   * no presenter is ever set through it.
   */
  private MembersInjector<Demo5Activity> demo5ActivityMembersInjector;
  /**
   * Same bridge pattern as the Realm provider, but for ApiService. This single provider object is
   * passed to every presenter members injector below, so each presenter draws its ApiService from
   * the parent at the moment that presenter is injected.
   */
  private Provider<ApiService> getApiServiceProvider;
  /**
   * From here each screen uses up to four fields, in order: a presenter members injector that
   * fills ApiService, a presenter Provider built from it, a BaseActivity injector typed on that
   * presenter, and the screen's own injector that delegates to it. Each field is created from the
   * one before it, which is why the initialize methods assign them in exactly this order.
   */
  private MembersInjector<LaunchPresenter> launchPresenterMembersInjector;
  /**
   * Provider for LaunchPresenter; each get() yields a separately constructed and injected
   * presenter, because it is not wrapped in ScopedProvider.
   */
  private Provider<LaunchPresenter> launchPresenterProvider;
  private MembersInjector<BaseActivity<LaunchPresenter>> baseActivityMembersInjector;
  /**
   * Typed on LaunchActivity but built by delegatingTo from the BaseActivity<LaunchPresenter>
   * injector above, so it sets only what BaseActivity's injector sets.
   */
  private MembersInjector<LaunchActivity> launchActivityMembersInjector;
  private MembersInjector<AlertUnDealPresenter> alertUnDealPresenterMembersInjector;
  private Provider<AlertUnDealPresenter> alertUnDealPresenterProvider;
  /**
   * The VoiceAlertActivity chain is built on AlertUnDealPresenter, so that screen's BaseActivity
   * presenter field receives an AlertUnDealPresenter.
   */
  private MembersInjector<BaseActivity<AlertUnDealPresenter>> baseActivityMembersInjector1;
  /**
   * Delegates to baseActivityMembersInjector1, the AlertUnDealPresenter-typed BaseActivity
   * injector.
   */
  private MembersInjector<VoiceAlertActivity> voiceAlertActivityMembersInjector;
  private MembersInjector<RegisterProjectPresenter> registerProjectPresenterMembersInjector;
  private Provider<RegisterProjectPresenter> registerProjectPresenterProvider;
  private MembersInjector<BaseActivity<RegisterProjectPresenter>> baseActivityMembersInjector2;
  private MembersInjector<RegisterProjectActivity> registerProjectActivityMembersInjector;
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityMembersInjector3;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<RemoteControlPresenter> remoteControlPresenterMembersInjector;
  private Provider<RemoteControlPresenter> remoteControlPresenterProvider;
  private MembersInjector<BaseActivity<RemoteControlPresenter>> baseActivityMembersInjector4;
  private MembersInjector<RemoteControlActivity> remoteControlActivityMembersInjector;
  private MembersInjector<AlarmVioceDownLoadPresenter> alarmVioceDownLoadPresenterMembersInjector;
  private Provider<AlarmVioceDownLoadPresenter> alarmVioceDownLoadPresenterProvider;
  private MembersInjector<BaseActivity<AlarmVioceDownLoadPresenter>> baseActivityMembersInjector5;
  private MembersInjector<AlarmVoiceDownLoadActivity> alarmVoiceDownLoadActivityMembersInjector;
  private MembersInjector<MaintenancePresenter> maintenancePresenterMembersInjector;
  private Provider<MaintenancePresenter> maintenancePresenterProvider;
  private MembersInjector<BaseActivity<MaintenancePresenter>> baseActivityMembersInjector6;
  private MembersInjector<MaintenanceActivity> maintenanceActivityMembersInjector;
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<BaseActivity<RegisterPresenter>> baseActivityMembersInjector7;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<MaintenanceDetailPresenter> maintenanceDetailPresenterMembersInjector;
  private Provider<MaintenanceDetailPresenter> maintenanceDetailPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceDetailPresenter>> baseActivityMembersInjector8;
  private MembersInjector<MaintenanceDetailActivity> maintenanceDetailActivityMembersInjector;
  private MembersInjector<MaintenanceLaunchPresenter> maintenanceLaunchPresenterMembersInjector;
  private Provider<MaintenanceLaunchPresenter> maintenanceLaunchPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceLaunchPresenter>> baseActivityMembersInjector9;
  /**
   * The MainTenance screens pair with presenters spelled Maintenance; the pairing comes only from
   * which BaseActivity injector each delegates to, here baseActivityMembersInjector9.
   */
  private MembersInjector<MainTenanceLaunchActivity> mainTenanceLaunchActivityMembersInjector;
  private MembersInjector<MaintenanceSendPresenter> maintenanceSendPresenterMembersInjector;
  private Provider<MaintenanceSendPresenter> maintenanceSendPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceSendPresenter>> baseActivityMembersInjector10;
  private MembersInjector<MainTenanceSendActivity> mainTenanceSendActivityMembersInjector;
  private MembersInjector<MaintenanceReplyPresenter> maintenanceReplyPresenterMembersInjector;
  private Provider<MaintenanceReplyPresenter> maintenanceReplyPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceReplyPresenter>> baseActivityMembersInjector11;
  private MembersInjector<MainTenanceReplyActivity> mainTenanceReplyActivityMembersInjector;
  private MembersInjector<MaintenanceCommentListPresenter> maintenanceCommentListPresenterMembersInjector;
  private Provider<MaintenanceCommentListPresenter> maintenanceCommentListPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceCommentListPresenter>> baseActivityMembersInjector12;
  private MembersInjector<MaintenanceCommentListActivity> maintenanceCommentListActivityMembersInjector;
  private MembersInjector<MaintenanceCommentPresenter> maintenanceCommentPresenterMembersInjector;
  private Provider<MaintenanceCommentPresenter> maintenanceCommentPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceCommentPresenter>> baseActivityMembersInjector13;
  private MembersInjector<MainTenanceCommentActivity> mainTenanceCommentActivityMembersInjector;
  private MembersInjector<MaintenanceFlowPresenter> maintenanceFlowPresenterMembersInjector;
  private Provider<MaintenanceFlowPresenter> maintenanceFlowPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceFlowPresenter>> baseActivityMembersInjector14;
  private MembersInjector<MainTenanceFlowActivity> mainTenanceFlowActivityMembersInjector;
  private MembersInjector<MaintenanceSuggestPresenter> maintenanceSuggestPresenterMembersInjector;
  private Provider<MaintenanceSuggestPresenter> maintenanceSuggestPresenterProvider;
  private MembersInjector<BaseActivity<MaintenanceSuggestPresenter>> baseActivityMembersInjector15;
  private MembersInjector<MainTenanceSuggestActivity> mainTenanceSuggestActivityMembersInjector;
  private MembersInjector<AlertDetailPresenter> alertDetailPresenterMembersInjector;
  private Provider<AlertDetailPresenter> alertDetailPresenterProvider;
  private MembersInjector<BaseActivity<AlertDetailPresenter>> baseActivityMembersInjector16;
  private MembersInjector<AlertDetailActivity> alertDetailActivityMembersInjector;
  private MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;
  private Provider<ModifyPasswordPresenter> modifyPasswordPresenterProvider;
  private MembersInjector<BaseActivity<ModifyPasswordPresenter>> baseActivityMembersInjector17;
  private MembersInjector<ModifyPasswordActivity> modifyPasswordActivityMembersInjector;
  private MembersInjector<ProjectListPresenter> projectListPresenterMembersInjector;
  private Provider<ProjectListPresenter> projectListPresenterProvider;
  private MembersInjector<BaseActivity<ProjectListPresenter>> baseActivityMembersInjector18;
  private MembersInjector<ProjectListActivity> projectListActivityMembersInjector;
  private MembersInjector<InspectionPresenter> inspectionPresenterMembersInjector;
  private Provider<InspectionPresenter> inspectionPresenterProvider;
  private MembersInjector<BaseActivity<InspectionPresenter>> baseActivityMembersInjector19;
  private MembersInjector<InspectionActivity> inspectionActivityMembersInjector;
  private MembersInjector<FireControlTrainPresenter> fireControlTrainPresenterMembersInjector;
  private Provider<FireControlTrainPresenter> fireControlTrainPresenterProvider;
  /**
   * This one BaseActivity injector backs three screens. FireControlTrainActivity, PDFViewActivity
   * and VideoViewActivity all delegate to it, so each of them receives a
   * FireControlTrainPresenter.
   */
  private MembersInjector<BaseActivity<FireControlTrainPresenter>> baseActivityMembersInjector20;
  private MembersInjector<FireControlTrainActivity> fireControlTrainActivityMembersInjector;
  private MembersInjector<FireControlTrainTypePresenter> fireControlTrainTypePresenterMembersInjector;
  private Provider<FireControlTrainTypePresenter> fireControlTrainTypePresenterProvider;
  private MembersInjector<BaseActivity<FireControlTrainTypePresenter>> baseActivityMembersInjector21;
  private MembersInjector<FireControlTrainTypeActivity> fireControlTrainTypeActivityMembersInjector;
  /**
   * No chain of its own: initialize1 assigns it as a delegating injector over
   * baseActivityMembersInjector20, the FireControlTrain one.
   */
  private MembersInjector<PDFViewActivity> pDFViewActivityMembersInjector;
  /**
   * Also delegates to baseActivityMembersInjector20, exactly like the PDF screen's injector above.
   */
  private MembersInjector<VideoViewActivity> videoViewActivityMembersInjector;
  private MembersInjector<InspectionGraphDetailPresenter> inspectionGraphDetailPresenterMembersInjector;
  private Provider<InspectionGraphDetailPresenter> inspectionGraphDetailPresenterProvider;
  private MembersInjector<BaseActivity<InspectionGraphDetailPresenter>> baseActivityMembersInjector22;
  private MembersInjector<InspectionGraphDetailActivity> inspectionGraphDetailActivityMembersInjector;
  private MembersInjector<InspectionFlowDetailPresenter> inspectionFlowDetailPresenterMembersInjector;
  private Provider<InspectionFlowDetailPresenter> inspectionFlowDetailPresenterProvider;
  private MembersInjector<BaseActivity<InspectionFlowDetailPresenter>> baseActivityMembersInjector23;
  private MembersInjector<InspectionFlowDetailActivity> inspectionFlowDetailActivityMembersInjector;
  private MembersInjector<InspectionReplyPresenter> inspectionReplyPresenterMembersInjector;
  private Provider<InspectionReplyPresenter> inspectionReplyPresenterProvider;
  private MembersInjector<BaseActivity<InspectionReplyPresenter>> baseActivityMembersInjector24;
  private MembersInjector<InspectionReplyActivity> inspectionReplyActivityMembersInjector;
  private MembersInjector<InspectionHistoryPresenter> inspectionHistoryPresenterMembersInjector;
  private Provider<InspectionHistoryPresenter> inspectionHistoryPresenterProvider;
  private MembersInjector<BaseActivity<InspectionHistoryPresenter>> baseActivityMembersInjector25;
  private MembersInjector<InspectionHistoryActivity> inspectionHistoryActivityMembersInjector;
  private MembersInjector<CameraListPresenter> cameraListPresenterMembersInjector;
  private Provider<CameraListPresenter> cameraListPresenterProvider;
  private MembersInjector<BaseActivity<CameraListPresenter>> baseActivityMembersInjector26;
  private MembersInjector<CameraListActivity> cameraListActivityMembersInjector;
  private MembersInjector<CameraMonitorPresenter> cameraMonitorPresenterMembersInjector;
  private Provider<CameraMonitorPresenter> cameraMonitorPresenterProvider;
  /**
   * Shared by CameraMonitorActivity and CameraMonitorByWebViewActivity; both screens get a
   * CameraMonitorPresenter through it.
   */
  private MembersInjector<BaseActivity<CameraMonitorPresenter>> baseActivityMembersInjector27;
  private MembersInjector<CameraMonitorActivity> cameraMonitorActivityMembersInjector;
  /**
   * Delegates to baseActivityMembersInjector27 instead of owning a presenter chain.
   */
  private MembersInjector<CameraMonitorByWebViewActivity> cameraMonitorByWebViewActivityMembersInjector;
  private MembersInjector<IntelligentElectricityPresenter> intelligentElectricityPresenterMembersInjector;
  private Provider<IntelligentElectricityPresenter> intelligentElectricityPresenterProvider;
  private MembersInjector<BaseActivity<IntelligentElectricityPresenter>> baseActivityMembersInjector28;
  private MembersInjector<IntelligentElectricityActivity> intelligentElectricityActivityMembersInjector;
  private MembersInjector<IntelligentElectricityDetailPresenter> intelligentElectricityDetailPresenterMembersInjector;
  private Provider<IntelligentElectricityDetailPresenter> intelligentElectricityDetailPresenterProvider;
  private MembersInjector<BaseActivity<IntelligentElectricityDetailPresenter>> baseActivityMembersInjector29;
  private MembersInjector<IntelligentElectricityDetailActivity> intelligentElectricityDetailActivityMembersInjector;
  private MembersInjector<ProjectSummaryPresenter> projectSummaryPresenterMembersInjector;
  private Provider<ProjectSummaryPresenter> projectSummaryPresenterProvider;
  private MembersInjector<BaseActivity<ProjectSummaryPresenter>> baseActivityMembersInjector30;
  private MembersInjector<ProjectSummaryActivity> projectSummaryActivityMembersInjector;
  private MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;
  private Provider<NotificationPresenter> notificationPresenterProvider;
  /**
   * Unlike every other BaseActivity injector here, this one is not used directly as a screen
   * injector. NotificationActivity's own injector runs it as its supertype step and then adds a
   * Realm.
   */
  private MembersInjector<BaseActivity<NotificationPresenter>> baseActivityMembersInjector31;
  /**
   * The only screen injector typed from a screen-specific _MembersInjector class that also
   * receives a supertype injector, instead of using delegatingTo.
   */
  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;
  private MembersInjector<WaterSystemPresenter> waterSystemPresenterMembersInjector;
  private Provider<WaterSystemPresenter> waterSystemPresenterProvider;
  private MembersInjector<BaseActivity<WaterSystemPresenter>> baseActivityMembersInjector32;
  private MembersInjector<WaterSystemActivity> waterSystemActivityMembersInjector;
  private MembersInjector<ResidualPressureControlPresenter> residualPressureControlPresenterMembersInjector;
  private Provider<ResidualPressureControlPresenter> residualPressureControlPresenterProvider;
  private MembersInjector<BaseActivity<ResidualPressureControlPresenter>> baseActivityMembersInjector33;
  private MembersInjector<ResidualPressureControlActivity> residualPressureControlActivityMembersInjector;
  private MembersInjector<DeviceDetailPresenter> deviceDetailPresenterMembersInjector;
  private Provider<DeviceDetailPresenter> deviceDetailPresenterProvider;
  private MembersInjector<BaseActivity<DeviceDetailPresenter>> baseActivityMembersInjector34;
  private MembersInjector<DeviceDetailActivity> deviceDetailActivityMembersInjector;
  private MembersInjector<DevInspectionPresenter> devInspectionPresenterMembersInjector;
  private Provider<DevInspectionPresenter> devInspectionPresenterProvider;
  private MembersInjector<BaseActivity<DevInspectionPresenter>> baseActivityMembersInjector35;
  private MembersInjector<DevInspectionActivity> devInspectionActivityMembersInjector;
  private MembersInjector<DevMaintainePresenter> devMaintainePresenterMembersInjector;
  private Provider<DevMaintainePresenter> devMaintainePresenterProvider;
  private MembersInjector<BaseActivity<DevMaintainePresenter>> baseActivityMembersInjector36;
  private MembersInjector<DevMaintainActivity> devMaintainActivityMembersInjector;
  private MembersInjector<ResidualPressurePresenter> residualPressurePresenterMembersInjector;
  private Provider<ResidualPressurePresenter> residualPressurePresenterProvider;
  private MembersInjector<BaseActivity<ResidualPressurePresenter>> baseActivityMembersInjector37;
  private MembersInjector<ResidualPressureActivity> residualPressureActivityMembersInjector;
  private MembersInjector<NBIoTDevicePresenter> nBIoTDevicePresenterMembersInjector;
  private Provider<NBIoTDevicePresenter> nBIoTDevicePresenterProvider;
  private MembersInjector<BaseActivity<NBIoTDevicePresenter>> baseActivityMembersInjector38;
  private MembersInjector<NBIoTDeviceActivity> nBIoTDeviceActivityMembersInjector;
  private MembersInjector<NBIoTDeviceDetailPresenter> nBIoTDeviceDetailPresenterMembersInjector;
  private Provider<NBIoTDeviceDetailPresenter> nBIoTDeviceDetailPresenterProvider;
  private MembersInjector<BaseActivity<NBIoTDeviceDetailPresenter>> baseActivityMembersInjector39;
  private MembersInjector<NBIoTDeviceDetailActivity> nBIoTDeviceDetailActivityMembersInjector;
  private MembersInjector<FireAlarmHistoryPresenter> fireAlarmHistoryPresenterMembersInjector;
  private Provider<FireAlarmHistoryPresenter> fireAlarmHistoryPresenterProvider;
  private MembersInjector<BaseActivity<FireAlarmHistoryPresenter>> baseActivityMembersInjector40;
  private MembersInjector<FireAlarmHistoryActivity> fireAlarmHistoryActivityMembersInjector;
  private MembersInjector<FireAlarmHistoryDetailPresenter> fireAlarmHistoryDetailPresenterMembersInjector;
  private Provider<FireAlarmHistoryDetailPresenter> fireAlarmHistoryDetailPresenterProvider;
  private MembersInjector<BaseActivity<FireAlarmHistoryDetailPresenter>> baseActivityMembersInjector41;
  private MembersInjector<FireAlarmHistoryDetailActivity> fireAlarmHistoryDetailActivityMembersInjector;
  private MembersInjector<ControllerManufacturerPresent> controllerManufacturerPresentMembersInjector;
  private Provider<ControllerManufacturerPresent> controllerManufacturerPresentProvider;
  private MembersInjector<BaseActivity<ControllerManufacturerPresent>> baseActivityMembersInjector42;
  private MembersInjector<ControllerManufacturerActivity> controllerManufacturerActivityMembersInjector;
  private MembersInjector<ModelIcreasPresent> modelIcreasPresentMembersInjector;
  private Provider<ModelIcreasPresent> modelIcreasPresentProvider;
  private MembersInjector<BaseActivity<ModelIcreasPresent>> baseActivityMembersInjector43;
  /**
   * Modelincreas goes through the same chain as the Activity-suffixed screens, with a
   * ModelIcreasPresent as its presenter.
   */
  private MembersInjector<Modelincreas> modelincreasMembersInjector;
  private MembersInjector<NBIoTDeviceSecondLevelPresenter> nBIoTDeviceSecondLevelPresenterMembersInjector;
  private Provider<NBIoTDeviceSecondLevelPresenter> nBIoTDeviceSecondLevelPresenterProvider;
  private MembersInjector<BaseActivity<NBIoTDeviceSecondLevelPresenter>> baseActivityMembersInjector44;
  private MembersInjector<NBIoTDeviceSecondLevelActivity> nBIoTDeviceSecondLevelActivityMembersInjector;
  private MembersInjector<NBIoTDeviceThirdLevelPresenter> nBIoTDeviceThirdLevelPresenterMembersInjector;
  private Provider<NBIoTDeviceThirdLevelPresenter> nBIoTDeviceThirdLevelPresenterProvider;
  private MembersInjector<BaseActivity<NBIoTDeviceThirdLevelPresenter>> baseActivityMembersInjector45;
  private MembersInjector<NBIoTDeviceThirdLevelActivity> nBIoTDeviceThirdLevelActivityMembersInjector;
  private MembersInjector<NBIoTSmokeDetectorInfoPresenter> nBIoTSmokeDetectorInfoPresenterMembersInjector;
  private Provider<NBIoTSmokeDetectorInfoPresenter> nBIoTSmokeDetectorInfoPresenterProvider;
  private MembersInjector<BaseActivity<NBIoTSmokeDetectorInfoPresenter>> baseActivityMembersInjector46;
  private MembersInjector<NBIoTSmokeDetectorInfoActivity> nBIoTSmokeDetectorInfoActivityMembersInjector;
  private MembersInjector<NotificationDetailForSmokeDevicePresenter> notificationDetailForSmokeDevicePresenterMembersInjector;
  private Provider<NotificationDetailForSmokeDevicePresenter> notificationDetailForSmokeDevicePresenterProvider;
  private MembersInjector<BaseActivity<NotificationDetailForSmokeDevicePresenter>> baseActivityMembersInjector47;
  /**
   * A plain delegating injector, so this notification screen gets its presenter but, unlike
   * NotificationActivity, no Realm.
   */
  private MembersInjector<NotificationDetailForSmokeDeviceActivity> notificationDetailForSmokeDeviceActivityMembersInjector;
  private MembersInjector<CommonMapLocationPresenter> commonMapLocationPresenterMembersInjector;
  private Provider<CommonMapLocationPresenter> commonMapLocationPresenterProvider;
  private MembersInjector<BaseActivity<CommonMapLocationPresenter>> baseActivityMembersInjector48;
  private MembersInjector<CommonMapLocationActivity> commonMapLocationActivityMembersInjector;
  private MembersInjector<LayeredGraphBuildingPresenter> layeredGraphBuildingPresenterMembersInjector;
  private Provider<LayeredGraphBuildingPresenter> layeredGraphBuildingPresenterProvider;
  private MembersInjector<BaseActivity<LayeredGraphBuildingPresenter>> baseActivityMembersInjector49;
  private MembersInjector<LayeredGraphBuildingActivity> layeredGraphBuildingActivityMembersInjector;
  private MembersInjector<LayeredGraphBuildFloorPresenter> layeredGraphBuildFloorPresenterMembersInjector;
  private Provider<LayeredGraphBuildFloorPresenter> layeredGraphBuildFloorPresenterProvider;
  private MembersInjector<BaseActivity<LayeredGraphBuildFloorPresenter>> baseActivityMembersInjector50;
  private MembersInjector<LayeredGraphBuildFloorActivity> layeredGraphBuildFloorActivityMembersInjector;
  private MembersInjector<LayeredGraphListPresenter> layeredGraphListPresenterMembersInjector;
  private Provider<LayeredGraphListPresenter> layeredGraphListPresenterProvider;
  private MembersInjector<BaseActivity<LayeredGraphListPresenter>> baseActivityMembersInjector51;
  private MembersInjector<LayeredGraphListActivity> layeredGraphListActivityMembersInjector;
  private MembersInjector<LayeredGraphDetailPresenter> layeredGraphDetailPresenterMembersInjector;
  private Provider<LayeredGraphDetailPresenter> layeredGraphDetailPresenterProvider;
  private MembersInjector<BaseActivity<LayeredGraphDetailPresenter>> baseActivityMembersInjector52;
  private MembersInjector<LayeredGraphDetailActivity> layeredGraphDetailActivityMembersInjector;
  private MembersInjector<OpinionFeedBackPresenter> opinionFeedBackPresenterMembersInjector;
  private Provider<OpinionFeedBackPresenter> opinionFeedBackPresenterProvider;
  private MembersInjector<BaseActivity<OpinionFeedBackPresenter>> baseActivityMembersInjector53;
  /**
   * Last chain. Fields are declared in the same order the initialize methods assign them, which
   * makes it easy to check that every field is set before a later line reads it.
   */
  private MembersInjector<OpinionFeedBackActivity> opinionFeedBackActivityMembersInjector;

  /**
   * Runs the three passes in a fixed order, and that order matters. initialize1 starts by reading
   * modifyPasswordPresenterMembersInjector, which is set on the last line of initialize.
   * initialize2 starts by reading baseActivityMembersInjector36, which is set on the last line of
   * initialize1. Both later passes also read the two parent-backed providers made in initialize.
   * Swapping any of these calls would hand still-null fields to the factories.
   */
  private DaggerActivityCommonComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * Entry point for creating the component. The returned Builder will not construct the component
   * until both dependencies are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the generic warnings from the MembersInjectors helpers used throughout. This pass
   * also creates the scoped Activity provider and the two parent-backed providers that the later
   * passes rely on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ActivityModule_ProvideActivityFactory reads its value from builder.activityModule.
    // ScopedProvider memoizes the result, so getActivity does not go back to the module on each
    // call.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Copies builder.appCommonComponent into a final field of the anonymous provider. The provider
    // keeps working after the Builder is discarded, because it holds the parent itself rather than
    // the Builder.
    this.getRealmProvider = new Factory<Realm>() {
      private final AppCommonComponent appCommonComponent = builder.appCommonComponent;

      @Override
      public Realm get() {
        // Asks the parent anew on every call. Two injections can therefore receive different Realm
        // instances if the parent's getRealm returns different ones.
        Realm realm = appCommonComponent.getRealm();
        // A null Realm from the parent is turned into a NullPointerException here. The failure
        // surfaces during the inject call of whichever screen asked, not later when the field is
        // first used.
        if (realm == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return realm;
      }
    };
    // noOp as the supertype injector means nothing from Demo5Activity's superclasses is set
    // through this path, including no BaseActivity presenter.
    this.demo5ActivityMembersInjector = Demo5Activity_MembersInjector.create(MembersInjectors.noOp(), getRealmProvider);
    // Built the same way as the Realm bridge, over AppCommonComponent.getApiService. It must exist
    // before any presenter members injector below is created, because each of them takes it as an
    // argument.
    this.getApiServiceProvider = new Factory<ApiService>() {
      private final AppCommonComponent appCommonComponent = builder.appCommonComponent;

      @Override
      public ApiService get() {
        ApiService apiService = appCommonComponent.getApiService();
        // Same null rule as for Realm. Any injection that calls get() on this provider while the
        // parent returns null ApiService fails with this exception inside the screen's inject
        // call.
        if (apiService == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return apiService;
      }
    };
    // First chain, and the template for nearly every later one. The presenter's members injector
    // receives the shared ApiService provider, with a no-op step for the presenter's superclasses.
    this.launchPresenterMembersInjector = LaunchPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    // The factory is given the members injector, not the ApiService provider. Each presenter it
    // builds is therefore constructed first and then has its injected members set by that
    // injector.
    this.launchPresenterProvider = LaunchPresenter_Factory.create(launchPresenterMembersInjector);
    // Puts the presenter provider into BaseActivity's field injection. A no-op step stands for
    // BaseActivity's own superclasses, so only BaseActivity's declared members are set.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), launchPresenterProvider);
    // delegatingTo reuses the BaseActivity injector as LaunchActivity's own. LaunchActivity thus
    // receives exactly what BaseActivity's injector sets: one LaunchPresenter per injection.
    this.launchActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    // The AlertUnDealPresenter chain. Its BaseActivity injector, created two lines below, is
    // consumed by VoiceAlertActivity.
    this.alertUnDealPresenterMembersInjector = AlertUnDealPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.alertUnDealPresenterProvider = AlertUnDealPresenter_Factory.create(alertUnDealPresenterMembersInjector);
    this.baseActivityMembersInjector1 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), alertUnDealPresenterProvider);
    // VoiceAlertActivity's injector is typed on its class but filled from the AlertUnDealPresenter
    // chain. Changing which presenter that screen gets means changing the injector passed here.
    this.voiceAlertActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector1);
    // Registration chains are the RegisterProject one here and the Register one further down. Each
    // builds its own presenter type, and both share the ApiService bridge.
    this.registerProjectPresenterMembersInjector = RegisterProjectPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.registerProjectPresenterProvider = RegisterProjectPresenter_Factory.create(registerProjectPresenterMembersInjector);
    this.baseActivityMembersInjector2 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), registerProjectPresenterProvider);
    this.registerProjectActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector2);
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);
    this.baseActivityMembersInjector3 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.loginActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector3);
    this.remoteControlPresenterMembersInjector = RemoteControlPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.remoteControlPresenterProvider = RemoteControlPresenter_Factory.create(remoteControlPresenterMembersInjector);
    this.baseActivityMembersInjector4 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), remoteControlPresenterProvider);
    this.remoteControlActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector4);
    this.alarmVioceDownLoadPresenterMembersInjector = AlarmVioceDownLoadPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.alarmVioceDownLoadPresenterProvider = AlarmVioceDownLoadPresenter_Factory.create(alarmVioceDownLoadPresenterMembersInjector);
    this.baseActivityMembersInjector5 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), alarmVioceDownLoadPresenterProvider);
    this.alarmVoiceDownLoadActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector5);
    // The maintenance screens start here. Each of the following chains pairs a MaintenanceX
    // presenter with a screen class, and all of them get ApiService from the same bridge.
    this.maintenancePresenterMembersInjector = MaintenancePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenancePresenterProvider = MaintenancePresenter_Factory.create(maintenancePresenterMembersInjector);
    this.baseActivityMembersInjector6 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenancePresenterProvider);
    this.maintenanceActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector6);
    this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(registerPresenterMembersInjector);
    this.baseActivityMembersInjector7 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), registerPresenterProvider);
    this.registerActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector7);
    this.maintenanceDetailPresenterMembersInjector = MaintenanceDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceDetailPresenterProvider = MaintenanceDetailPresenter_Factory.create(maintenanceDetailPresenterMembersInjector);
    this.baseActivityMembersInjector8 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceDetailPresenterProvider);
    this.maintenanceDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector8);
    // The MainTenanceLaunchActivity presenter chain. Its delegating screen injector is the fourth
    // line of this group.
    this.maintenanceLaunchPresenterMembersInjector = MaintenanceLaunchPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceLaunchPresenterProvider = MaintenanceLaunchPresenter_Factory.create(maintenanceLaunchPresenterMembersInjector);
    this.baseActivityMembersInjector9 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceLaunchPresenterProvider);
    this.mainTenanceLaunchActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector9);
    this.maintenanceSendPresenterMembersInjector = MaintenanceSendPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceSendPresenterProvider = MaintenanceSendPresenter_Factory.create(maintenanceSendPresenterMembersInjector);
    this.baseActivityMembersInjector10 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceSendPresenterProvider);
    this.mainTenanceSendActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector10);
    this.maintenanceReplyPresenterMembersInjector = MaintenanceReplyPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceReplyPresenterProvider = MaintenanceReplyPresenter_Factory.create(maintenanceReplyPresenterMembersInjector);
    this.baseActivityMembersInjector11 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceReplyPresenterProvider);
    this.mainTenanceReplyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector11);
    this.maintenanceCommentListPresenterMembersInjector = MaintenanceCommentListPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceCommentListPresenterProvider = MaintenanceCommentListPresenter_Factory.create(maintenanceCommentListPresenterMembersInjector);
    this.baseActivityMembersInjector12 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceCommentListPresenterProvider);
    this.maintenanceCommentListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector12);
    this.maintenanceCommentPresenterMembersInjector = MaintenanceCommentPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceCommentPresenterProvider = MaintenanceCommentPresenter_Factory.create(maintenanceCommentPresenterMembersInjector);
    this.baseActivityMembersInjector13 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceCommentPresenterProvider);
    this.mainTenanceCommentActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector13);
    this.maintenanceFlowPresenterMembersInjector = MaintenanceFlowPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceFlowPresenterProvider = MaintenanceFlowPresenter_Factory.create(maintenanceFlowPresenterMembersInjector);
    this.baseActivityMembersInjector14 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceFlowPresenterProvider);
    this.mainTenanceFlowActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector14);
    this.maintenanceSuggestPresenterMembersInjector = MaintenanceSuggestPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.maintenanceSuggestPresenterProvider = MaintenanceSuggestPresenter_Factory.create(maintenanceSuggestPresenterMembersInjector);
    this.baseActivityMembersInjector15 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), maintenanceSuggestPresenterProvider);
    this.mainTenanceSuggestActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector15);
    // The AlertDetailPresenter chain. It is independent of the AlertUnDealPresenter chain used by
    // VoiceAlertActivity, although both use the same ApiService bridge.
    this.alertDetailPresenterMembersInjector = AlertDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.alertDetailPresenterProvider = AlertDetailPresenter_Factory.create(alertDetailPresenterMembersInjector);
    this.baseActivityMembersInjector16 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), alertDetailPresenterProvider);
    this.alertDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector16);
    // Only the members injector is created in this pass. The ModifyPasswordPresenter Provider that
    // consumes it is the first line of initialize1, so this assignment must run before that pass
    // starts.
    this.modifyPasswordPresenterMembersInjector = ModifyPasswordPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
  }

  /**
   * Continues the chains from ModifyPasswordPresenter through DevMaintainePresenter. It depends on
   * getApiServiceProvider and getRealmProvider from initialize, and it leaves the
   * DevMaintainActivity delegation to initialize2.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Reads the members injector assigned on the last line of initialize; it would be null if
    // initialize had not run first.
    this.modifyPasswordPresenterProvider = ModifyPasswordPresenter_Factory.create(modifyPasswordPresenterMembersInjector);
    this.baseActivityMembersInjector17 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), modifyPasswordPresenterProvider);
    this.modifyPasswordActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector17);
    this.projectListPresenterMembersInjector = ProjectListPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.projectListPresenterProvider = ProjectListPresenter_Factory.create(projectListPresenterMembersInjector);
    this.baseActivityMembersInjector18 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), projectListPresenterProvider);
    this.projectListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector18);
    this.inspectionPresenterMembersInjector = InspectionPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.inspectionPresenterProvider = InspectionPresenter_Factory.create(inspectionPresenterMembersInjector);
    this.baseActivityMembersInjector19 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), inspectionPresenterProvider);
    this.inspectionActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector19);
    // FireControlTrain chain. Its BaseActivity injector, baseActivityMembersInjector20, is reused
    // further down for the PDF and video screens.
    this.fireControlTrainPresenterMembersInjector = FireControlTrainPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.fireControlTrainPresenterProvider = FireControlTrainPresenter_Factory.create(fireControlTrainPresenterMembersInjector);
    this.baseActivityMembersInjector20 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fireControlTrainPresenterProvider);
    this.fireControlTrainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);
    this.fireControlTrainTypePresenterMembersInjector = FireControlTrainTypePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.fireControlTrainTypePresenterProvider = FireControlTrainTypePresenter_Factory.create(fireControlTrainTypePresenterMembersInjector);
    this.baseActivityMembersInjector21 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fireControlTrainTypePresenterProvider);
    this.fireControlTrainTypeActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector21);
    // PDFViewActivity gets a FireControlTrainPresenter. This delegates to the FireControlTrain
    // BaseActivity injector, so it must come after the line that assigns
    // baseActivityMembersInjector20.
    this.pDFViewActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);
    // Same for VideoViewActivity. Injecting this screen, the PDF screen or
    // FireControlTrainActivity each calls FireControlTrainPresenter_Factory separately, so no two
    // of them share a presenter instance.
    this.videoViewActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector20);
    this.inspectionGraphDetailPresenterMembersInjector = InspectionGraphDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.inspectionGraphDetailPresenterProvider = InspectionGraphDetailPresenter_Factory.create(inspectionGraphDetailPresenterMembersInjector);
    this.baseActivityMembersInjector22 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), inspectionGraphDetailPresenterProvider);
    this.inspectionGraphDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector22);
    this.inspectionFlowDetailPresenterMembersInjector = InspectionFlowDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.inspectionFlowDetailPresenterProvider = InspectionFlowDetailPresenter_Factory.create(inspectionFlowDetailPresenterMembersInjector);
    this.baseActivityMembersInjector23 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), inspectionFlowDetailPresenterProvider);
    this.inspectionFlowDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector23);
    this.inspectionReplyPresenterMembersInjector = InspectionReplyPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.inspectionReplyPresenterProvider = InspectionReplyPresenter_Factory.create(inspectionReplyPresenterMembersInjector);
    this.baseActivityMembersInjector24 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), inspectionReplyPresenterProvider);
    this.inspectionReplyActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector24);
    this.inspectionHistoryPresenterMembersInjector = InspectionHistoryPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.inspectionHistoryPresenterProvider = InspectionHistoryPresenter_Factory.create(inspectionHistoryPresenterMembersInjector);
    this.baseActivityMembersInjector25 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), inspectionHistoryPresenterProvider);
    this.inspectionHistoryActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector25);
    // Camera chains begin here. The list screen has its own presenter, while the two monitor
    // screens below share one chain.
    this.cameraListPresenterMembersInjector = CameraListPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.cameraListPresenterProvider = CameraListPresenter_Factory.create(cameraListPresenterMembersInjector);
    this.baseActivityMembersInjector26 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), cameraListPresenterProvider);
    this.cameraListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector26);
    this.cameraMonitorPresenterMembersInjector = CameraMonitorPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.cameraMonitorPresenterProvider = CameraMonitorPresenter_Factory.create(cameraMonitorPresenterMembersInjector);
    this.baseActivityMembersInjector27 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), cameraMonitorPresenterProvider);
    this.cameraMonitorActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector27);
    // CameraMonitorByWebViewActivity shares CameraMonitorActivity's BaseActivity injector, so it
    // is given a CameraMonitorPresenter built the same way.
    this.cameraMonitorByWebViewActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector27);
    this.intelligentElectricityPresenterMembersInjector = IntelligentElectricityPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.intelligentElectricityPresenterProvider = IntelligentElectricityPresenter_Factory.create(intelligentElectricityPresenterMembersInjector);
    this.baseActivityMembersInjector28 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), intelligentElectricityPresenterProvider);
    this.intelligentElectricityActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector28);
    this.intelligentElectricityDetailPresenterMembersInjector = IntelligentElectricityDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.intelligentElectricityDetailPresenterProvider = IntelligentElectricityDetailPresenter_Factory.create(intelligentElectricityDetailPresenterMembersInjector);
    this.baseActivityMembersInjector29 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), intelligentElectricityDetailPresenterProvider);
    this.intelligentElectricityDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector29);
    this.projectSummaryPresenterMembersInjector = ProjectSummaryPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.projectSummaryPresenterProvider = ProjectSummaryPresenter_Factory.create(projectSummaryPresenterMembersInjector);
    this.baseActivityMembersInjector30 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), projectSummaryPresenterProvider);
    this.projectSummaryActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector30);
    // NotificationPresenter chain. Its last link differs from the rest because the screen also
    // needs a Realm.
    this.notificationPresenterMembersInjector = NotificationPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.notificationPresenterProvider = NotificationPresenter_Factory.create(notificationPresenterMembersInjector);
    this.baseActivityMembersInjector31 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), notificationPresenterProvider);
    // NotificationActivity_MembersInjector gets baseActivityMembersInjector31 as its supertype
    // step instead of noOp. On injection the NotificationPresenter is set through BaseActivity
    // first, and then the Realm from getRealmProvider is set on the activity. A null from either
    // bridge aborts the whole injection.
    this.notificationActivityMembersInjector = NotificationActivity_MembersInjector.create(baseActivityMembersInjector31, getRealmProvider);
    this.waterSystemPresenterMembersInjector = WaterSystemPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.waterSystemPresenterProvider = WaterSystemPresenter_Factory.create(waterSystemPresenterMembersInjector);
    this.baseActivityMembersInjector32 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), waterSystemPresenterProvider);
    this.waterSystemActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector32);
    // Residual-pressure group. The control, device-detail, dev-inspection, dev-maintain and
    // residual-pressure chains follow, each with its own presenter.
    this.residualPressureControlPresenterMembersInjector = ResidualPressureControlPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.residualPressureControlPresenterProvider = ResidualPressureControlPresenter_Factory.create(residualPressureControlPresenterMembersInjector);
    this.baseActivityMembersInjector33 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), residualPressureControlPresenterProvider);
    this.residualPressureControlActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector33);
    this.deviceDetailPresenterMembersInjector = DeviceDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.deviceDetailPresenterProvider = DeviceDetailPresenter_Factory.create(deviceDetailPresenterMembersInjector);
    this.baseActivityMembersInjector34 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), deviceDetailPresenterProvider);
    this.deviceDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector34);
    this.devInspectionPresenterMembersInjector = DevInspectionPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.devInspectionPresenterProvider = DevInspectionPresenter_Factory.create(devInspectionPresenterMembersInjector);
    this.baseActivityMembersInjector35 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), devInspectionPresenterProvider);
    this.devInspectionActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector35);
    // The DevMaintainePresenter chain is split across passes. Its members injector, provider and
    // BaseActivity injector are made here, but the screen injector waits for initialize2.
    this.devMaintainePresenterMembersInjector = DevMaintainePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.devMaintainePresenterProvider = DevMaintainePresenter_Factory.create(devMaintainePresenterMembersInjector);
    // Last line of initialize1. initialize2 reads this field on its first line to build
    // DevMaintainActivity's injector.
    this.baseActivityMembersInjector36 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), devMaintainePresenterProvider);
  }

  /**
   * Finishes wiring from DevMaintainActivity through OpinionFeedBackActivity. It reads
   * baseActivityMembersInjector36 and the ApiService bridge, both set by the earlier passes.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Depends on baseActivityMembersInjector36 from the end of initialize1. DevMaintainActivity
    // therefore receives a DevMaintainePresenter.
    this.devMaintainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector36);
    this.residualPressurePresenterMembersInjector = ResidualPressurePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.residualPressurePresenterProvider = ResidualPressurePresenter_Factory.create(residualPressurePresenterMembersInjector);
    this.baseActivityMembersInjector37 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), residualPressurePresenterProvider);
    this.residualPressureActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector37);
    // Device chains begin here: device list, detail and fire-alarm history. The second-level,
    // third-level and smoke-detector chains come after the controller-manufacturer ones.
    this.nBIoTDevicePresenterMembersInjector = NBIoTDevicePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.nBIoTDevicePresenterProvider = NBIoTDevicePresenter_Factory.create(nBIoTDevicePresenterMembersInjector);
    this.baseActivityMembersInjector38 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), nBIoTDevicePresenterProvider);
    this.nBIoTDeviceActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector38);
    this.nBIoTDeviceDetailPresenterMembersInjector = NBIoTDeviceDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.nBIoTDeviceDetailPresenterProvider = NBIoTDeviceDetailPresenter_Factory.create(nBIoTDeviceDetailPresenterMembersInjector);
    this.baseActivityMembersInjector39 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), nBIoTDeviceDetailPresenterProvider);
    this.nBIoTDeviceDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector39);
    this.fireAlarmHistoryPresenterMembersInjector = FireAlarmHistoryPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.fireAlarmHistoryPresenterProvider = FireAlarmHistoryPresenter_Factory.create(fireAlarmHistoryPresenterMembersInjector);
    this.baseActivityMembersInjector40 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fireAlarmHistoryPresenterProvider);
    this.fireAlarmHistoryActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector40);
    this.fireAlarmHistoryDetailPresenterMembersInjector = FireAlarmHistoryDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.fireAlarmHistoryDetailPresenterProvider = FireAlarmHistoryDetailPresenter_Factory.create(fireAlarmHistoryDetailPresenterMembersInjector);
    this.baseActivityMembersInjector41 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), fireAlarmHistoryDetailPresenterProvider);
    this.fireAlarmHistoryDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector41);
    // ControllerManufacturerPresent follows the same chain as the Presenter-named classes; only
    // the class name differs.
    this.controllerManufacturerPresentMembersInjector = ControllerManufacturerPresent_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.controllerManufacturerPresentProvider = ControllerManufacturerPresent_Factory.create(controllerManufacturerPresentMembersInjector);
    this.baseActivityMembersInjector42 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), controllerManufacturerPresentProvider);
    this.controllerManufacturerActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector42);
    // The ModelIcreasPresent chain, whose delegating injector is assigned to the Modelincreas
    // screen three lines below.
    this.modelIcreasPresentMembersInjector = ModelIcreasPresent_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.modelIcreasPresentProvider = ModelIcreasPresent_Factory.create(modelIcreasPresentMembersInjector);
    this.baseActivityMembersInjector43 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), modelIcreasPresentProvider);
    // The screen injector for Modelincreas, the only inject target whose method parameter is not
    // named activity.
    this.modelincreasMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector43);
    this.nBIoTDeviceSecondLevelPresenterMembersInjector = NBIoTDeviceSecondLevelPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.nBIoTDeviceSecondLevelPresenterProvider = NBIoTDeviceSecondLevelPresenter_Factory.create(nBIoTDeviceSecondLevelPresenterMembersInjector);
    this.baseActivityMembersInjector44 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), nBIoTDeviceSecondLevelPresenterProvider);
    this.nBIoTDeviceSecondLevelActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector44);
    this.nBIoTDeviceThirdLevelPresenterMembersInjector = NBIoTDeviceThirdLevelPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.nBIoTDeviceThirdLevelPresenterProvider = NBIoTDeviceThirdLevelPresenter_Factory.create(nBIoTDeviceThirdLevelPresenterMembersInjector);
    this.baseActivityMembersInjector45 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), nBIoTDeviceThirdLevelPresenterProvider);
    this.nBIoTDeviceThirdLevelActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector45);
    this.nBIoTSmokeDetectorInfoPresenterMembersInjector = NBIoTSmokeDetectorInfoPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.nBIoTSmokeDetectorInfoPresenterProvider = NBIoTSmokeDetectorInfoPresenter_Factory.create(nBIoTSmokeDetectorInfoPresenterMembersInjector);
    this.baseActivityMembersInjector46 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), nBIoTSmokeDetectorInfoPresenterProvider);
    this.nBIoTSmokeDetectorInfoActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector46);
    // The NotificationDetailForSmokeDevicePresenter chain. Unlike NotificationActivity's chain, it
    // ends in a plain delegatingTo, so no Realm is added.
    this.notificationDetailForSmokeDevicePresenterMembersInjector = NotificationDetailForSmokeDevicePresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.notificationDetailForSmokeDevicePresenterProvider = NotificationDetailForSmokeDevicePresenter_Factory.create(notificationDetailForSmokeDevicePresenterMembersInjector);
    this.baseActivityMembersInjector47 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), notificationDetailForSmokeDevicePresenterProvider);
    this.notificationDetailForSmokeDeviceActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector47);
    // The CommonMapLocationPresenter chain. It has nothing beyond the ApiService bridge, so no
    // location source is wired from this component.
    this.commonMapLocationPresenterMembersInjector = CommonMapLocationPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.commonMapLocationPresenterProvider = CommonMapLocationPresenter_Factory.create(commonMapLocationPresenterMembersInjector);
    this.baseActivityMembersInjector48 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), commonMapLocationPresenterProvider);
    this.commonMapLocationActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector48);
    // Layered-graph group: building, build-floor, list and detail screens, each with its own
    // presenter built through the same four steps.
    this.layeredGraphBuildingPresenterMembersInjector = LayeredGraphBuildingPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.layeredGraphBuildingPresenterProvider = LayeredGraphBuildingPresenter_Factory.create(layeredGraphBuildingPresenterMembersInjector);
    this.baseActivityMembersInjector49 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), layeredGraphBuildingPresenterProvider);
    this.layeredGraphBuildingActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector49);
    this.layeredGraphBuildFloorPresenterMembersInjector = LayeredGraphBuildFloorPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.layeredGraphBuildFloorPresenterProvider = LayeredGraphBuildFloorPresenter_Factory.create(layeredGraphBuildFloorPresenterMembersInjector);
    this.baseActivityMembersInjector50 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), layeredGraphBuildFloorPresenterProvider);
    this.layeredGraphBuildFloorActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector50);
    this.layeredGraphListPresenterMembersInjector = LayeredGraphListPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.layeredGraphListPresenterProvider = LayeredGraphListPresenter_Factory.create(layeredGraphListPresenterMembersInjector);
    this.baseActivityMembersInjector51 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), layeredGraphListPresenterProvider);
    this.layeredGraphListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector51);
    this.layeredGraphDetailPresenterMembersInjector = LayeredGraphDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.layeredGraphDetailPresenterProvider = LayeredGraphDetailPresenter_Factory.create(layeredGraphDetailPresenterMembersInjector);
    this.baseActivityMembersInjector52 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), layeredGraphDetailPresenterProvider);
    this.layeredGraphDetailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector52);
    // The OpinionFeedBackPresenter chain, the final one in the sequence.
    this.opinionFeedBackPresenterMembersInjector = OpinionFeedBackPresenter_MembersInjector.create(MembersInjectors.noOp(), getApiServiceProvider);
    this.opinionFeedBackPresenterProvider = OpinionFeedBackPresenter_Factory.create(opinionFeedBackPresenterMembersInjector);
    this.baseActivityMembersInjector53 = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), opinionFeedBackPresenterProvider);
    // Last assignment. After it, every field that the inject methods and getActivity read has been
    // set.
    this.opinionFeedBackActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector53);
  }

  /**
   * Returns the ScopedProvider's stored Activity. Repeated calls on one component give the same
   * instance, and the ActivityModule factory is not consulted again after the first call.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Sets only the Realm-typed members from the parent; no presenter is created. Fails with
   * NullPointerException if the parent's getRealm returns null at this moment.
   */
  @Override
  public void inject(Demo5Activity activity) {
    demo5ActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Builds a new LaunchPresenter via its factory, fills its ApiService from the parent and sets it
   * as the BaseActivity presenter. Injecting the same activity twice replaces the presenter with a
   * second instance.
   */
  @Override
  public void inject(LaunchActivity activity) {
    launchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Hands the activity an AlertUnDealPresenter through baseActivityMembersInjector1, the presenter
   * type also named by the undealt-alert chain.
   */
  @Override
  public void inject(VoiceAlertActivity activity) {
    voiceAlertActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a RegisterProjectPresenter on the BaseActivity presenter field. The presenter's
   * ApiService is fetched from the parent during this call.
   */
  @Override
  public void inject(RegisterProjectActivity activity) {
    registerProjectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives LoginActivity a LoginPresenter built by LoginPresenter_Factory. A null ApiService from
   * the parent makes this call throw.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the RemoteControlPresenter-typed BaseActivity injector, so the activity gets a
   * RemoteControlPresenter and nothing else.
   */
  @Override
  public void inject(RemoteControlActivity activity) {
    remoteControlActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The activity receives an AlarmVioceDownLoadPresenter from its factory; that presenter class
   * name is spelled differently from the activity's.
   */
  @Override
  public void inject(AlarmVoiceDownLoadActivity activity) {
    alarmVoiceDownLoadActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a MaintenancePresenter on the BaseActivity field through baseActivityMembersInjector6.
   */
  @Override
  public void inject(MaintenanceActivity activity) {
    maintenanceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the RegisterPresenter chain. This screen and RegisterProjectActivity get different
   * presenter types even though both share the ApiService bridge.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the activity a MaintenanceDetailPresenter built at call time from its factory.
   */
  @Override
  public void inject(MaintenanceDetailActivity activity) {
    maintenanceDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MainTenanceLaunchActivity receives a MaintenanceLaunchPresenter through the delegating
   * injector set in initialize.
   */
  @Override
  public void inject(MainTenanceLaunchActivity activity) {
    mainTenanceLaunchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a MaintenanceSendPresenter, built and given its ApiService during this call.
   */
  @Override
  public void inject(MainTenanceSendActivity activity) {
    mainTenanceSendActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a MaintenanceReplyPresenter via baseActivityMembersInjector11.
   */
  @Override
  public void inject(MainTenanceReplyActivity activity) {
    mainTenanceReplyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the comment-list screen a MaintenanceCommentListPresenter; it is a separate chain from
   * the single-comment screen below.
   */
  @Override
  public void inject(MaintenanceCommentListActivity activity) {
    maintenanceCommentListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * MainTenanceCommentActivity gets a MaintenanceCommentPresenter, not the list presenter above.
   */
  @Override
  public void inject(MainTenanceCommentActivity activity) {
    mainTenanceCommentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a MaintenanceFlowPresenter through baseActivityMembersInjector14.
   */
  @Override
  public void inject(MainTenanceFlowActivity activity) {
    mainTenanceFlowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a MaintenanceSuggestPresenter, the last chain built in initialize's maintenance group.
   */
  @Override
  public void inject(MainTenanceSuggestActivity activity) {
    mainTenanceSuggestActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives AlertDetailActivity an AlertDetailPresenter, built from a chain separate from
   * VoiceAlertActivity's.
   */
  @Override
  public void inject(AlertDetailActivity activity) {
    alertDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the ModifyPasswordPresenter chain, whose links are split between initialize and
   * initialize1.
   */
  @Override
  public void inject(ModifyPasswordActivity activity) {
    modifyPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a ProjectListPresenter through baseActivityMembersInjector18.
   */
  @Override
  public void inject(ProjectListActivity activity) {
    projectListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives InspectionActivity an InspectionPresenter with its ApiService taken from the parent now.
   */
  @Override
  public void inject(InspectionActivity activity) {
    inspectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a FireControlTrainPresenter through baseActivityMembersInjector20, the same injector the
   * PDF and video screens use.
   */
  @Override
  public void inject(FireControlTrainActivity activity) {
    fireControlTrainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the train-type screen a FireControlTrainTypePresenter, a separate chain from the train
   * screen's.
   */
  @Override
  public void inject(FireControlTrainTypeActivity activity) {
    fireControlTrainTypeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects a FireControlTrainPresenter into the PDF screen, because its injector delegates to
   * baseActivityMembersInjector20.
   */
  @Override
  public void inject(PDFViewActivity activity) {
    pDFViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Like the PDF screen, the video screen receives a FireControlTrainPresenter through
   * baseActivityMembersInjector20.
   */
  @Override
  public void inject(VideoViewActivity activity) {
    videoViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets an InspectionGraphDetailPresenter via baseActivityMembersInjector22.
   */
  @Override
  public void inject(InspectionGraphDetailActivity activity) {
    inspectionGraphDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets an InspectionFlowDetailPresenter via baseActivityMembersInjector23.
   */
  @Override
  public void inject(InspectionFlowDetailActivity activity) {
    inspectionFlowDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the reply screen an InspectionReplyPresenter built at call time.
   */
  @Override
  public void inject(InspectionReplyActivity activity) {
    inspectionReplyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the history screen an InspectionHistoryPresenter built at call time.
   */
  @Override
  public void inject(InspectionHistoryActivity activity) {
    inspectionHistoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a CameraListPresenter; it is unrelated to the monitor presenter shared by the two monitor
   * screens.
   */
  @Override
  public void inject(CameraListActivity activity) {
    cameraListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a CameraMonitorPresenter through baseActivityMembersInjector27.
   */
  @Override
  public void inject(CameraMonitorActivity activity) {
    cameraMonitorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Also receives a CameraMonitorPresenter, through the same baseActivityMembersInjector27 that
   * CameraMonitorActivity uses.
   */
  @Override
  public void inject(CameraMonitorByWebViewActivity activity) {
    cameraMonitorByWebViewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the activity an IntelligentElectricityPresenter through baseActivityMembersInjector28.
   */
  @Override
  public void inject(IntelligentElectricityActivity activity) {
    intelligentElectricityActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the detail screen an IntelligentElectricityDetailPresenter, a separate chain from the
   * list screen's.
   */
  @Override
  public void inject(IntelligentElectricityDetailActivity activity) {
    intelligentElectricityDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a ProjectSummaryPresenter via baseActivityMembersInjector30.
   */
  @Override
  public void inject(ProjectSummaryActivity activity) {
    projectSummaryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a NotificationPresenter through BaseActivity first and then the activity's Realm. If the
   * Realm lookup throws, the presenter has already been set.
   */
  @Override
  public void inject(NotificationActivity activity) {
    notificationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a WaterSystemPresenter via baseActivityMembersInjector32.
   */
  @Override
  public void inject(WaterSystemActivity activity) {
    waterSystemActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a ResidualPressureControlPresenter via baseActivityMembersInjector33.
   */
  @Override
  public void inject(ResidualPressureControlActivity activity) {
    residualPressureControlActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the device-detail screen a DeviceDetailPresenter built at call time.
   */
  @Override
  public void inject(DeviceDetailActivity activity) {
    deviceDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the device-inspection screen a DevInspectionPresenter.
   */
  @Override
  public void inject(DevInspectionActivity activity) {
    devInspectionActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a DevMaintainePresenter; this screen's injector is the only one created in a later pass
   * than its BaseActivity injector.
   */
  @Override
  public void inject(DevMaintainActivity activity) {
    devMaintainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a ResidualPressurePresenter via baseActivityMembersInjector37, separate from the
   * residual-pressure control chain.
   */
  @Override
  public void inject(ResidualPressureActivity activity) {
    residualPressureActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets an NBIoTDevicePresenter via baseActivityMembersInjector38.
   */
  @Override
  public void inject(NBIoTDeviceActivity activity) {
    nBIoTDeviceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the device-detail screen an NBIoTDeviceDetailPresenter via
   * baseActivityMembersInjector39.
   */
  @Override
  public void inject(NBIoTDeviceDetailActivity activity) {
    nBIoTDeviceDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a FireAlarmHistoryPresenter via baseActivityMembersInjector40.
   */
  @Override
  public void inject(FireAlarmHistoryActivity activity) {
    fireAlarmHistoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a FireAlarmHistoryDetailPresenter, built separately from the history list's presenter.
   */
  @Override
  public void inject(FireAlarmHistoryDetailActivity activity) {
    fireAlarmHistoryDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the activity a ControllerManufacturerPresent through baseActivityMembersInjector42.
   */
  @Override
  public void inject(ControllerManufacturerActivity activity) {
    controllerManufacturerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Takes its parameter under a different name from the other inject methods but follows the same
   * chain, handing it a new ModelIcreasPresent.
   */
  @Override
  public void inject(Modelincreas modelincreas) {
    modelincreasMembersInjector.injectMembers(modelincreas);
  }

  /**
   * Sets an NBIoTDeviceSecondLevelPresenter via baseActivityMembersInjector44.
   */
  @Override
  public void inject(NBIoTDeviceSecondLevelActivity activity) {
    nBIoTDeviceSecondLevelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets an NBIoTDeviceThirdLevelPresenter via baseActivityMembersInjector45.
   */
  @Override
  public void inject(NBIoTDeviceThirdLevelActivity activity) {
    nBIoTDeviceThirdLevelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gives the smoke-detector info screen an NBIoTSmokeDetectorInfoPresenter via
   * baseActivityMembersInjector46.
   */
  @Override
  public void inject(NBIoTSmokeDetectorInfoActivity activity) {
    nBIoTSmokeDetectorInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a NotificationDetailForSmokeDevicePresenter only; unlike NotificationActivity, no Realm
   * is injected here.
   */
  @Override
  public void inject(NotificationDetailForSmokeDeviceActivity activity) {
    notificationDetailForSmokeDeviceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a CommonMapLocationPresenter via baseActivityMembersInjector48.
   */
  @Override
  public void inject(CommonMapLocationActivity activity) {
    commonMapLocationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a LayeredGraphBuildingPresenter via baseActivityMembersInjector49.
   */
  @Override
  public void inject(LayeredGraphBuildingActivity activity) {
    layeredGraphBuildingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a LayeredGraphBuildFloorPresenter via baseActivityMembersInjector50.
   */
  @Override
  public void inject(LayeredGraphBuildFloorActivity activity) {
    layeredGraphBuildFloorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a LayeredGraphListPresenter via baseActivityMembersInjector51.
   */
  @Override
  public void inject(LayeredGraphListActivity activity) {
    layeredGraphListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets a LayeredGraphDetailPresenter via baseActivityMembersInjector52.
   */
  @Override
  public void inject(LayeredGraphDetailActivity activity) {
    layeredGraphDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Sets an OpinionFeedBackPresenter via baseActivityMembersInjector53, the last chain wired in
   * initialize2.
   */
  @Override
  public void inject(OpinionFeedBackActivity activity) {
    opinionFeedBackActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Both fields stay null until their setters are called,
   * and build refuses to proceed while either is null.
   */
  public static final class Builder {
    /**
     * The module behind getActivity, read once through ActivityModule_ProvideActivityFactory when
     * the scoped provider is first asked.
     */
    private ActivityModule activityModule;
    /**
     * The parent component that supplies Realm and ApiService. The two bridge providers keep a
     * reference to it and call it on every injection, so it must remain usable for as long as this
     * component injects.
     */
    private AppCommonComponent appCommonComponent;

    /**
     * Private, so a Builder can only be obtained through DaggerActivityCommonComponent.builder().
     */
    private Builder() {
    }

    /**
     * Checks activityModule before appCommonComponent, so when both are missing the exception
     * names activityModule. Each call constructs a separate component with its own scoped Activity
     * provider and its own full set of chains.
     */
    public ActivityCommonComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appCommonComponent == null) {
        throw new IllegalStateException("appCommonComponent must be set");
      }
      return new DaggerActivityCommonComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build. A second call
     * replaces the earlier module, and the Builder returns itself for chaining.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Same contract as activityModule: null throws immediately, a repeat call overwrites the
     * stored parent, and the same Builder is returned.
     */
    public Builder appCommonComponent(AppCommonComponent appCommonComponent) {
      if (appCommonComponent == null) {
        throw new NullPointerException("appCommonComponent");
      }
      this.appCommonComponent = appCommonComponent;
      return this;
    }
  }
}
