/*
 * Builds a DeviceDetailPresenter for Dagger. get() constructs one with the no-argument constructor
 * and then lets the members injector set its fields, so every call yields a new, filled presenter.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeviceDetailPresenter_Factory implements Factory<DeviceDetailPresenter> {
    private final MembersInjector<DeviceDetailPresenter> membersInjector;

    public DeviceDetailPresenter_Factory(
            MembersInjector<DeviceDetailPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public DeviceDetailPresenter get() {
        DeviceDetailPresenter instance = new DeviceDetailPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeviceDetailPresenter> create(
            MembersInjector<DeviceDetailPresenter> membersInjector) {
        // create only wraps the injector; no presenter is built until get() is called.
        return new DeviceDetailPresenter_Factory(membersInjector);
    }
}
