/*
 * Supplies AlertDealingPresenter instances for Dagger. get builds a new presenter on each call and
 * runs the members injector on it before returning it, so apiService is already set.
 */
package com.dorromex.gst.module.main.alert.dealing;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AlertDealingPresenter_Factory implements Factory<AlertDealingPresenter> {
  private final MembersInjector<AlertDealingPresenter> membersInjector;

  public AlertDealingPresenter_Factory(
      MembersInjector<AlertDealingPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AlertDealingPresenter get() {
    AlertDealingPresenter presenter = new AlertDealingPresenter();
    // Injection has to follow construction because apiService is a field, not a constructor
    // argument.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AlertDealingPresenter> create(
      MembersInjector<AlertDealingPresenter> membersInjector) {
    return new AlertDealingPresenter_Factory(membersInjector);
  }
}
