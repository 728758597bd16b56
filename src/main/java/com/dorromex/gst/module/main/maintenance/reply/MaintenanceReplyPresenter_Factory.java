/*
 * Builds MaintenanceReplyPresenter instances for Dagger. get creates one with the no-argument
 * constructor, then runs the members injector so that the injected fields are set before the
 * instance is returned.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MaintenanceReplyPresenter_Factory implements Factory<MaintenanceReplyPresenter> {
	private final MembersInjector<MaintenanceReplyPresenter> membersInjector;

	public MaintenanceReplyPresenter_Factory(
			MembersInjector<MaintenanceReplyPresenter> membersInjector) {
		this.membersInjector = membersInjector;
	}

	@Override
	public MaintenanceReplyPresenter get() {
		MaintenanceReplyPresenter presenter = new MaintenanceReplyPresenter();
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	public static Factory<MaintenanceReplyPresenter> create(
			MembersInjector<MaintenanceReplyPresenter> membersInjector) {
		return new MaintenanceReplyPresenter_Factory(membersInjector);
	}
}
