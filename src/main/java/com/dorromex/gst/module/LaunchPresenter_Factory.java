/*
 * Builds a LaunchPresenter with its no-argument constructor, then fills its injected fields
 * through the supplied MembersInjector. Each get() call returns a new instance.
 */
package com.dorromex.gst.module;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
    private final MembersInjector<LaunchPresenter> membersInjector;

    public LaunchPresenter_Factory(MembersInjector<LaunchPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public LaunchPresenter get() {
        LaunchPresenter presenter = new LaunchPresenter();
        // Injection runs after construction, so apiService is still null inside the
        // LaunchPresenter constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<LaunchPresenter> create(MembersInjector<LaunchPresenter> membersInjector) {
        return new LaunchPresenter_Factory(membersInjector);
    }
}
