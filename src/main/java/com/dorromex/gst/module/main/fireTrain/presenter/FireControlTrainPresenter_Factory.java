/*
 * Supplies FireControlTrainPresenter instances for dependency injection. get creates a new
 * presenter on every call and runs the members injector on it, so apiService and the base-class
 * members are set before the presenter is returned. No instance is cached, so two calls give two
 * separate presenters.
 */
package com.dorromex.gst.module.main.fireTrain.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FireControlTrainPresenter_Factory implements Factory<FireControlTrainPresenter> {
  private final MembersInjector<FireControlTrainPresenter> membersInjector;

  public FireControlTrainPresenter_Factory(MembersInjector<FireControlTrainPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public FireControlTrainPresenter get() {
    FireControlTrainPresenter instance = new FireControlTrainPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FireControlTrainPresenter> create(MembersInjector<FireControlTrainPresenter> membersInjector) {
    return new FireControlTrainPresenter_Factory(membersInjector);
  }
}
