package ru.quasano.money.payments.payment.di;

import components.AppComponentImpl;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.quasano.money.analytics.events.parameters.ReferrerInfo;

/**
 * Assisted-injection factory: each create10 call builds a fresh view-model factory bound to the
 * given referrer, with the rest of its dependencies coming from the component.
 */
public final class UinBillShowcaseVmFactoryProvider
		implements UinBillShowcaseVmFactory.Factory {
	private final AppComponentImpl component;

	UinBillShowcaseVmFactoryProvider(
			AppComponentImpl component) {
		this.component = component;
	}

	@Override
	public UinBillShowcaseVmFactory create10(
			ReferrerInfo referrerInfo) {
		return component.createVmFactory(referrerInfo);
	}

	public static Provider<UinBillShowcaseVmFactory.Factory> provide(
			AppComponentImpl component) {
		// InstanceFactory hands back this same provider instance on every get, so all consumers
		// share one factory object.
		return InstanceFactory.create(new UinBillShowcaseVmFactoryProvider(component));
	}
}
