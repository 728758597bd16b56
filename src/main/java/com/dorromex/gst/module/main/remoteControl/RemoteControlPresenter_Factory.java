/*
 * Builds RemoteControlPresenter instances for Dagger: it calls the no-argument constructor, then
 * has the supplied members injector fill in the injected fields before returning the presenter.
 */
package com.dorromex.gst.module.main.remoteControl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RemoteControlPresenter_Factory
    implements Factory<RemoteControlPresenter> {
  private final MembersInjector<RemoteControlPresenter> membersInjector;

  public RemoteControlPresenter_Factory(
      MembersInjector<RemoteControlPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RemoteControlPresenter get() {
    // A new presenter is made on each get(), and it is injected before anyone can use it.
    RemoteControlPresenter presenter = new RemoteControlPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RemoteControlPresenter> create(
      MembersInjector<RemoteControlPresenter> membersInjector) {
    return new RemoteControlPresenter_Factory(membersInjector);
  }
}
