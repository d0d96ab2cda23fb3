package ru.quasano.money.payments.payment.di;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.quasano.money.analytics.events.parameters.ReferrerInfo;

/**
 * Assisted-injection factory: each create call builds a fresh view-model factory bound to the
 * given referrer, with the rest of its dependencies coming from the delegate factory.
 */
public final class UinBillShowcaseVmFactoryProvider
		implements UinBillShowcaseVmFactory.Factory {
	private final payment.factory.UinBillShowcaseVmFactoryProvider component;

	UinBillShowcaseVmFactoryProvider(
			payment.factory.UinBillShowcaseVmFactoryProvider component) {
		this.component = component;
	}

	@Override
	public UinBillShowcaseVmFactory create(
			ReferrerInfo referrerInfo) {
		return component.get(referrerInfo);
	}

	public static Provider<UinBillShowcaseVmFactory.Factory> provide(
			payment.factory.UinBillShowcaseVmFactoryProvider component) {
		// InstanceFactory hands back this same provider instance on every get, so all consumers
		// share one factory object.
		return InstanceFactory.create(new UinBillShowcaseVmFactoryProvider(component));
	}
}
