/*
 * Produces a new ModelIcreasPresent on each get() call, constructing it and at once running the
 * stored MembersInjector, so apiService is set before the caller sees it.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ModelIcreasPresent_Factory implements Factory<ModelIcreasPresent> {
  private final MembersInjector<ModelIcreasPresent> membersInjector;

  public ModelIcreasPresent_Factory(
      MembersInjector<ModelIcreasPresent> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ModelIcreasPresent get() {
    ModelIcreasPresent present = new ModelIcreasPresent();
    membersInjector.injectMembers(present);
    return present;
  }

  /**
   * Static entry point; it only wraps the injector, and no presenter is built until get() is
   * called.
   */
  public static Factory<ModelIcreasPresent> create(
      MembersInjector<ModelIcreasPresent> membersInjector) {
    return new ModelIcreasPresent_Factory(membersInjector);
  }
}
