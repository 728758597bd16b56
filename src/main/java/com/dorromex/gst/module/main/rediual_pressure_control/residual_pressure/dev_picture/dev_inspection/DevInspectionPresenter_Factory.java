/*
 * Creates a new DevInspectionPresenter on every get() and runs the members injector on it before
 * returning. This step is needed because the no-argument constructor leaves apiService unset.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DevInspectionPresenter_Factory implements Factory<DevInspectionPresenter> {
  private final MembersInjector<DevInspectionPresenter> membersInjector;

  public DevInspectionPresenter_Factory(
      MembersInjector<DevInspectionPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DevInspectionPresenter get() {
    DevInspectionPresenter presenter = new DevInspectionPresenter();
    // Without this step the presenter would reach getListData with a null apiService.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DevInspectionPresenter> create(
      MembersInjector<DevInspectionPresenter> membersInjector) {
    return new DevInspectionPresenter_Factory(membersInjector);
  }
}
