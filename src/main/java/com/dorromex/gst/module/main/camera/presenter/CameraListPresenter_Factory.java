/*
 * Builds CameraListPresenter instances for the injector: get constructs an empty presenter and
 * then runs the supplied members injector on it, so the returned object already has its fields
 * filled.
 */
package com.dorromex.gst.module.main.camera.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CameraListPresenter_Factory implements Factory<CameraListPresenter> {
  private final MembersInjector<CameraListPresenter> membersInjector;

  public CameraListPresenter_Factory(MembersInjector<CameraListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CameraListPresenter get() {
    // The constructor takes no arguments; field injection on the next line is what sets
    // apiService.
    CameraListPresenter presenter = new CameraListPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<CameraListPresenter> create(
      MembersInjector<CameraListPresenter> membersInjector) {
    // create is a static shortcut for the constructor and holds no state of its own.
    return new CameraListPresenter_Factory(membersInjector);
  }
}
