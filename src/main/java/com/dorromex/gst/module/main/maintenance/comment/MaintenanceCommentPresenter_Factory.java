/*
 * Supplies presenter instances: each get call constructs a new presenter and runs the members
 * injector on it before returning it.
 */
package com.dorromex.gst.module.main.maintenance.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * 备注：依赖注入
 */
public final class MaintenanceCommentPresenter_Factory implements Factory<MaintenanceCommentPresenter> {
  private final MembersInjector<MaintenanceCommentPresenter> membersInjector;

  public MaintenanceCommentPresenter_Factory(
      MembersInjector<MaintenanceCommentPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MaintenanceCommentPresenter get() {
    // Injection happens right after construction, so apiService is set before the caller receives
    // the instance.
    MaintenanceCommentPresenter instance = new MaintenanceCommentPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MaintenanceCommentPresenter> create(
      MembersInjector<MaintenanceCommentPresenter> membersInjector) {
    // Static entry point that wraps the given injector in a new factory.
    return new MaintenanceCommentPresenter_Factory(membersInjector);
  }
}
