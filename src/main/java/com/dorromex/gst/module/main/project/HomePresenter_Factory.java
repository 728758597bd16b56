/*
 * Creates a HomePresenter each time get is called by running the no-argument constructor and then
 * the members injector, so apiService is already set when the presenter is returned.
 */
package com.dorromex.gst.module.main.project;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public HomePresenter get() {
    HomePresenter presenter = new HomePresenter();
    // Without this step apiService and the BasePresenter members would stay unset on the returned
    // presenter.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector) {
    return new HomePresenter_Factory(membersInjector);
  }
}
