/*
 * Makes presenters for Dagger: each get call builds a new IntelligentElectricityDetailPresenter
 * with its no-argument constructor, then hands it to membersInjector so that apiService and the
 * base-class fields are set before it is returned.
 */
package com.dorromex.gst.module.main.intelligent_electricity.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IntelligentElectricityDetailPresenter_Factory implements Factory<IntelligentElectricityDetailPresenter> {

    private final MembersInjector<IntelligentElectricityDetailPresenter> membersInjector;

    public IntelligentElectricityDetailPresenter_Factory(MembersInjector<IntelligentElectricityDetailPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public IntelligentElectricityDetailPresenter get() {
        IntelligentElectricityDetailPresenter presenter = new IntelligentElectricityDetailPresenter();
        // Fields are injected only after construction, so the constructor must not use apiService.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<IntelligentElectricityDetailPresenter> create(
            MembersInjector<IntelligentElectricityDetailPresenter> membersInjector) {
        return new IntelligentElectricityDetailPresenter_Factory(membersInjector);
    }


}
