/*
 * Builds CommonMapLocationPresenter instances for Dagger by calling the empty constructor and then
 * running the members injector, so apiService is set only after construction.
 */
package com.dorromex.gst.module.main.nbiot.map_location;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CommonMapLocationPresenter_Factory implements Factory<CommonMapLocationPresenter> {
  private final MembersInjector<CommonMapLocationPresenter> membersInjector;

  public CommonMapLocationPresenter_Factory(
      MembersInjector<CommonMapLocationPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CommonMapLocationPresenter get() {
    CommonMapLocationPresenter instance = new CommonMapLocationPresenter();
    // Each get call makes a new presenter; nothing is cached here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommonMapLocationPresenter> create(
      MembersInjector<CommonMapLocationPresenter> membersInjector) {
    return new CommonMapLocationPresenter_Factory(membersInjector);
  }
}
