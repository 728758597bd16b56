/*
 * Supplies new MaintenanceDetailPresenter instances. Each get builds one with the no-argument
 * constructor and then runs the members injector, so apiService and the base-class fields are set
 * before the presenter is returned.
 */
package com.dorromex.gst.module.main.maintenance.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceDetailPresenter_Factory implements Factory<MaintenanceDetailPresenter> {
    private final MembersInjector<MaintenanceDetailPresenter> membersInjector;

    public MaintenanceDetailPresenter_Factory(MembersInjector<MaintenanceDetailPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public MaintenanceDetailPresenter get() {
        MaintenanceDetailPresenter presenter = new MaintenanceDetailPresenter();
        // Injection must follow construction; skipping it would leave apiService null, and getData
        // would fail.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<MaintenanceDetailPresenter> create(
            MembersInjector<MaintenanceDetailPresenter> membersInjector) {
        // A static entry point that only wraps the given injector in a new factory.
        return new MaintenanceDetailPresenter_Factory(membersInjector);
    }
}
