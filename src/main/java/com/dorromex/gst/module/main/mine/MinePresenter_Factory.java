/*
 * Builds MinePresenter instances on demand. get calls the no-argument constructor, then runs the
 * stored members injector on the new object, so each call returns a separate, injected presenter.
 */
package com.dorromex.gst.module.main.mine;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(MembersInjector<MinePresenter> membersInjector) {
    return new MinePresenter_Factory(membersInjector);
  }
}
