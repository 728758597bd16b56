/*
 * Builds the presenter for dependency injection: it calls the no-argument constructor, then runs
 * the members injector to fill the injected fields. create wraps a given injector into a factory.
 */
package com.dorromex.gst.module.main.mine.help;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OpinionFeedBackPresenter_Factory
        implements Factory<OpinionFeedBackPresenter> {
    private final MembersInjector<OpinionFeedBackPresenter> membersInjector;

    public OpinionFeedBackPresenter_Factory(MembersInjector<OpinionFeedBackPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public OpinionFeedBackPresenter get() {
        OpinionFeedBackPresenter presenter = new OpinionFeedBackPresenter();
        // Fields are set on the existing instance, so injection must follow construction.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<OpinionFeedBackPresenter> create(
            MembersInjector<OpinionFeedBackPresenter> membersInjector) {
        return new OpinionFeedBackPresenter_Factory(membersInjector);
    }
}
