package fines.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.docsautopay.DocsAutoPayInteractorImpl;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;

/**
 * A factory that provides a {@link DocsAutoPayInteractorImpl} instance
 * built with the passed in {@link SubscriptionInteractor}.
 */
public final class DocsAutoPayInteractorFactory implements Factory<DocsAutoPayInteractorImpl> {

	private final Provider<SubscriptionInteractor> interactorProvider;

	/**
	 * Creates an instance of {@link DocsAutoPayInteractorFactory}.
	 *
	 * @param interactorProvider a provider of the {@link SubscriptionInteractor} instance.
	 */
	public DocsAutoPayInteractorFactory(Provider<SubscriptionInteractor> interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	/**
	 * Creates a factory instance.
	 */
	public static DocsAutoPayInteractorFactory create(Provider<SubscriptionInteractor> interactorProvider) {
		return new DocsAutoPayInteractorFactory(interactorProvider);
	}

	/**
	 * Provides a {@link DocsAutoPayInteractorImpl} instance.
	 */
	public static DocsAutoPayInteractorImpl newInstance(SubscriptionInteractor interactor) {
		// A new interactor is created per call. The subscription interactor is passed straight
		// through.
		return new DocsAutoPayInteractorImpl(interactor);
	}

	@Override
	public DocsAutoPayInteractorImpl get() {
		// The provider is resolved on each get(), so lifetime follows the provider's own scoping.
		return newInstance(interactorProvider.get());
	}

}
