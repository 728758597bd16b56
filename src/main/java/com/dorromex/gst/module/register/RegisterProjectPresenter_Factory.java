/*
 * Dagger factory: each get() creates a new RegisterProjectPresenter with its no-argument
 * constructor and runs the members injector on it; create is the static entry point.
 */
package com.dorromex.gst.module.register;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterProjectPresenter_Factory implements Factory<RegisterProjectPresenter> {
  private final MembersInjector<RegisterProjectPresenter> membersInjector;

  public RegisterProjectPresenter_Factory(
      MembersInjector<RegisterProjectPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RegisterProjectPresenter get() {
    RegisterProjectPresenter presenter = new RegisterProjectPresenter();
    // Injection must follow construction, because apiService is a field rather than a constructor
    // argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RegisterProjectPresenter> create(
      MembersInjector<RegisterProjectPresenter> membersInjector) {
    return new RegisterProjectPresenter_Factory(membersInjector);
  }
}
