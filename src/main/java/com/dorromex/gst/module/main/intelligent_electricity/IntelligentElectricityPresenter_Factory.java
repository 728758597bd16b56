/*
 * Creates IntelligentElectricityPresenter objects. get() builds a new one with the no-argument
 * constructor and runs the stored MembersInjector on it before returning it, so apiService is set
 * by the time the activity can call getData. create() wraps a given injector.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IntelligentElectricityPresenter_Factory
    implements Factory<IntelligentElectricityPresenter> {
  private final MembersInjector<IntelligentElectricityPresenter> membersInjector;

  public IntelligentElectricityPresenter_Factory(
      MembersInjector<IntelligentElectricityPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public IntelligentElectricityPresenter get() {
    IntelligentElectricityPresenter presenter = new IntelligentElectricityPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<IntelligentElectricityPresenter> create(
      MembersInjector<IntelligentElectricityPresenter> membersInjector) {
    return new IntelligentElectricityPresenter_Factory(membersInjector);
  }
}
