/*
 * Supplies LayeredGraphBuildingPresenter instances for dependency injection. get builds a
 * presenter with its empty constructor and then runs the members injector on it. Field injection
 * therefore happens before the caller ever sees the instance.
 */
package com.dorromex.gst.module.main.layeredgraph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LayeredGraphBuildingPresenter_Factory implements Factory<LayeredGraphBuildingPresenter> {
  private final MembersInjector<LayeredGraphBuildingPresenter> membersInjector;

  public LayeredGraphBuildingPresenter_Factory(MembersInjector<LayeredGraphBuildingPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LayeredGraphBuildingPresenter get() {
    LayeredGraphBuildingPresenter instance = new LayeredGraphBuildingPresenter();
    // Fields are filled here, after construction, so the presenter's constructor must not rely on
    // apiService.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LayeredGraphBuildingPresenter> create(
      MembersInjector<LayeredGraphBuildingPresenter> membersInjector) {
    return new LayeredGraphBuildingPresenter_Factory(membersInjector);
  }
}
