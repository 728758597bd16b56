/*
 * Supplies presenter instances for dependency injection. get builds a new presenter with its
 * no-argument constructor and then runs the members injector on it, so apiService is set before
 * the instance is returned. Each call yields a fresh instance.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResidualPressureControlPresenter_Factory implements Factory<ResidualPressureControlPresenter> {
  private final MembersInjector<ResidualPressureControlPresenter> membersInjector;

  public ResidualPressureControlPresenter_Factory(
      MembersInjector<ResidualPressureControlPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ResidualPressureControlPresenter get() {
    ResidualPressureControlPresenter presenter = new ResidualPressureControlPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the given members injector in a new factory.
   */
  public static Factory<ResidualPressureControlPresenter> create(
      MembersInjector<ResidualPressureControlPresenter> membersInjector) {
    return new ResidualPressureControlPresenter_Factory(membersInjector);
  }
}
