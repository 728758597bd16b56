/*
 * Builds a dependency graph that fills the fields of the app's fragments and their presenters,
 * using a fragment module and an app-level component supplied through the nested Builder. The
 * Builder checks that both inputs are set, and the private constructor then runs initialize once.
 * initialize wires one chain per presenter type: the ApiService provider feeds a presenter members
 * injector, which feeds a presenter factory. That factory feeds a base-fragment injector, and one
 * or more per-fragment injectors delegate to it. Each inject method runs the matching chain on a
 * fragment instance the caller already holds. The ApiService and Realm providers ask the app
 * component on every get and reject a null result.
 */
package com.dorromex.gst.common.di;

import android.app.Activity;

import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.ui.BaseFragment;
import com.dorromex.gst.common.ui.BaseFragment_MembersInjector;
import com.dorromex.gst.module.main.alert.dealing.AlertDealingFragment;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapFragment;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapPresenter;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapPresenter_Factory;
import com.dorromex.gst.module.main.alert.detail.map.AlertDetailMapPresenter_MembersInjector;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetailPlaneGraphPresenter;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetailPlaneGraphPresenter_Factory;
import com.dorromex.gst.module.main.alert.detail.planegraph.AlertDetailPlaneGraphPresenter_MembersInjector;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetaiVideoFragment;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetaiVideoFragmentBackUp;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetailVideoPresenter;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetailVideoPresenter_Factory;
import com.dorromex.gst.module.main.alert.detail.video.AlertDetailVideoPresenter_MembersInjector;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealFragment;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter_Factory;
import com.dorromex.gst.module.main.alert.undeal.AlertUnDealPresenter_MembersInjector;
import com.dorromex.gst.module.main.home.HomeForTerminalUserFragment;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapFragment;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapPresenter;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapPresenter_Factory;
import com.dorromex.gst.module.main.home.realtime_map.RealTimeMapPresenter_MembersInjector;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewFragment;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewPresenter;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewPresenter_Factory;
import com.dorromex.gst.module.main.home.system_overview.SystemOverviewPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.fragment.InspectionDetailBaseInfoFragment;
import com.dorromex.gst.module.main.inspection.fragment.InspectionItemFragment;
import com.dorromex.gst.module.main.inspection.presenter.InspectionDetailBaseInfoPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionDetailBaseInfoPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionDetailBaseInfoPresenter_MembersInjector;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter_Factory;
import com.dorromex.gst.module.main.inspection.presenter.InspectionFlowDetailPresenter_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationFragment;
import com.dorromex.gst.module.main.message.NotificationFragment_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationPresenter;
import com.dorromex.gst.module.main.message.NotificationPresenter_Factory;
import com.dorromex.gst.module.main.message.NotificationPresenter_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationSummaryFragment;
import com.dorromex.gst.module.main.message.NotificationSummaryFragment_MembersInjector;
import com.dorromex.gst.module.main.message.NotificationSummaryPresenter;
import com.dorromex.gst.module.main.message.NotificationSummaryPresenter_Factory;
import com.dorromex.gst.module.main.message.NotificationSummaryPresenter_MembersInjector;
import com.dorromex.gst.module.main.mine.MineFragment;
import com.dorromex.gst.module.main.mine.MinePresenter;
import com.dorromex.gst.module.main.mine.MinePresenter_Factory;
import com.dorromex.gst.module.main.mine.MinePresenter_MembersInjector;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter_Factory;
import com.dorromex.gst.module.main.nbiot.NBIoTDeviceThirdLevelPresenter_MembersInjector;
import com.dorromex.gst.module.main.project.HomeForMaintenanceFragment;
import com.dorromex.gst.module.main.project.HomeForMonitorCenterFragment;
import com.dorromex.gst.module.main.project.HomeForNormalFragment;
import com.dorromex.gst.module.main.project.HomePresenter;
import com.dorromex.gst.module.main.project.HomePresenter_Factory;
import com.dorromex.gst.module.main.project.HomePresenter_MembersInjector;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoFragment;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoPresenter;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoPresenter_Factory;
import com.dorromex.gst.module.main.project.projectinfo.ProjectInfoPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetaiPlaneGraphFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetailPlaneGraphPresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetailPlaneGraphPresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_pic.DevDetailPlaneGraphPresenter_MembersInjector;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetaiVideoFragment;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetaiVideoFragmentBackUp;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetailVideoPresenter;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetailVideoPresenter_Factory;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video.DevDetailVideoPresenter_MembersInjector;
import com.wjj.easy.easyandroid.mvp.di.modules.FragmentModule;
import com.wjj.easy.easyandroid.mvp.di.modules.FragmentModule_ProvideActivityFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerFragmentCommonComponent implements FragmentCommonComponent {
  /**
   * Set once in initialize from the fragment module and wrapped so that repeated getActivity calls
   * on this component share one Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Shared by every presenter members injector in this component; each get call goes back to the
   * app component and caches nothing itself.
   */
  private Provider<ApiService> getApiServiceProvider;

  /**
   * First link of the HomePresenter chain, which gives presenters their ApiService.
   */
  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  /**
   * Built from homePresenterMembersInjector, so it must be assigned after that field.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Shared by the three home fragments for maintenance, monitor centre and normal users; its type
   * argument fixes HomePresenter as the presenter they receive.
   */
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;

  /**
   * Holds no field logic of its own; it forwards to baseFragmentMembersInjector.
   */
  private MembersInjector<HomeForMaintenanceFragment> homeForMaintenanceFragmentMembersInjector;

  private MembersInjector<HomeForMonitorCenterFragment>
      homeForMonitorCenterFragmentMembersInjector;

  private MembersInjector<HomeForNormalFragment> homeForNormalFragmentMembersInjector;

  /**
   * Start of the chain that ends in HomeForTerminalUserFragment, which receives an
   * NBIoTDeviceThirdLevelPresenter rather than a HomePresenter.
   */
  private MembersInjector<NBIoTDeviceThirdLevelPresenter> nBIoTDeviceThirdLevelPresenterMembersInjector;

  private Provider<NBIoTDeviceThirdLevelPresenter> nBIoTDeviceThirdLevelPresenterProvider;

  /**
   * The numeric suffixes on the baseFragmentMembersInjector fields only keep apart one base
   * injector per presenter type; suffix 1 pairs with NBIoTDeviceThirdLevelPresenter.
   */
  private MembersInjector<BaseFragment<NBIoTDeviceThirdLevelPresenter>>
      baseFragmentMembersInjector1;

  private MembersInjector<HomeForTerminalUserFragment> homeForTerminalUserFragmentMembersInjector;

  private MembersInjector<AlertUnDealPresenter> alertUnDealPresenterMembersInjector;

  private Provider<AlertUnDealPresenter> alertUnDealPresenterProvider;

  /**
   * Shared by AlertUnDealFragment and AlertDealingFragment, so both receive an
   * AlertUnDealPresenter.
   */
  private MembersInjector<BaseFragment<AlertUnDealPresenter>> baseFragmentMembersInjector2;

  private MembersInjector<AlertUnDealFragment> alertUnDealFragmentMembersInjector;

  /**
   * Delegates to baseFragmentMembersInjector2, the same base injector the undealt-alert fragment
   * uses.
   */
  private MembersInjector<AlertDealingFragment> alertDealingFragmentMembersInjector;

  private MembersInjector<AlertDetailMapPresenter> alertDetailMapPresenterMembersInjector;

  private Provider<AlertDetailMapPresenter> alertDetailMapPresenterProvider;

  /**
   * Base injector for the map detail fragment, paired with AlertDetailMapPresenter.
   */
  private MembersInjector<BaseFragment<AlertDetailMapPresenter>> baseFragmentMembersInjector3;

  private MembersInjector<AlertDetailMapFragment> alertDetailMapFragmentMembersInjector;

  private MembersInjector<AlertDetailPlaneGraphPresenter>
      alertDetailPlaneGraphPresenterMembersInjector;

  private Provider<AlertDetailPlaneGraphPresenter> alertDetailPlaneGraphPresenterProvider;

  /**
   * Base injector for AlertDetaiPlaneGraphFragment, paired with AlertDetailPlaneGraphPresenter.
   */
  private MembersInjector<BaseFragment<AlertDetailPlaneGraphPresenter>>
      baseFragmentMembersInjector4;

  private MembersInjector<AlertDetaiPlaneGraphFragment> alertDetaiPlaneGraphFragmentMembersInjector;

  private MembersInjector<AlertDetailVideoPresenter> alertDetailVideoPresenterMembersInjector;

  private Provider<AlertDetailVideoPresenter> alertDetailVideoPresenterProvider;

  /**
   * Shared by AlertDetaiVideoFragment and AlertDetaiVideoFragmentBackUp, so both receive an
   * AlertDetailVideoPresenter.
   */
  private MembersInjector<BaseFragment<AlertDetailVideoPresenter>> baseFragmentMembersInjector5;

  private MembersInjector<AlertDetaiVideoFragment> alertDetaiVideoFragmentMembersInjector;

  private MembersInjector<AlertDetaiVideoFragmentBackUp>
      alertDetaiVideoFragmentBackUpMembersInjector;

  private MembersInjector<DevDetailVideoPresenter> devDetailVideoPresenterMembersInjector;

  private Provider<DevDetailVideoPresenter> devDetailVideoPresenterProvider;

  /**
   * Shared by DevDetaiVideoFragment and DevDetaiVideoFragmentBackUp, both paired with
   * DevDetailVideoPresenter.
   */
  private MembersInjector<BaseFragment<DevDetailVideoPresenter>> baseFragmentMembersInjector6;

  private MembersInjector<DevDetaiVideoFragment> devDetaiVideoFragmentMembersInjector;

  private MembersInjector<DevDetaiVideoFragmentBackUp> devDetaiVideoFragmentBackUpMembersInjector;

  private MembersInjector<DevDetailPlaneGraphPresenter> devDetailPlaneGraphPresenterMembersInjector;

  private Provider<DevDetailPlaneGraphPresenter> devDetailPlaneGraphPresenterProvider;

  /**
   * Base injector for DevDetaiPlaneGraphFragment, paired with DevDetailPlaneGraphPresenter.
   */
  private MembersInjector<BaseFragment<DevDetailPlaneGraphPresenter>> baseFragmentMembersInjector7;

  private MembersInjector<DevDetaiPlaneGraphFragment> devDetaiPlaneGraphFragmentMembersInjector;

  private MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  /**
   * Not given directly to an inject method; notificationFragmentMembersInjector wraps it together
   * with the Realm provider.
   */
  private MembersInjector<BaseFragment<NotificationPresenter>> baseFragmentMembersInjector8;

  /**
   * Used only by the notification and notification-summary fragment injectors; no presenter in
   * this component receives a Realm.
   */
  private Provider<Realm> getRealmProvider;

  /**
   * Unlike most fragment injectors here, it is not a plain delegate: it is built from
   * baseFragmentMembersInjector8 plus getRealmProvider.
   */
  private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMembersInjector9;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<SystemOverviewPresenter> systemOverviewPresenterMembersInjector;

  private Provider<SystemOverviewPresenter> systemOverviewPresenterProvider;

  /**
   * Base injector for SystemOverviewFragment, paired with SystemOverviewPresenter.
   */
  private MembersInjector<BaseFragment<SystemOverviewPresenter>> baseFragmentMembersInjector10;

  private MembersInjector<SystemOverviewFragment> systemOverviewFragmentMembersInjector;

  private MembersInjector<RealTimeMapPresenter> realTimeMapPresenterMembersInjector;

  private Provider<RealTimeMapPresenter> realTimeMapPresenterProvider;

  /**
   * Base injector for RealTimeMapFragment, paired with RealTimeMapPresenter.
   */
  private MembersInjector<BaseFragment<RealTimeMapPresenter>> baseFragmentMembersInjector11;

  private MembersInjector<RealTimeMapFragment> realTimeMapFragmentMembersInjector;

  private MembersInjector<ProjectInfoPresenter> projectInfoPresenterMembersInjector;

  private Provider<ProjectInfoPresenter> projectInfoPresenterProvider;

  /**
   * Base injector for ProjectInfoFragment, paired with ProjectInfoPresenter.
   */
  private MembersInjector<BaseFragment<ProjectInfoPresenter>> baseFragmentMembersInjector12;

  private MembersInjector<ProjectInfoFragment> projectInfoFragmentMembersInjector;

  private MembersInjector<NotificationSummaryPresenter> notificationSummaryPresenterMembersInjector;

  private Provider<NotificationSummaryPresenter> notificationSummaryPresenterProvider;

  /**
   * Wrapped by notificationSummaryFragmentMembersInjector together with the Realm provider, like
   * suffix 8 for the notification fragment.
   */
  private MembersInjector<BaseFragment<NotificationSummaryPresenter>>
      baseFragmentMembersInjector13;

  private MembersInjector<NotificationSummaryFragment> notificationSummaryFragmentMembersInjector;

  private MembersInjector<InspectionDetailBaseInfoPresenter>
      inspectionDetailBaseInfoPresenterMembersInjector;

  private Provider<InspectionDetailBaseInfoPresenter> inspectionDetailBaseInfoPresenterProvider;

  /**
   * Base injector for InspectionDetailBaseInfoFragment, paired with
   * InspectionDetailBaseInfoPresenter.
   */
  private MembersInjector<BaseFragment<InspectionDetailBaseInfoPresenter>>
      baseFragmentMembersInjector14;

  private MembersInjector<InspectionDetailBaseInfoFragment>
      inspectionDetailBaseInfoFragmentMembersInjector;

  private MembersInjector<InspectionFlowDetailPresenter>
      inspectionFlowDetailPresenterMembersInjector;

  private Provider<InspectionFlowDetailPresenter> inspectionFlowDetailPresenterProvider;

  /**
   * Base injector for InspectionItemFragment, which receives an InspectionFlowDetailPresenter.
   */
  private MembersInjector<BaseFragment<InspectionFlowDetailPresenter>>
      baseFragmentMembersInjector15;

  private MembersInjector<InspectionItemFragment> inspectionItemFragmentMembersInjector;

  /**
   * Private, so it is reached only through Builder.build, which has already confirmed that both
   * builder fields are non-null before initialize reads them.
   */
  private DaggerFragmentCommonComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; build fails until both fragmentModule and appCommonComponent
   * have been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each statement reads fields set by earlier ones; moving
   * homePresenterProvider above homePresenterMembersInjector, for example, would hand the factory
   * a null injector. The anonymous factories copy builder.appCommonComponent into their own field
   * when they are created, so a later call to a setter on the same Builder does not change this
   * component.
   */
  private void initialize(final Builder builder) {

    // The module's Activity factory is wrapped in a scoped provider, so the Activity is obtained
    // once per component and then reused by getActivity.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Adapts the app component's getApiService method to a Provider that the presenter injectors
    // can share.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final AppCommonComponent appCommonComponent = builder.appCommonComponent;

          @Override
          public ApiService get() {
            ApiService instance = appCommonComponent.getApiService();
            // A null from the app component fails here with a NullPointerException at injection
            // time, instead of leaving a presenter with a null ApiService.
            if (instance == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return instance;
          }
        };

    // The first argument is a no-op injector, so the only dependency given to this injector is the
    // ApiService provider.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), getApiServiceProvider);

    // The factory receives the members injector, which links the presenters it supplies to the
    // ApiService wiring above.
    this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);

    // The base-fragment injector takes the presenter provider, so a fragment's presenter comes
    // from the factory built just before.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.homePresenterProvider);

    // delegatingTo forwards injection to the base-fragment injector, so this fragment gets only
    // what BaseFragment declares, here a HomePresenter.
    this.homeForMaintenanceFragmentMembersInjector =
        MembersInjectors.<HomeForMaintenanceFragment>delegatingTo(this.baseFragmentMembersInjector);

    // Same delegation as the maintenance fragment; both share one base injector and therefore one
    // presenter provider.
    this.homeForMonitorCenterFragmentMembersInjector =
        MembersInjectors.<HomeForMonitorCenterFragment>delegatingTo(
            this.baseFragmentMembersInjector);

    this.homeForNormalFragmentMembersInjector =
        MembersInjectors.<HomeForNormalFragment>delegatingTo(this.baseFragmentMembersInjector);

    // Same pattern as the HomePresenter chain: the ApiService provider feeds the presenter
    // injector, which feeds the factory and then the base-fragment injector.
    this.nBIoTDeviceThirdLevelPresenterMembersInjector =
        NBIoTDeviceThirdLevelPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.nBIoTDeviceThirdLevelPresenterProvider =
        NBIoTDeviceThirdLevelPresenter_Factory.create(nBIoTDeviceThirdLevelPresenterMembersInjector);

    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.nBIoTDeviceThirdLevelPresenterProvider);

    // The terminal-user home fragment is wired to the NBIoT chain above, not to the HomePresenter
    // chain the other home fragments use.
    this.homeForTerminalUserFragmentMembersInjector =
        MembersInjectors.<HomeForTerminalUserFragment>delegatingTo(
            this.baseFragmentMembersInjector1);

    // Each alert presenter chain repeats the pattern: ApiService injector, then factory, then
    // base-fragment injector, then fragment delegate.
    this.alertUnDealPresenterMembersInjector =
        AlertUnDealPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.alertUnDealPresenterProvider =
        AlertUnDealPresenter_Factory.create(alertUnDealPresenterMembersInjector);

    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.alertUnDealPresenterProvider);

    this.alertUnDealFragmentMembersInjector =
        MembersInjectors.<AlertUnDealFragment>delegatingTo(this.baseFragmentMembersInjector2);

    // Reuses baseFragmentMembersInjector2, so the dealing fragment receives an
    // AlertUnDealPresenter, the same presenter type as the undealt fragment.
    this.alertDealingFragmentMembersInjector =
        MembersInjectors.<AlertDealingFragment>delegatingTo(this.baseFragmentMembersInjector2);

    this.alertDetailMapPresenterMembersInjector =
        AlertDetailMapPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.alertDetailMapPresenterProvider =
        AlertDetailMapPresenter_Factory.create(alertDetailMapPresenterMembersInjector);

    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.alertDetailMapPresenterProvider);

    this.alertDetailMapFragmentMembersInjector =
        MembersInjectors.<AlertDetailMapFragment>delegatingTo(this.baseFragmentMembersInjector3);

    this.alertDetailPlaneGraphPresenterMembersInjector =
        AlertDetailPlaneGraphPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.alertDetailPlaneGraphPresenterProvider =
        AlertDetailPlaneGraphPresenter_Factory.create(alertDetailPlaneGraphPresenterMembersInjector);

    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.alertDetailPlaneGraphPresenterProvider);

    this.alertDetaiPlaneGraphFragmentMembersInjector =
        MembersInjectors.<AlertDetaiPlaneGraphFragment>delegatingTo(
            this.baseFragmentMembersInjector4);

    this.alertDetailVideoPresenterMembersInjector =
        AlertDetailVideoPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.alertDetailVideoPresenterProvider =
        AlertDetailVideoPresenter_Factory.create(alertDetailVideoPresenterMembersInjector);

    this.baseFragmentMembersInjector5 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.alertDetailVideoPresenterProvider);

    this.alertDetaiVideoFragmentMembersInjector =
        MembersInjectors.<AlertDetaiVideoFragment>delegatingTo(this.baseFragmentMembersInjector5);

    // The BackUp video fragment delegates to the same base injector as AlertDetaiVideoFragment and
    // so receives the same presenter type.
    this.alertDetaiVideoFragmentBackUpMembersInjector =
        MembersInjectors.<AlertDetaiVideoFragmentBackUp>delegatingTo(
            this.baseFragmentMembersInjector5);

    this.devDetailVideoPresenterMembersInjector =
        DevDetailVideoPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.devDetailVideoPresenterProvider =
        DevDetailVideoPresenter_Factory.create(devDetailVideoPresenterMembersInjector);

    this.baseFragmentMembersInjector6 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.devDetailVideoPresenterProvider);

    this.devDetaiVideoFragmentMembersInjector =
        MembersInjectors.<DevDetaiVideoFragment>delegatingTo(this.baseFragmentMembersInjector6);

    // As with the alert video fragments, the BackUp variant shares baseFragmentMembersInjector6.
    this.devDetaiVideoFragmentBackUpMembersInjector =
        MembersInjectors.<DevDetaiVideoFragmentBackUp>delegatingTo(
            this.baseFragmentMembersInjector6);

    this.devDetailPlaneGraphPresenterMembersInjector =
        DevDetailPlaneGraphPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.devDetailPlaneGraphPresenterProvider =
        DevDetailPlaneGraphPresenter_Factory.create(devDetailPlaneGraphPresenterMembersInjector);

    this.baseFragmentMembersInjector7 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.devDetailPlaneGraphPresenterProvider);

    this.devDetaiPlaneGraphFragmentMembersInjector =
        MembersInjectors.<DevDetaiPlaneGraphFragment>delegatingTo(
            this.baseFragmentMembersInjector7);

    this.notificationPresenterMembersInjector =
        NotificationPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.notificationPresenterProvider =
        NotificationPresenter_Factory.create(notificationPresenterMembersInjector);

    this.baseFragmentMembersInjector8 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.notificationPresenterProvider);

    // Adapts the app component's getRealm method to a Provider, under the same null rule as the
    // ApiService provider.
    this.getRealmProvider =
        new Factory<Realm>() {
          private final AppCommonComponent appCommonComponent = builder.appCommonComponent;

          @Override
          public Realm get() {
            Realm instance = appCommonComponent.getRealm();
            // A null Realm fails with a NullPointerException here rather than being stored in a
            // fragment.
            if (instance == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return instance;
          }
        };

    // Built from the base-fragment injector and the Realm provider, so NotificationFragment
    // receives a NotificationPresenter and also a Realm. It must come after getRealmProvider is
    // assigned, or it would capture null.
    this.notificationFragmentMembersInjector =
        NotificationFragment_MembersInjector.create(
            this.baseFragmentMembersInjector8, getRealmProvider);

    this.minePresenterMembersInjector =
        MinePresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.minePresenterProvider = MinePresenter_Factory.create(minePresenterMembersInjector);

    this.baseFragmentMembersInjector9 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.minePresenterProvider);

    // Plain delegate: MineFragment gets only the MinePresenter from the base injector.
    this.mineFragmentMembersInjector =
        MembersInjectors.<MineFragment>delegatingTo(this.baseFragmentMembersInjector9);

    this.systemOverviewPresenterMembersInjector =
        SystemOverviewPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.systemOverviewPresenterProvider =
        SystemOverviewPresenter_Factory.create(systemOverviewPresenterMembersInjector);

    this.baseFragmentMembersInjector10 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.systemOverviewPresenterProvider);

    // Plain delegate to baseFragmentMembersInjector10 for the system overview fragment.
    this.systemOverviewFragmentMembersInjector =
        MembersInjectors.<SystemOverviewFragment>delegatingTo(this.baseFragmentMembersInjector10);

    this.realTimeMapPresenterMembersInjector =
        RealTimeMapPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.realTimeMapPresenterProvider =
        RealTimeMapPresenter_Factory.create(realTimeMapPresenterMembersInjector);

    this.baseFragmentMembersInjector11 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.realTimeMapPresenterProvider);

    // Plain delegate to baseFragmentMembersInjector11 for the real-time map fragment.
    this.realTimeMapFragmentMembersInjector =
        MembersInjectors.<RealTimeMapFragment>delegatingTo(this.baseFragmentMembersInjector11);

    this.projectInfoPresenterMembersInjector =
        ProjectInfoPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.projectInfoPresenterProvider =
        ProjectInfoPresenter_Factory.create(projectInfoPresenterMembersInjector);

    this.baseFragmentMembersInjector12 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.projectInfoPresenterProvider);

    // Plain delegate to baseFragmentMembersInjector12 for the project info fragment.
    this.projectInfoFragmentMembersInjector =
        MembersInjectors.<ProjectInfoFragment>delegatingTo(this.baseFragmentMembersInjector12);

    this.notificationSummaryPresenterMembersInjector =
        NotificationSummaryPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.notificationSummaryPresenterProvider =
        NotificationSummaryPresenter_Factory.create(notificationSummaryPresenterMembersInjector);

    this.baseFragmentMembersInjector13 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.notificationSummaryPresenterProvider);

    // Like the notification fragment, the summary fragment receives a Realm in addition to its
    // NotificationSummaryPresenter; it relies on getRealmProvider, assigned earlier.
    this.notificationSummaryFragmentMembersInjector =
        NotificationSummaryFragment_MembersInjector.create(
            this.baseFragmentMembersInjector13, getRealmProvider);

    this.inspectionDetailBaseInfoPresenterMembersInjector =
        InspectionDetailBaseInfoPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.inspectionDetailBaseInfoPresenterProvider =
        InspectionDetailBaseInfoPresenter_Factory.create(inspectionDetailBaseInfoPresenterMembersInjector);

    this.baseFragmentMembersInjector14 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            this.inspectionDetailBaseInfoPresenterProvider);

    // Plain delegate to baseFragmentMembersInjector14.
    this.inspectionDetailBaseInfoFragmentMembersInjector =
        MembersInjectors.<InspectionDetailBaseInfoFragment>delegatingTo(
            this.baseFragmentMembersInjector14);

    this.inspectionFlowDetailPresenterMembersInjector =
        InspectionFlowDetailPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.getApiServiceProvider);

    this.inspectionFlowDetailPresenterProvider =
        InspectionFlowDetailPresenter_Factory.create(inspectionFlowDetailPresenterMembersInjector);

    this.baseFragmentMembersInjector15 =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), this.inspectionFlowDetailPresenterProvider);

    // The last link; InspectionItemFragment receives an InspectionFlowDetailPresenter through
    // baseFragmentMembersInjector15.
    this.inspectionItemFragmentMembersInjector =
        MembersInjectors.<InspectionItemFragment>delegatingTo(this.baseFragmentMembersInjector15);
  }

  /**
   * Because the provider is scoped, repeated calls on one component return the same Activity;
   * separate components built from separate builders do not share it.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * The fragment is created elsewhere and passed in, and its fields are filled only when this
   * runs, so callers need to call it before the fragment reads its presenter.
   */
  @Override
  public void inject(HomeForMaintenanceFragment fragment) {
    homeForMaintenanceFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares the HomePresenter chain with the other two home fragments.
   */
  @Override
  public void inject(HomeForMonitorCenterFragment fragment) {
    homeForMonitorCenterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeForNormalFragment fragment) {
    homeForNormalFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills the fragment with an NBIoTDeviceThirdLevelPresenter via baseFragmentMembersInjector1.
   */
  @Override
  public void inject(HomeForTerminalUserFragment fragment) {
    homeForTerminalUserFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AlertUnDealFragment fragment) {
    alertUnDealFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills the fragment with an AlertUnDealPresenter, the same chain used by the undealt-alert
   * fragment.
   */
  @Override
  public void inject(AlertDealingFragment fragment) {
    alertDealingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AlertDetailMapFragment fragment) {
    alertDetailMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AlertDetaiPlaneGraphFragment fragment) {
    alertDetaiPlaneGraphFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AlertDetaiVideoFragment fragment) {
    alertDetaiVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Runs the same base injection as AlertDetaiVideoFragment.
   */
  @Override
  public void inject(AlertDetaiVideoFragmentBackUp fragment) {
    alertDetaiVideoFragmentBackUpMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DevDetaiVideoFragment fragment) {
    devDetaiVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Runs the same base injection as DevDetaiVideoFragment.
   */
  @Override
  public void inject(DevDetaiVideoFragmentBackUp fragment) {
    devDetaiVideoFragmentBackUpMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DevDetaiPlaneGraphFragment fragment) {
    devDetaiPlaneGraphFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationFragment fragment) {
    // Besides the presenter, this fragment receives a Realm obtained from the app component at
    // call time.
    notificationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SystemOverviewFragment fragment) {
    systemOverviewFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RealTimeMapFragment fragment) {
    realTimeMapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProjectInfoFragment fragment) {
    projectInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationSummaryFragment fragment) {
    // Also receives a Realm from the app component, in addition to the
    // NotificationSummaryPresenter.
    notificationSummaryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InspectionDetailBaseInfoFragment fragment) {
    inspectionDetailBaseInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InspectionItemFragment fragment) {
    // Supplies an InspectionFlowDetailPresenter, not a presenter named after the item fragment.
    inspectionItemFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs; every setter rejects null at once, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    /**
     * Source of the Activity provider; required.
     */
    private FragmentModule fragmentModule;
    /**
     * Source of the ApiService and Realm instances; required and captured by the anonymous
     * providers during initialize.
     */
    private AppCommonComponent appCommonComponent;

    /**
     * Private, so instances come only from DaggerFragmentCommonComponent.builder().
     */
    private Builder() {}

    /**
     * Each call creates a new component with fresh providers, so two builds from one Builder do
     * not share a scoped Activity. The checks run in a fixed order: with both inputs missing, the
     * error names fragmentModule.
     */
    public FragmentCommonComponent build() {
      // Never-set inputs fail with IllegalStateException, distinct from the NullPointerException a
      // setter throws when passed null.
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appCommonComponent == null) {
        throw new IllegalStateException("appCommonComponent must be set");
      }
      return new DaggerFragmentCommonComponent(this);
    }

    /**
     * Calling this twice keeps only the last module; returning this lets calls be chained before
     * build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Null is refused here with a NullPointerException naming the argument, so an unset value can
     * reach build only if the setter was never called.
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
