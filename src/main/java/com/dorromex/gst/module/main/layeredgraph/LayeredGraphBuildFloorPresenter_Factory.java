/*
 * Builds floor presenters for Dagger. get creates one with the no-argument constructor, then runs
 * the members injector on it, so apiService and the base-class fields are set before it is
 * returned. Each get call returns a new instance.
 */
package com.dorromex.gst.module.main.layeredgraph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LayeredGraphBuildFloorPresenter_Factory implements Factory<LayeredGraphBuildFloorPresenter> {
  private final MembersInjector<LayeredGraphBuildFloorPresenter> membersInjector;

  public LayeredGraphBuildFloorPresenter_Factory(MembersInjector<LayeredGraphBuildFloorPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LayeredGraphBuildFloorPresenter get() {
    LayeredGraphBuildFloorPresenter presenter = new LayeredGraphBuildFloorPresenter();
    // Injection has to follow construction and come before return, or the caller would get a
    // presenter whose apiService is still null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LayeredGraphBuildFloorPresenter> create(MembersInjector<LayeredGraphBuildFloorPresenter> membersInjector) {
    return new LayeredGraphBuildFloorPresenter_Factory(membersInjector);
  }
}
