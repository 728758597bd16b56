/*
 * Builds NBIoTSmokeDetectorInfoPresenter instances for Dagger. It calls the empty constructor,
 * then runs the members injector, so injected fields are still unset while the constructor runs.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NBIoTSmokeDetectorInfoPresenter_Factory implements Factory<NBIoTSmokeDetectorInfoPresenter> {
  private final MembersInjector<NBIoTSmokeDetectorInfoPresenter> membersInjector;

  public NBIoTSmokeDetectorInfoPresenter_Factory(
      MembersInjector<NBIoTSmokeDetectorInfoPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NBIoTSmokeDetectorInfoPresenter get() {
    NBIoTSmokeDetectorInfoPresenter instance = new NBIoTSmokeDetectorInfoPresenter();
    // Each get call makes a new presenter; nothing is cached here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NBIoTSmokeDetectorInfoPresenter> create(
      MembersInjector<NBIoTSmokeDetectorInfoPresenter> membersInjector) {
    return new NBIoTSmokeDetectorInfoPresenter_Factory(membersInjector);
  }
}
