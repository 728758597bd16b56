/*
 * Builds a ControllerManufacturerPresent on each get() call by running its empty constructor and
 * then the stored MembersInjector, so the instance returned already has apiService set.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ControllerManufacturerPresent_Factory implements Factory<ControllerManufacturerPresent> {
  private final MembersInjector<ControllerManufacturerPresent> membersInjector;

  public ControllerManufacturerPresent_Factory(
      MembersInjector<ControllerManufacturerPresent> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ControllerManufacturerPresent get() {
    ControllerManufacturerPresent present = new ControllerManufacturerPresent();
    // Injection must happen before the return, or the presenter's first request would meet a null
    // apiService.
    membersInjector.injectMembers(present);
    return present;
  }

  public static Factory<ControllerManufacturerPresent> create(
      MembersInjector<ControllerManufacturerPresent> membersInjector) {
    return new ControllerManufacturerPresent_Factory(membersInjector);
  }
}
