/*
 * Supplies RegisterPresenter objects to Dagger: get creates a new instance with the no-argument
 * constructor and runs the members injector on it, so apiService is set before the presenter is
 * returned.
 */
package com.dorromex.gst.module.register;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterPresenter get() {
    // No caching takes place; each get yields a distinct presenter.
    RegisterPresenter instance = new RegisterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector) {
    return new RegisterPresenter_Factory(membersInjector);
  }
}
