/*
 * get() builds a LayeredGraphListPresenter with its no-argument constructor and fills its injected
 * fields through the stored members injector. Every instance it returns is injected before the
 * caller sees it.
 */
package com.dorromex.gst.module.main.layeredgraph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LayeredGraphListPresenter_Factory
    implements Factory<LayeredGraphListPresenter> {
  private final MembersInjector<LayeredGraphListPresenter> membersInjector;

  public LayeredGraphListPresenter_Factory(
      MembersInjector<LayeredGraphListPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LayeredGraphListPresenter get() {
    LayeredGraphListPresenter presenter = new LayeredGraphListPresenter();
    // Injection has to follow construction because apiService is a field, not a constructor
    // argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LayeredGraphListPresenter> create(
      MembersInjector<LayeredGraphListPresenter> membersInjector) {
    return new LayeredGraphListPresenter_Factory(membersInjector);
  }
}
