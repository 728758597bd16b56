/*
 * Dagger members injector for NotificationActivity: it first runs the BaseActivity injector passed
 * in, then sets the activity's realm field from its provider.
 */
package com.dorromex.gst.module.main.message;

import com.dorromex.gst.common.ui.BaseActivity;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final MembersInjector<BaseActivity<NotificationPresenter>> supertypeInjector;
  private final Provider<Realm> realmProvider;

  public NotificationActivity_MembersInjector(
      MembersInjector<BaseActivity<NotificationPresenter>> supertypeInjector,
      Provider<Realm> realmProvider) {
    this.supertypeInjector = supertypeInjector;
    this.realmProvider = realmProvider;
  }

  /**
   * Rejects a null instance, then injects the BaseActivity fields before realm, so the superclass
   * members are set first.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.realm = realmProvider.get();
  }

  /**
   * Static factory that only wraps the two arguments in a new injector.
   */
  public static MembersInjector<NotificationActivity> create(
      MembersInjector<BaseActivity<NotificationPresenter>> supertypeInjector,
      Provider<Realm> realmProvider) {
    return new NotificationActivity_MembersInjector(supertypeInjector, realmProvider);
  }
}
