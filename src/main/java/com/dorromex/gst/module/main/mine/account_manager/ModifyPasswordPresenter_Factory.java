/*
 * Supplies ModifyPasswordPresenter instances. Each get constructs one with the no-argument
 * constructor, runs the stored members injector on it and returns it; create just wraps a given
 * injector in a new factory.
 */
package com.dorromex.gst.module.main.mine.account_manager;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> membersInjector;

  public ModifyPasswordPresenter_Factory(MembersInjector<ModifyPasswordPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ModifyPasswordPresenter get() {
    ModifyPasswordPresenter instance = new ModifyPasswordPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> membersInjector) {
    return new ModifyPasswordPresenter_Factory(membersInjector);
  }
}
