/*
 * Dagger factory that builds a DevDetailVideoPresenter in two steps. It calls the empty
 * constructor, then passes the new instance to the members injector, which fills the injected
 * fields. Each get returns a new presenter.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_video;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DevDetailVideoPresenter_Factory implements Factory<DevDetailVideoPresenter> {
  private final MembersInjector<DevDetailVideoPresenter> devDetailVideoPresenterMembersInjector;

  public DevDetailVideoPresenter_Factory(
      MembersInjector<DevDetailVideoPresenter> devDetailVideoPresenterMembersInjector) {
    this.devDetailVideoPresenterMembersInjector = devDetailVideoPresenterMembersInjector;
  }

  @Override
  public DevDetailVideoPresenter get() {
    DevDetailVideoPresenter presenter = new DevDetailVideoPresenter();
    // Without this step, apiService would remain null and getData would fail on its first call.
    devDetailVideoPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DevDetailVideoPresenter> create(
      MembersInjector<DevDetailVideoPresenter> devDetailVideoPresenterMembersInjector) {
    return new DevDetailVideoPresenter_Factory(devDetailVideoPresenterMembersInjector);
  }
}
