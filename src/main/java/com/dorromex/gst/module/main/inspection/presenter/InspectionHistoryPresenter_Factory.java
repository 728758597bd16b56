/*
 * Creates InspectionHistoryPresenter instances. Each get call constructs a new presenter with the
 * no-argument constructor and runs the stored members injector on it, so callers receive a
 * presenter with apiService set.
 */
package com.dorromex.gst.module.main.inspection.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InspectionHistoryPresenter_Factory implements Factory<InspectionHistoryPresenter> {

    private final MembersInjector<InspectionHistoryPresenter> membersInjector;

    public InspectionHistoryPresenter_Factory(
            MembersInjector<InspectionHistoryPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public InspectionHistoryPresenter get() {
        InspectionHistoryPresenter presenter = new InspectionHistoryPresenter();
        // Skipping this would leave apiService null when getData is called.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<InspectionHistoryPresenter> create(
            MembersInjector<InspectionHistoryPresenter> membersInjector) {
        return new InspectionHistoryPresenter_Factory(membersInjector);
    }
}
