/*
 * Supplies DocumentEditPresenter objects by pulling each of eight dependencies from its own
 * Provider and passing them to the presenter's constructor. The providers are stored at
 * construction and resolved only inside get, so each get call asks every provider again and builds
 * a new presenter. Whether two presenters share a dependency depends on what that provider hands
 * back. newInstance is the direct path for callers that already hold all eight values.
 */
package app.fines.ui;

import app.checkout.ContextStringProvider;
import app.checkout.SdkPreferences;

import fines.network.interceptor.NetworkState;

import autopayment.AutoPaymentApi;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import migration.MigrationInteractor;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.settings.money.documentsedit.DocumentEditPresenter;

public final class DocumentEditPresenterFactory implements Factory<DocumentEditPresenter> {
    /**
     * Providers are paired with presenter arguments by position, not by field name; for example
     * the ContextStringProvider comes from documentsProvider and is passed second, and the
     * NetworkState comes from analyticsProvider and is passed fourth.
     */
    private final Provider<SubscriptionInteractor> subscriptionProvider;

    private final Provider<ContextStringProvider> documentsProvider;

    private final Provider<FinesMessageNotifier> routerProvider;

    private final Provider<NetworkState> analyticsProvider;

    private final Provider<SdkPreferences> interactorProvider;

    private final Provider<AutoPaymentApi> resourcesProvider;

    private final Provider<DefaultAPI> apiProvider;

    private final Provider<MigrationInteractor> fineStoreProvider;

    /**
     * Only stores the providers; nothing is created here, so a provider that fails will fail
     * later, on the first get.
     */
    public DocumentEditPresenterFactory(
            Provider<SubscriptionInteractor> subscriptionProvider,
            Provider<ContextStringProvider> documentsProvider,
            Provider<FinesMessageNotifier> routerProvider,
            Provider<NetworkState> analyticsProvider,
            Provider<SdkPreferences> interactorProvider,
            Provider<AutoPaymentApi> resourcesProvider,
            Provider<DefaultAPI> apiProvider,
            Provider<MigrationInteractor> fineStoreProvider) {
        this.subscriptionProvider = subscriptionProvider;
        this.documentsProvider = documentsProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
        this.resourcesProvider = resourcesProvider;
        this.apiProvider = apiProvider;
        this.fineStoreProvider = fineStoreProvider;
    }

    /**
     * Same as the constructor with the same argument order; it exists so callers can build the
     * factory without new.
     */
    public static DocumentEditPresenterFactory create(
            Provider<SubscriptionInteractor> subscriptionProvider,
            Provider<ContextStringProvider> documentsProvider,
            Provider<FinesMessageNotifier> routerProvider,
            Provider<NetworkState> analyticsProvider,
            Provider<SdkPreferences> interactorProvider,
            Provider<AutoPaymentApi> resourcesProvider,
            Provider<DefaultAPI> apiProvider,
            Provider<MigrationInteractor> fineStoreProvider) {
        return new DocumentEditPresenterFactory(subscriptionProvider, documentsProvider, routerProvider, analyticsProvider, interactorProvider, resourcesProvider, apiProvider, fineStoreProvider);
    }

    /**
     * Argument order mirrors DocumentEditPresenter's constructor; the eight parameter types all
     * differ, so a swapped argument will not compile.
     */
    public static DocumentEditPresenter newInstance(SubscriptionInteractor subscription,
            ContextStringProvider documents, FinesMessageNotifier router, NetworkState analytics, SdkPreferences interactor,
            AutoPaymentApi resources, DefaultAPI api, MigrationInteractor fineStore) {
        return new DocumentEditPresenter(subscription, documents, router, analytics, interactor, resources, api, fineStore);
    }

    @Override
    public DocumentEditPresenter get() {
        // Providers are called left to right in argument order, so any work done while creating
        // one dependency happens before the next is requested.
        return newInstance(subscriptionProvider.get(), documentsProvider.get(), routerProvider.get(), analyticsProvider.get(), interactorProvider.get(), resourcesProvider.get(), apiProvider.get(), fineStoreProvider.get());
    }
}
