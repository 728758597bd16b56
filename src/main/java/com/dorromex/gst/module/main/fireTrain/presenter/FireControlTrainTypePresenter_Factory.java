/*
 * Supplies FireControlTrainTypePresenter instances for dependency injection. get creates a new
 * presenter on each call and runs the members injector on it, so apiService and the base-class
 * members are set before it is returned.
 */
package com.dorromex.gst.module.main.fireTrain.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireControlTrainTypePresenter_Factory implements Factory<FireControlTrainTypePresenter> {
  private final MembersInjector<FireControlTrainTypePresenter> membersInjector;

  public FireControlTrainTypePresenter_Factory(MembersInjector<FireControlTrainTypePresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FireControlTrainTypePresenter get() {
    // Nothing is cached, so every get call returns a separate presenter.
    FireControlTrainTypePresenter instance = new FireControlTrainTypePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FireControlTrainTypePresenter> create(MembersInjector<FireControlTrainTypePresenter> membersInjector) {
    return new FireControlTrainTypePresenter_Factory(membersInjector);
  }
}
