/*
 * Supplies CameraMonitorPresenter instances: get creates a presenter with the no-argument
 * constructor and runs the stored members injector on it before returning, so apiService and the
 * base-presenter fields are set on each result.
 */
package com.dorromex.gst.module.main.camera.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CameraMonitorPresenter_Factory implements Factory<CameraMonitorPresenter> {
  private final MembersInjector<CameraMonitorPresenter> membersInjector;

  public CameraMonitorPresenter_Factory(
      MembersInjector<CameraMonitorPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CameraMonitorPresenter get() {
    // A fresh presenter is made on each get call; nothing is cached here.
    CameraMonitorPresenter presenter = new CameraMonitorPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CameraMonitorPresenter> create(
      MembersInjector<CameraMonitorPresenter> membersInjector) {
    // Static shortcut that wraps the given injector in a new factory.
    return new CameraMonitorPresenter_Factory(membersInjector);
  }
}
