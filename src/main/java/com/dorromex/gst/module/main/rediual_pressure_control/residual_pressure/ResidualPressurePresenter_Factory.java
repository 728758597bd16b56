/*
 * Builds a ResidualPressurePresenter for Dagger. get() calls the no-argument constructor and then
 * runs the members injector, so each call returns a new presenter whose fields are already filled.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResidualPressurePresenter_Factory implements Factory<ResidualPressurePresenter> {
    private final MembersInjector<ResidualPressurePresenter> membersInjector;

    public ResidualPressurePresenter_Factory(
            MembersInjector<ResidualPressurePresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ResidualPressurePresenter get() {
        ResidualPressurePresenter instance = new ResidualPressurePresenter();
        // Injection must follow construction; until it runs, apiService is still null.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ResidualPressurePresenter> create(
            MembersInjector<ResidualPressurePresenter> membersInjector) {
        return new ResidualPressurePresenter_Factory(membersInjector);
    }
}
