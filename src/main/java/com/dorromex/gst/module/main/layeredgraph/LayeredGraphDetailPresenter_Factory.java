/*
 * Supplies LayeredGraphDetailPresenter instances for dependency injection. get constructs a
 * presenter and then runs the members injector on it, so field injection is done before the
 * presenter is returned.
 */
package com.dorromex.gst.module.main.layeredgraph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LayeredGraphDetailPresenter_Factory implements Factory<LayeredGraphDetailPresenter> {
  private final MembersInjector<LayeredGraphDetailPresenter> membersInjector;

  public LayeredGraphDetailPresenter_Factory(MembersInjector<LayeredGraphDetailPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LayeredGraphDetailPresenter get() {
    LayeredGraphDetailPresenter instance = new LayeredGraphDetailPresenter();
    // Injection runs after construction, so the empty constructor cannot use apiService.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LayeredGraphDetailPresenter> create(
      MembersInjector<LayeredGraphDetailPresenter> membersInjector) {
    return new LayeredGraphDetailPresenter_Factory(membersInjector);
  }
}
