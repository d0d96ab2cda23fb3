/*
 * Produces a ContactlessDetailsViewModelFactory from the module, an analytics listener and a
 * ContactlessDetailsInteractor. get() fetches both dependencies from their providers each time it
 * runs and passes them to the static provide(). provide() asks the module to build the factory and
 * rejects a null result.
 */
package app.card.injection;

import javax.inject.Provider;

import analytics4.AnalyticsListener;

import contactless.payment.ContactlessDetailsInteractor;

import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory;

public final class ContactlessDetailsViewModelFactoryFactory implements dagger.internal.Factory<ContactlessDetailsViewModelFactory> {
    private final ContactlessModule module;
    private final Provider<AnalyticsListener> analyticsProvider;
    /**
     * Supplies the ContactlessDetailsInteractor that provide() passes as the second argument to
     * the module.
     */
    private final Provider<ContactlessDetailsInteractor> contactlessRepositoryProvider;

    public ContactlessDetailsViewModelFactoryFactory(
            ContactlessModule module,
            Provider<AnalyticsListener> analyticsProvider,
            Provider<ContactlessDetailsInteractor> contactlessRepositoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.contactlessRepositoryProvider = contactlessRepositoryProvider;
    }

    public static ContactlessDetailsViewModelFactory provide(ContactlessModule module, AnalyticsListener analytics, ContactlessDetailsInteractor contactlessRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDetailsViewModelFactory(analytics, contactlessRepository));
    }

    @Override
    public ContactlessDetailsViewModelFactory get() {
        // The analytics provider is resolved before the interactor provider, following the
        // argument order.
        return provide(module, analyticsProvider.get(), contactlessRepositoryProvider.get());
    }
}
