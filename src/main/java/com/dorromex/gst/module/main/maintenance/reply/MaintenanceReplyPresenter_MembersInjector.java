/*
 * Fills the injected fields of a MaintenanceReplyPresenter. injectMembers rejects null with a
 * NullPointerException. It then runs the BasePresenter supertype injector and sets apiService from
 * its provider, calling the provider again on every injection. create is the static entry that
 * builds this injector from the two dependencies.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceReplyPresenter_MembersInjector
		implements MembersInjector<MaintenanceReplyPresenter> {
	private final MembersInjector<BasePresenter<MaintenanceReplyContract.View>> supertypeInjector;
	private final Provider<ApiService> apiServiceProvider;

	public MaintenanceReplyPresenter_MembersInjector(
			MembersInjector<BasePresenter<MaintenanceReplyContract.View>>
					supertypeInjector,
			Provider<ApiService> apiServiceProvider) {
		this.supertypeInjector = supertypeInjector;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public void injectMembers(MaintenanceReplyPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Supertype fields are injected first, so the base class is set up before this class's own
		// field.
		supertypeInjector.injectMembers(instance);
		instance.apiService = apiServiceProvider.get();
	}

	public static MembersInjector<MaintenanceReplyPresenter> create(
			MembersInjector<BasePresenter<MaintenanceReplyContract.View>>
					supertypeInjector,
			Provider<ApiService> apiServiceProvider) {
		return new MaintenanceReplyPresenter_MembersInjector(supertypeInjector, apiServiceProvider);
	}
}
