/*
 * Supplies RealTimeMapPresenter instances for dependency injection. Each get call builds a new
 * presenter with its empty constructor and then passes it to the members injector, which fills the
 * injected fields.
 */
package com.dorromex.gst.module.main.home.realtime_map;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RealTimeMapPresenter_Factory implements Factory<RealTimeMapPresenter> {
  private final MembersInjector<RealTimeMapPresenter> realTimeMapPresenterMembersInjector;

  public RealTimeMapPresenter_Factory(
      MembersInjector<RealTimeMapPresenter> realTimeMapPresenterMembersInjector) {
    this.realTimeMapPresenterMembersInjector = realTimeMapPresenterMembersInjector;
  }

  @Override
  public RealTimeMapPresenter get() {
    RealTimeMapPresenter presenter = new RealTimeMapPresenter();
    // Field injection happens after construction, so apiService is still null inside the
    // constructor.
    realTimeMapPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RealTimeMapPresenter> create(
      MembersInjector<RealTimeMapPresenter> realTimeMapPresenterMembersInjector) {
    return new RealTimeMapPresenter_Factory(realTimeMapPresenterMembersInjector);
  }
}
